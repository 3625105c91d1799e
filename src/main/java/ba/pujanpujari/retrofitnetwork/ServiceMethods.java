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

/**
 * Asynchronous API contract: each method starts a request and reports its parsed response through
 * the DownlodableCallback passed last; none of them returns a value. The callback's type parameter
 * names the model the response body is parsed into.
 */
public interface ServiceMethods {
    /**
     * The first String is the session token and the second its "Bearer " authorization, here and
     * in most methods below; login, signup and verifyOtp take neither.
     */
    void addAddress(String sessionToken,String authorization, String addressType, String address, String address1, String landMark, String cityId, DownlodableCallback<AddAddressModel> callback);
    /**
     * Fetches the saved addresses; it takes only the session token and authorization.
     */
    void addresslist(String sessionToken,String authorization, DownlodableCallback<AddressModel> callback);

    /**
     * Requests an access token from the server.
     *
     * @param callback  A callback for RetrofitCallAdapter
     */
    void getAccessToken(String username
            , String password
            , String grant_type,
                        DownlodableCallback<AccessTokenModel> callback);

    /**
     * Login takes the mobile number and role, with no access token.
     */
    void login(String mobileNumber
            , String role,
               DownlodableCallback<UserDetailsModel> callback);

    /**
     * register an user to a server
     *
     * @param firstName  user's full name
     * @param callback        A callback for RetrofitCallAdapter
     */
    void signup(String firstName
            , String role
            , String email
            , String mobileNumber
            , String deviceToken,
                DownlodableCallback<UserDetailsModel> callback);

    /**
     * Verifies the OTP sent to mobileNumber; like signup, it also takes the role and device token.
     */
    void verifyOtp(String mobileNumber
            , String otp,
             String role
            , String deviceToken,
                   DownlodableCallback<UserDetailsModel> callback);


    /**
     * Home banner.
     *
     * @param sessionToken the session token
     * @param authorization the authorization
     * @param callback  the callback
     */
    void homeBanner(String sessionToken,
                    String authorization, DownlodableCallback<HomeBannerModel> callback);
    /**
     * Same parameters as homeBanner, but the result is parsed into ShopBannerModel.
     */
    void ShopBanner(String sessionToken,
                    String authorization, DownlodableCallback<ShopBannerModel> callback);

    /**
     * cityId and searchKey are passed as Strings; callers must format a numeric id as text.
     */
    void getSearchedProductPuja(String sessionToken,
                               String authorization, String cityId, String searchKey, DownlodableCallback<SearchModel> callback);

    /**
     * Returns the access token for the purohit app as a PurohitBookingModel.
     */
    void purohitAccessToken( String sessionToken
            , String authorization, DownlodableCallback<PurohitBookingModel> callback);
    /**
     * The response is parsed into AddToCartModel, the same model cartCount uses.
     */
    void purohitCount( String sessionToken
            , String authorization, String orderItemId, String purohitCount, DownlodableCallback<AddToCartModel> callback);
    /**
     * Needs the booking request id after the authorization.
     */
    void purohitNoResponseBooking( String sessionToken
            , String authorization, String requestId, DownlodableCallback<AddToCartShopModel> callback);

    /**
     * Sub category by language call.
     *
     *
     * @param sessionToken the session token
     * @param authorization the authorization
     * @param categoryId the category id
     * @param callback  the callback
     */
    void subCategoryBylanguage(String sessionToken,
                               String authorization, String categoryId, String cityId, String languageId, DownlodableCallback<SubCatModel> callback);

    /**
     * Puja sub category.
     *  @param sessionToken   the session token
     * @param authorization   the authorization
     * @param cityCategoryId the city category id
     * @param callback    the callback
     */
    void pujaSubCategory(String sessionToken, String authorization, String cityCategoryId, DownlodableCallback<SubCatModel> callback);

    /**
     * Puja unit list.
     *
     * @param authorization the authorization
     * @param cityCategoryId   the city category id
     * @param pujaId   the puja id
     * @param callback  the callback
     */
    void pujaUnitList(String sessionToken,String authorization, String cityCategoryId, String pujaId, DownlodableCallback<PujaUnitListDetails> callback);

