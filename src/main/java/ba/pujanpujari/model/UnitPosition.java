/*
 * Holds a single int position, set at construction and changeable through setPos.
 */
package ba.pujanpujari.model;

public class UnitPosition {
    private int pos;

    public UnitPosition(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
