/*
 * Holds a list of UnitIdQuantity pairs. The list is null until setList is called, and getList
 * returns that same list.
 */
package ba.pujanpujari.model;

import java.util.ArrayList;

public class UnitIdQuantityArray {
    ArrayList<UnitIdQuantity> list;

    public ArrayList<UnitIdQuantity> getList() {
        return list;
    }

    public void setList(ArrayList<UnitIdQuantity> list) {
        this.list = list;
    }
}
