/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method maps one relative
 * path, resolved against the base URL of the Retrofit instance that creates the proxy, and returns
 * an unstarted Call whose response body is converted into the named model type. Almost every
 * method sends a fixed x-api-key header through @Headers, plus session-token and Authorization
 * headers supplied by the caller. The two OTP methods instead take the key as an argument, and
 * userSignup sends no session headers. Arguments travel as form fields, query parameters or a
 * serialized @Body object, depending on their annotation.
 */
package ba.pujanpujari.retrofitnetwork;

import ba.pujanpujari.activity.TempleServoceResponceData;
import ba.pujanpujari.model.AccessTokenModel;
import ba.pujanpujari.model.AddAddressModel;
import ba.pujanpujari.model.AddToCartModel;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.AddressModel;
import ba.pujanpujari.model.BookPurohitRequestModel;
import ba.pujanpujari.model.CartList;
import ba.pujanpujari.model.CategoryModel;
import ba.pujanpujari.model.CreateJsonArrayForBookPurohit;
import ba.pujanpujari.model.CreateJsonArrayToSend;
import ba.pujanpujari.model.HomeBannerModel;
import ba.pujanpujari.model.MyBookingModel;
import ba.pujanpujari.model.PujaUnitListDetails;
import ba.pujanpujari.model.PurohitBookingListModel;
import ba.pujanpujari.model.PurohitBookingModel;
import ba.pujanpujari.model.PurohitListModel;
import ba.pujanpujari.model.SearchModel;
import ba.pujanpujari.model.ShopBannerModel;
import ba.pujanpujari.model.ShopSubCatModel;
import ba.pujanpujari.model.SubCatModel;
import ba.pujanpujari.model.TempleListModel;
import ba.pujanpujari.model.TempleServiceModel;
import ba.pujanpujari.model.TimeSlotModel;
import ba.pujanpujari.model.UploadImage;
import ba.pujanpujari.model.UserDetailsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiRetrofitService {

  /**
   * Sends only the fixed key and form fields, with no session-token or Authorization header. The
   * device_token field is posted along with the user details.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("createUser")
  @FormUrlEncoded
  Call<UserDetailsModel> userSignup(@Field("first_name") String first_name,
                                    @Field("role") String role,
                                    @Field("email") String email,
                                    @Field("mobile_number") String mobile_number,
                                    @Field("device_token") String device_token);


  @POST("otpGeneration")
  @FormUrlEncoded
  Call<UserDetailsModel> otpLogin(@Header("x-api-key") String api_key,
                                  @Field("mobile_number") String mobile_number,
                                  @Field("role") String role);


  /**
   * Repeats mobile_number and role from otpLogin and adds the otp and device_token. Both calls
   * parse their reply into UserDetailsModel.
   */
  @POST("loginCheckViaOTP")
  @FormUrlEncoded
  Call<UserDetailsModel> otpVerification(@Header("x-api-key") String api_key,
                                         @Field("mobile_number") String mobile_number,
                                         @Field("otp") String otp,
                                         @Field("role") String role,
                                         @Field("device_token") String device_token);


  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("insertAddress")
  @FormUrlEncoded
  Call<AddAddressModel> addAddress(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String Authorization,
          @Field("address_type") String address_type,
          @Field("address") String address,
          @Field("address1") String address1,
          @Field("land_mark") String land_mark,
          @Field("city_id") String city_id
  );


  /**
   * GET with no body, so only the two session headers tell the server whose addresses to list.
   */
  @GET("listAddress")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<AddressModel> getAddressList(@Header("session-token") String sessionToken,
                                    @Header("Authorization") String authorization);


  /**
   * Coordinates are passed as strings, so the caller decides their formatting and precision before
   * the call.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listCityCategoryForUser")
  @FormUrlEncoded
  Call<CategoryModel> getCategory(@Header("session-token") String session_token,
                                  @Header("Authorization") String Authorization,
                                  @Field("city_name") String city_name,
                                  @Field("latitude") String latitude,
                                  @Field("longitude") String longitude
  );


  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listPujaForUser")
  @FormUrlEncoded
  Call<SubCatModel> getPujaSubCategory(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String Authorization,
          @Field("city_category_id") String city_category_id
  );


  /**
   * Needs both the category id and the puja id. A null one is simply left out of the form.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listPujaDetailsForUser")
  @FormUrlEncoded
  Call<PujaUnitListDetails> getPujaUnitDetails(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String Authorization,
          @Field("city_category_id") String city_category_id,
          @Field("puja_id") String puja_id
  );


  @GET("listBannerImage")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<HomeBannerModel> banner(@Header("session-token") String sessionToken,
                               @Header("Authorization") String authorization);


  /**
   * addToCart and addToCartShop post to the same addToCartForProduct path. They send different
   * field sets and parse the reply into different model types.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("addToCartForProduct")
  @FormUrlEncoded
  Call<AddToCartModel> addToCart(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("city_product_language_id") String city_product_language_id,
          @Field("booking_date") String booking_date,
          @Field("user_comments") String user_comments
  );

  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("addToCartForPuja")
  Call<AddToCartShopModel> addToCartPuja(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Body CreateJsonArrayToSend createJsonArrayToSend
  );

  @GET("userCartCount")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<AddToCartModel> getCartCount(@Header("session-token") String sessionToken,
                                    @Header("Authorization") String authorization);


  @GET("listCartItems")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<CartList> getCartList(@Header("session-token") String sessionToken,
                             @Header("Authorization") String authorization);


  @GET("listTimeSlotForUser")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<TimeSlotModel> purohitTimeSlot(@Header("session-token") String sessionToken,
                                      @Header("Authorization") String authorization);


  /**
   * A PUT that carries a form body. The purohit_count travels as a string, so any numeric check is
   * left to the caller or the server.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @PUT("increasePurohitCount")
  @FormUrlEncoded
  Call<AddToCartModel> getPurohitCount(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("order_item_id") String order_item_id,
          @Field("purohit_count") String purohit_count
  );


  /**
   * The item id and status go as URL query parameters on a GET. Retrofit URL-encodes them, and
   * they are visible in the request line.
   */
  @GET("moveCart")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<AddToCartShopModel> deleteFromCart(@Header("session-token") String sessionToken,
                                          @Header("Authorization") String authorization,
                                          @Query("order_item_id") String order_item_id,
                                          @Query("status") String status);


  /**
   * The user's position is sent as two string form fields, userLat and userLong.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listPurohit")
  @FormUrlEncoded
  Call<PurohitListModel> purohitList(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("userLat") String userLat,
          @Field("userLong") String userLong
  );


  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("addToCartForProduct")
  @FormUrlEncoded
  Call<AddToCartShopModel> addToCartShop(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("product_unit_id") String product_unit_id,
          @Field("quantity") String quantity
  );


  /**
   * The booking payload is serialized as the request body, the same way addToCartPuja sends its
   * payload.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("userBookPurohit")
  Call<BookPurohitRequestModel> bookPurohit(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Body CreateJsonArrayForBookPurohit createJsonArrayForBookPurohit
  );

  /**
   * Sends the order item id, the product unit id and the new quantity together in one form body.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @PUT("increaseProductQuantity")
  @FormUrlEncoded
  Call<AddToCartShopModel> increaseProductCount(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("order_item_id") String order_item_id,
          @Field("product_unit_id") String product_unit_id,
          @Field("quantity") String quantity
  );


  @GET("listBannerForUser")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<ShopBannerModel> getShopBanner(@Header("session-token") String sessionToken,
                                      @Header("Authorization") String authorization);


  /**
   * Takes the same city_category_id field as getPujaSubCategory but posts to listPujaForWebsite
   * and parses into ShopSubCatModel.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listPujaForWebsite")
  @FormUrlEncoded
  Call<ShopSubCatModel> getShopSubCategory(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("city_category_id") String city_category_id
  );


  /**
   * Shares the ShopSubCatModel reply type with getShopSubCategory and adds product_id to narrow
   * the listing.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listCityProductForUser")
  @FormUrlEncoded
  Call<ShopSubCatModel> getShopSubCategoryDesc(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("city_category_id") String city_category_id,
          @Field("product_id") String product_id
  );


  /**
   * The chosen address id goes as a query parameter on a GET, not in a form body.
   */
  @GET("updateDeliveryAddress")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<AddToCartShopModel> updateDeliveryAddress(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String authorization,
          @Query("address_id") String address_id);


  /**
   * Posts the payment request id together with the order id so the server can match the payment to
   * its order.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("checkPaymentStatus")
  @FormUrlEncoded
  Call<AddToCartShopModel> sendPaymentStatus(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String authorization,
          @Field("payment_request_id") String payment_request_id,
          @Field("order_id") String order_id
  );


  /**
   * Takes no arguments beyond the session headers, so the order it applies to is whatever the
   * server links to that session.
   */
  @GET("cashOnDelivery")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<AddToCartShopModel> dpCodPayment(@Header("session-token") String sessionToken,
                                        @Header("Authorization") String authorization);


  @GET("listMyOrders")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<MyBookingModel> getUserOrder(@Header("session-token") String sessionToken,
                                    @Header("Authorization") String authorization);


  /**
   * Sends seven string form fields in one request. The caller must supply each status value
   * already formatted, since none is typed or checked here.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("updatePaymentStatusForApp")
  @FormUrlEncoded
  Call<AddToCartShopModel> purohitPaymentStatus(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String authorization,
          @Field("booking_id") String booking_id,
          @Field("payment_type") String payment_type,
          @Field("payment_request_id") String payment_request_id,
          @Field("payment_request_status") String payment_request_status,
          @Field("payment_id") String payment_id,
          @Field("payment_status") String payment_status,
          @Field("booking_status") String booking_status
  );

  /**
   * Shares PurohitBookingListModel with listBookingForUser, so one parser handles both booking
   * lists.
   */
  @GET("listMyAcceptedBookingForUser")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<PurohitBookingListModel> notification(@Header("session-token") String sessionToken,
                                             @Header("Authorization") String authorization);

  @GET("listMyBookingForUser")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<PurohitBookingListModel> listBookingForUser(@Header("session-token") String sessionToken,
                                                   @Header("Authorization") String authorization);


  @GET("accessTokenForPurohitApp")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<PurohitBookingModel> purohitBookingToken(@Header("session-token") String sessionToken,
                                                @Header("Authorization") String authorization);

  /**
   * The profile image travels as one string form field on a PUT, not as a multipart part. It must
   * therefore already be text when passed in.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @PUT("updateUser")
  @FormUrlEncoded
  Call<UploadImage> uploadImage(@Header("session-token") String sessionToken,
                                @Header("Authorization") String authorization,
                                @Field("profile_image") String profile_image);


  /**
   * The payment_type query parameter is sent with both session headers on this GET.
   */
  @GET("getAccessTokenForAndroid")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<AccessTokenModel> getAccessTokn(@Header("session-token") String sessionToken,
                                       @Header("Authorization") String authorization,
                                       @Query("payment_type") String payment_type);


  /**
   * Filters by three ids at once and parses into SubCatModel, the same type getPujaSubCategory
   * returns.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listProductLanguage")
  @FormUrlEncoded
  Call<SubCatModel> getSubCategoryByLangFilter(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("category_id") String category_id,
          @Field("city_id") String city_id,
          @Field("language_id") String language_id
  );


  @GET("listTempleForUser")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<TempleListModel> templeList(@Header("session-token") String sessionToken,
                                   @Header("Authorization") String authorization);


  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("listServicesForUser")
  @FormUrlEncoded
  Call<TempleServiceModel> templeServiceList(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String Authorization,
          @Field("temple_id") String temple_id
  );

  /**
   * The city id and search text go as query parameters, which Retrofit URL-encodes, so spaces and
   * symbols in search_key are escaped.
   */
  @GET("searchProductForUser")
  @Headers({"x-api-key:YOUR_API_KEY"})
  Call<SearchModel> searchProductPuja(@Header("session-token") String sessionToken,
                                      @Header("Authorization") String authorization,
                                      @Query("city_id") String city_id,
                                      @Query("search_key") String search_key);


  /**
   * The body type comes from the activity package and is serialized whole as the request body.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("addTempleServiceToCart")
  Call<AddToCartShopModel> addTempleServiceToCart(
          @Header("session-token") String sessionToken,
          @Header("Authorization") String authorization,
          @Body TempleServoceResponceData servoceResponceData
  );


  /**
   * Sends only the request id in the form body, along with both session headers.
   */
  @Headers({"x-api-key:YOUR_API_KEY"})
  @POST("noResponseForBooking")
  @FormUrlEncoded
  Call<AddToCartShopModel> purohitBookingNoResponse(
          @Header("session-token") String session_token,
          @Header("Authorization") String Authorization,
          @Field("request_id") String request_id
  );

}
