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
     * The first String is the access token, named acceature here and in most methods below. Its
     * position in the argument list differs between methods, so check each signature before
     * passing arguments.
     */
    void addAddress(String acceature,String addressId, String userId, String addressLine, String city, String state, String pincode, DownlodableCallback<AddAddressModel> callback);
    /**
     * Fetches addresses with the same token-first order as addAddress, but with a single id after
     * the token.
     */
    void addresslist(String acceature,String addressId, DownlodableCallback<AddressModel> callback);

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
     * Login takes the mobile number and password, with no access token.
     */
    void login(String user_mobile
            , String user_password,
               DownlodableCallback<UserDetailsModel> callback);

    /**
     * register an user to a server
     *
     * @param fullName  user's full name
     * @param callback        A callback for RetrofitCallAdapter
     */
    void signup(String fullName
            , String user_mobile
            , String email
            , String password
            , String referral_code,
                DownlodableCallback<UserDetailsModel> callback);

    /**
     * Verifies an OTP for userId and also takes username and grant_type, as getAccessToken does.
     */
    void verifyOtp(String userId
            , String password,
             String username
            , String grant_type,
                   DownlodableCallback<UserDetailsModel> callback);


    /**
     * Home banner.
     *
     * @param acceature the acceature
     * @param eventDate the event date
     * @param callback  the callback
     */
    void homeBanner(String acceature,
                    String eventDate, DownlodableCallback<HomeBannerModel> callback);
    /**
     * Same parameters as homeBanner, but the result is parsed into ShopBannerModel.
     */
    void ShopBanner(String acceature,
                    String eventDate, DownlodableCallback<ShopBannerModel> callback);

    /**
     * start and type are passed as Strings; callers must format any numeric offset as text.
     */
    void getSearchedProductPuja(String acceature,
                               String start, String name, String type, DownlodableCallback<SearchModel> callback);

    /**
     * Despite its name, this takes a bookingId and returns a PurohitBookingModel.
     */
    void purohitAccessToken( String acceature
            , String bookingId, DownlodableCallback<PurohitBookingModel> callback);
    /**
     * The response is parsed into AddToCartModel, the same model cartCount uses.
     */
    void purohitCount( String acceature
            , String state, String city, String puroitId, DownlodableCallback<AddToCartModel> callback);
    /**
     * Needs both the booking id and the user id after the token.
     */
    void purohitNoResponseBooking( String acceature
            , String bookingId, String user_id, DownlodableCallback<AddToCartShopModel> callback);

    /**
     * Sub category by language call.
     *
     *
     * @param acceature the acceature
     * @param eventDate the event date
     * @param category_id the category id
     * @param callback  the callback
     */
    void subCategoryBylanguage(String acceature,
                               String eventDate, String category_id, String user_id, String type, DownlodableCallback<SubCatModel> callback);

    /**
     * Puja sub category.
     *  @param acceature   the acceature
     * @param eventDate   the event date
     * @param category_id the category id
     * @param callback    the callback
     */
    void pujaSubCategory(String acceature, String eventDate, String category_id, DownlodableCallback<SubCatModel> callback);

    /**
     * Puja unit list.
     *
     * @param laungwgas the laungwgas
     * @param puja_id   the puja id
     * @param unit_id   the unit id
     * @param callback  the callback
     */
    void pujaUnitList(String access_token,String laungwgas, String puja_id, String unit_id, DownlodableCallback<PujaUnitListDetails> callback);

    /**
     * Sends the cart contents as a CreateJsonArrayToSend object, not as separate fields.
     */
    void addToCardPuja(String acceature,String user_id, CreateJsonArrayToSend getServerData,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * Quantity is passed as a String.
     */
    void addToCardShop(String acceature,String user_id,String product_id,String no_of_quantity, DownlodableCallback<AddToCartShopModel> callback);
    /**
     * The user id comes before the token here, unlike addToCardPuja and addToCardShop.
     */
    void addCart(String user_id,String acceature,String puja_id,String no_of_unit,String real_price, DownlodableCallback<AddToCartModel> callback);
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
     * User id first, token second.
     */
    void cartCount(String user_id,String access_token,DownlodableCallback<AddToCartModel> callback);
    /**
     * User id first; the token comes after the address id.
     */
    void updateAddress(String user_id,String addressid,String access_token,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * The token comes first here, before the user id.
     */
    void codpayment(String access_token,String user_id,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * User id first, token second.
     */
    void cartList(String user_id,String acceature, DownlodableCallback<CartList> callback);
    /**
     * The token is third, between cart_id and product_id.
     */
    void deleteCart(String user_id,String cart_id,String acceature, String product_id, DownlodableCallback<AddToCartShopModel> callback);
    /**
     * Location filters are passed as ids in country, state, city order.
     */
    void getCategory(String user_id,String acceature, String country_id, String state_id, String city_id, DownlodableCallback<CategoryModel> callback);
    /**
     * The user id is second and the token fourth (accecss); the mobile number follows the token.
     */
    void increaseProductCountCart(String pujaId, String user_id, String cartId, String accecss, String mobile, DownlodableCallback<AddToCartShopModel> callback);
    /**
     * Token second; category_id selects which subcategories are returned.
     */
    void ShopSubcat(String user_id,String acceature,String category_id, DownlodableCallback<ShopSubCatModel> callback);

    /**
     * Adds subCatId to ShopSubcat's parameters and uses the same result model.
     */
    void ShopSubcatDesc(String user_id,String acceature,String category_id, String subCatId, DownlodableCallback<ShopSubCatModel> callback);

    /**
     * User id first, token second.
     */
    void templeList(String user_id,String acceature, DownlodableCallback<TempleListModel> callback);
    /**
     * The token comes last, after temple_id.
     */
    void templeServiceList(String user_id,String temple_id,String acceature, DownlodableCallback<TempleServiceModel> callback);
    /**
     * Takes no access token; the image is passed as a String.
     */
    void uploadImage(String email, String name, String image, DownlodableCallback<UploadImage> callback);
    /**
     * Sends temple service data as a TempleServoceResponceData object.
     */
    void addTempleServiceCart(String user_id,String access_token,TempleServoceResponceData getServerData,DownlodableCallback<AddToCartShopModel> callback);
    /**
     * time_slot narrows the purohit list for the given puja.
     */
    void getPurohitList(String user_id,String access_token,String puja_id,String  time_slot,DownlodableCallback<PurohitListModel> callback);

    /**
     * Returns the same PurohitBookingListModel as notification.
     */
    void purohitBookingForUser(String user_id,String acceature,DownlodableCallback<PurohitBookingListModel> callback);
    /**
     * User id first, token second.
     */
    void getOrders(String user_id,String access_token,DownlodableCallback<MyBookingModel> callback);

    /**
     * The response is parsed into PurohitBookingListModel.
     */
    void notification(String user_id,String access_token,DownlodableCallback<PurohitBookingListModel> callback);

    /**
     * Takes no access token.
     */
    void purohitTimeSlot( String purohit_id
            , String purohit_language, DownlodableCallback<TimeSlotModel> callback);

    /**
     * The purohit id comes first, then the token, then the booking data object.
     */
    void bookPurohit(String purohit_id, String acceature
            , CreateJsonArrayForBookPurohit createJsonArrayForBookPurohit, DownlodableCallback<BookPurohitRequestModel> callback);

}