    /**
     * Sends the cart contents as a CreateJsonArrayToSend object, not as separate fields.
     */
    void addToCardPuja(String sessionToken,String authorization, CreateJsonArrayToSend getServerData,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * Quantity is passed as a String.
     */
    void addToCardShop(String sessionToken,String authorization,String productUnitId,String quantity, DownlodableCallback<AddToCartShopModel> callback);
    /**
     * Sends the cart line as separate fields, unlike addToCardPuja.
     */
    void addCart(String sessionToken,String authorization,String cityProductLanguageId,String bookingDate,String userComments, DownlodableCallback<AddToCartModel> callback);
    /**
     * The token is the second argument; amount is passed as text.
     */
    void sendPaymentStatus(String user_id,String access_token,String paymentId,String amount, DownlodableCallback<AddToCartShopModel> callback);
    /**
     * The purohit id comes first and the token second. All payment fields, including date and
     * status, are Strings.
     */
    void purohitPaymentStatus(String puroit_id, String acceature
            , String paymentId, String amount, String c_date
            , String payment_method
            , String desc
            , String status
            , String transaction_id, DownlodableCallback<AddToCartShopModel> callback);


    /**
     * Session token first, authorization second.
     */
    void cartCount(String sessionToken,String authorization,DownlodableCallback<AddToCartModel> callback);
    /**
     * The address id comes after the session token and authorization.
     */
    void updateAddress(String sessionToken,String authorization,String addressId,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * The token comes first here, before the user id.
     */
    void codpayment(String access_token,String user_id,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * Session token first, authorization second.
     */
    void cartList(String sessionToken,String authorization, DownlodableCallback<CartList> callback);
    /**
     * The order item id and its new status come after the authorization.
     */
    void deleteCart(String sessionToken,String authorization,String orderItemId, String status, DownlodableCallback<AddToCartShopModel> callback);
    /**
     * The location is passed as city name, latitude and longitude, in that order.
     */
    void getCategory(String sessionToken,String authorization, String cityName, String latitude, String longitude, DownlodableCallback<CategoryModel> callback);
    /**
     * The order item id, product unit id and new quantity come after the authorization.
     */
    void increaseProductCountCart(String sessionToken, String authorization, String orderItemId, String productUnitId, String quantity, DownlodableCallback<AddToCartShopModel> callback);
    /**
     * Authorization second; cityCategoryId selects which subcategories are returned.
     */
    void ShopSubcat(String sessionToken,String authorization,String cityCategoryId, DownlodableCallback<ShopSubCatModel> callback);

    /**
     * Adds productId to ShopSubcat's parameters and uses the same result model.
     */
    void ShopSubcatDesc(String sessionToken,String authorization,String cityCategoryId, String productId, DownlodableCallback<ShopSubCatModel> callback);

    /**
     * Session token first, authorization second.
     */
    void templeList(String sessionToken,String authorization, DownlodableCallback<TempleListModel> callback);
    /**
     * The temple id comes last, after the authorization.
     */
    void templeServiceList(String sessionToken,String authorization,String templeId, DownlodableCallback<TempleServiceModel> callback);
    /**
     * The profile image is passed as a String.
     */
    void uploadImage(String sessionToken, String authorization, String profileImage, DownlodableCallback<UploadImage> callback);
    /**
     * Sends temple service data as a TempleServoceResponceData object.
     */
    void addTempleServiceCart(String sessionToken,String authorization,TempleServoceResponceData getServerData,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * userLat and userLong give the location the purohit list is for.
     */
    void getPurohitList(String sessionToken,String authorization,String userLat,String  userLong,DownlodableCallback<PurohitListModel> callback);

    /**
     * Returns the same PurohitBookingListModel as notification.
     */
    void purohitBookingForUser(String sessionToken,String authorization,DownlodableCallback<PurohitBookingListModel> callback);
    /**
     * Session token first, authorization second.
     */
    void getOrders(String sessionToken,String authorization,DownlodableCallback<MyBookingModel> callback);

    /**
     * The response is parsed into PurohitBookingListModel.
     */
    void notification(String sessionToken,String authorization,DownlodableCallback<PurohitBookingListModel> callback);

    /**
     * Takes nothing besides the session token and authorization.
     */
    void purohitTimeSlot( String sessionToken
            , String authorization, DownlodableCallback<TimeSlotModel> callback);

    /**
     * The session token comes first, then the authorization, then the booking data object.
     */
    void bookPurohit(String sessionToken, String authorization
            , CreateJsonArrayForBookPurohit createJsonArrayForBookPurohit, DownlodableCallback<BookPurohitRequestModel> callback);

}
