/*
 * One cart line as Gson reads it from the array under result in CartList: product data, purohit
 * and language details, quantity, prices and the order keys. Every field is a string bound to the
 * key in its annotation, and the accessors just read and write them, so no price or total is
 * worked out here.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class CartListItem {
	@SerializedName("product_name")String product_name;

	@SerializedName("product_image")String product_image;
	@SerializedName("language_name")String language_name;
	/**
	 * Count of purohits for this line as the server sends it; a JSON number like 2 is held as "2".
	 */
	@SerializedName("purohit_count")String purohit_count;
	/**
	 * Extra purohit charge kept as given; this class never adds it into total_price.
	 */
	@SerializedName("additional_purohit_amount")String additional_purohit_amount;
	@SerializedName("order_quantity")String order_quantity;
	@SerializedName("order_type")String order_type;
	@SerializedName("puja_group")String puja_group;

	@SerializedName("product_unit_id")String product_unit_id;
	/**
	 * Unit price and line total are separate strings: with price "500" and quantity "2",
	 * total_price holds "1000" only if the server sends that, since nothing here multiplies them.
	 */
	@SerializedName("product_price")String product_price;
	@SerializedName("total_price")String total_price;
	/**
	 * Two separate keys, order_id and order_item_id, each read on its own; both stay null when
	 * their keys are missing.
	 */
	@SerializedName("order_id")String order_id;
	@SerializedName("order_item_id")String order_item_id;

	public String getAdditional_purohit_amount() {
		return additional_purohit_amount;
	}

	public String getLanguage_name() {
		return language_name;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_item_id() {
		return order_item_id;
	}

	public String getOrder_quantity() {
		return order_quantity;
	}

	public String getOrder_type() {
		return order_type;
	}

	public String getProduct_image() {
		return product_image;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_price() {
		return product_price;
	}

	public String getProduct_unit_id() {
		return product_unit_id;
	}

	public String getPuja_group() {
		return puja_group;
	}

	public String getPurohit_count() {
		return purohit_count;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setAdditional_purohit_amount(String additional_purohit_amount) {
		this.additional_purohit_amount = additional_purohit_amount;
	}

	public void setLanguage_name(String language_name) {
		this.language_name = language_name;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setOrder_item_id(String order_item_id) {
		this.order_item_id = order_item_id;
	}
	public void setOrder_quantity(String order_quantity) {
		this.order_quantity = order_quantity;
	}
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}
	public void setProduct_image(String product_image) {
		this.product_image = product_image;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}
	public void setProduct_unit_id(String product_unit_id) {
		this.product_unit_id = product_unit_id;
	}
	public void setPuja_group(String puja_group) {
		this.puja_group = puja_group;
	}
	public void setPurohit_count(String purohit_count) {
		this.purohit_count = purohit_count;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
}
