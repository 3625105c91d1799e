/*
 * Row callbacks; twoParameter carries a slot id, "add" or "remove", and the position.
 */
package ba.pujanpujari.allinterface;

public interface OnClickListener {
    void onClick(int position);
    void twoParameter(String slot_id,String status,int position);
}
