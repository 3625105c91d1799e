/*
 * Single-method callback that receives the text of a message as a String.
 */
package ba.pujanpujari.services;

public interface SmsListener {
    public void messageReceived(String messageText);
}
