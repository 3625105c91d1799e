/*
 * Single-method callback that hands an item position to its implementer.
 */
package ba.pujanpujari.services;

public interface ClickOnReadmore {
   public void clickeOnOread(int position);
}
