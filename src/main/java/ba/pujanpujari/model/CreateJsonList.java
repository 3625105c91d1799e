/*
 * One product line of the puja_product array in CreateJsonArrayToSend, with the unit id and the
 * quantity both sent as strings.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class CreateJsonList {
	@SerializedName("product_unit_id")String product_unit_id;
	@SerializedName("quantity")String quantity;


	/**
	 * Sets both fields at once; nothing checks that quantity holds a number.
	 */
	public CreateJsonList(String product_unit_id, String quantity) {
		this.product_unit_id = product_unit_id;
		this.quantity = quantity;
	}

	public String getProduct_unit_id() {
		return product_unit_id;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setProduct_unit_id(String product_unit_id) {
		this.product_unit_id = product_unit_id;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
