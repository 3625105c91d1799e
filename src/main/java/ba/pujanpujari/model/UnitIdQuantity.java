/*
 * Pairs a product unit id with a quantity, both as strings, set through the constructor or the
 * setters. It has no SerializedName annotations, so if Gson serialized it the keys would be the
 * field names, not the getter names.
 */
package ba.pujanpujari.model;

public class UnitIdQuantity {
    private String productUnitId;
    private String quantity;

    public UnitIdQuantity(String product_unit_id, String quantity) {
        this.productUnitId = product_unit_id;
        this.quantity = quantity;
    }

    public String getProduct_unit_id() {
        return productUnitId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setProduct_unit_id(String product_unit_id) {
        this.productUnitId = product_unit_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
