/*
 * Routes every server call the app makes: each public method builds the matching
 * ApiRetrofitService call from its arguments in their order, adding the API key for the two OTP
 * calls, and passes it to enqueue, which maps the HTTP outcome onto the caller's
 * DownlodableCallback. All providers share one lazily created OkHttpClient, while each instance
 * builds its own Retrofit service around it with a main-thread callback executor. Nothing here
 * keeps per-call state, orders requests or cancels them, so a screen can create a provider and
 * issue calls in any order.
 */
package ba.pujanpujari.retrofitnetwork;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

import ba.pujanpujari.R;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ServiceMethods over ApiRetrofitService. Every screen passes the session token first and
 * "Bearer " + token second, then the endpoint's fields in the endpoint's order; the sign-in calls
 * (login, verifyOtp, signup) take no session. The base URL is the base_url setting. Each call ends
 * in exactly one callback on the main thread: a 2xx reply with a body goes to onSuccess (a
 * business "no" too, with apiStatus not "true"), a 401 to onUnauthorized, anything else to
 * onFailure with a message (the server's own, where its error reply has one).
 */
public class RetrofitDataProvider implements ServiceMethods {

    /**
     * The key the fixed x-api-key headers of ApiRetrofitService carry; otpLogin and
     * otpVerification take it as an argument.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Static and created lazily by client(), so every provider in the process uses the same
     * instance once it exists; nothing resets it.
     */
    private static OkHttpClient httpClient;

    /**
     * Built per instance; it holds the base URL, the shared client and the main-thread executor.
     */
    private final ApiRetrofitService service;

    /**
     * The context is used only to read base_url and is not stored, so a provider does not keep the
     * activity that created it.
     */
    public RetrofitDataProvider(Context context) {
        // Retrofit picks the main looper by itself only on a Dalvik VM, so it is set here for
        // every host.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in "/", so base_url needs one or the
        // builder throws. Gson converts reply bodies into the model classes; a body that does not
        // fit its model ends in the Throwable branch of enqueue.
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        // Posting defers each callback to a later main-loop turn; it never runs on
                        // the network thread.
                        mainThread.post(runnable);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiRetrofitService.class);
    }

    /**
     * One client for all screens, so they share its connection pool and threads.
     */
    private static synchronized OkHttpClient client() {
        // The check and the assignment run under the class lock, so two providers created on
        // different threads at once still build a single client.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /**
     * Starts the call and turns its outcome into one of the three callbacks.
     */
    private <T> void enqueue(Call<T> call, final DownlodableCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful covers codes 200 to 299.
                if (response.isSuccessful()) {
                    // Retrofit gives a null body for 204 and 205 replies, so a 2xx with no content
                    // ends in onFailure, never onSuccess with null.
                    if (response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onFailure("The server sent an empty reply");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    callback.onUnauthorized(response.code());
                } else {
                    callback.onFailure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network errors and body conversion errors arrive here. Some throwables have no
                // message, so toString, which names the exception class, is the fallback.
                callback.onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /**
     * The "message" the server put in an error reply, else the HTTP status.
     */
    private static String errorMessage(Response<?> response) {
        try {
            // The error body can be read only once and is consumed here. A missing body, text that
            // is not a JSON object, or an unreadable body all throw and fall through to the status
            // line.
            JsonElement message = JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message");
            // For {"message":"City not served"} that text is returned as is; a message that is
            // null, an object or an array is not a primitive and falls through.
            if (message != null && message.isJsonPrimitive()) {
                return message.getAsString();
            }
        } catch (Exception e) {
            // not JSON: the status below says what went wrong
        }
        // For example a 500 reply gives "Server error 500 " followed by the status text the server
        // sent.
        return "Server error " + response.code() + " " + response.message();
    }

    @Override
    public void addAddress(String sessionToken, String authorization, String addressType, String address, String address1, String landMark, String cityId, DownlodableCallback<AddAddressModel> callback) {
        // Five fields after the two tokens, all Strings: a swap between them compiles but sends
        // values under the wrong fields.
        enqueue(service.addAddress(sessionToken, authorization, addressType, address, address1, landMark, cityId), callback);
    }

    @Override
    public void addresslist(String sessionToken, String authorization, DownlodableCallback<AddressModel> callback) {
        enqueue(service.getAddressList(sessionToken, authorization), callback);
    }

    @Override
    public void getAccessToken(String sessionToken, String authorization, String paymentType, DownlodableCallback<AccessTokenModel> callback) {
        enqueue(service.getAccessTokn(sessionToken, authorization, paymentType), callback);
    }

    @Override
    public void login(String mobileNumber, String role, DownlodableCallback<UserDetailsModel> callback) {
        // Sign-in calls carry the fixed API key instead of tokens; the key goes first, before the
        // mobile number.
        enqueue(service.otpLogin(API_KEY, mobileNumber, role), callback);
    }

    @Override
    public void signup(String firstName, String role, String email, String mobileNumber, String deviceToken, DownlodableCallback<UserDetailsModel> callback) {
        // Unlike login and verifyOtp, signup passes no API key from here.
        enqueue(service.userSignup(firstName, role, email, mobileNumber, deviceToken), callback);
    }

    @Override
    public void verifyOtp(String mobileNumber, String otp, String role, String deviceToken, DownlodableCallback<UserDetailsModel> callback) {
        // The device token is sent with the OTP check, after the role.
        enqueue(service.otpVerification(API_KEY, mobileNumber, otp, role, deviceToken), callback);
    }

    @Override
    public void homeBanner(String sessionToken, String authorization, DownlodableCallback<HomeBannerModel> callback) {
        enqueue(service.banner(sessionToken, authorization), callback);
    }

    @Override
    public void ShopBanner(String sessionToken, String authorization, DownlodableCallback<ShopBannerModel> callback) {
        enqueue(service.getShopBanner(sessionToken, authorization), callback);
    }

    @Override
    public void getSearchedProductPuja(String sessionToken, String authorization, String cityId, String searchKey, DownlodableCallback<SearchModel> callback) {
        // The search key is sent as the caller gives it; SearchProductActivity trims it first.
        enqueue(service.searchProductPuja(sessionToken, authorization, cityId, searchKey), callback);
    }

    @Override
    public void purohitAccessToken(String sessionToken, String authorization, DownlodableCallback<PurohitBookingModel> callback) {
        enqueue(service.purohitBookingToken(sessionToken, authorization), callback);
    }

    @Override
    public void purohitCount(String sessionToken, String authorization, String orderItemId, String purohitCount, DownlodableCallback<AddToCartModel> callback) {
        // The count travels as a String, as the service method takes it.
        enqueue(service.getPurohitCount(sessionToken, authorization, orderItemId, purohitCount), callback);
    }

    @Override
    public void purohitNoResponseBooking(String sessionToken, String authorization, String requestId, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.purohitBookingNoResponse(sessionToken, authorization, requestId), callback);
    }

    @Override
    public void subCategoryBylanguage(String sessionToken, String authorization, String categoryId, String cityId, String languageId, DownlodableCallback<SubCatModel> callback) {
        enqueue(service.getSubCategoryByLangFilter(sessionToken, authorization, categoryId, cityId, languageId), callback);
    }

    @Override
    public void pujaSubCategory(String sessionToken, String authorization, String cityCategoryId, DownlodableCallback<SubCatModel> callback) {
        enqueue(service.getPujaSubCategory(sessionToken, authorization, cityCategoryId), callback);
    }

    @Override
    public void pujaUnitList(String sessionToken, String authorization, String cityCategoryId, String pujaId, DownlodableCallback<PujaUnitListDetails> callback) {
        enqueue(service.getPujaUnitDetails(sessionToken, authorization, cityCategoryId, pujaId), callback);
    }

    @Override
    public void addToCardPuja(String sessionToken, String authorization, CreateJsonArrayToSend getServerData, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.addToCartPuja(sessionToken, authorization, getServerData), callback);
    }

    @Override
    public void addToCardShop(String sessionToken, String authorization, String productUnitId, String quantity, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.addToCartShop(sessionToken, authorization, productUnitId, quantity), callback);
    }

    @Override
    public void addCart(String sessionToken, String authorization, String cityProductLanguageId, String bookingDate, String userComments, DownlodableCallback<AddToCartModel> callback) {
        // The booking date and comments are passed as text in this order; the provider does no
        // formatting or checking.
        enqueue(service.addToCart(sessionToken, authorization, cityProductLanguageId, bookingDate, userComments), callback);
    }

    @Override
    public void sendPaymentStatus(String sessionToken, String authorization, String paymentRequestId, String orderId, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.sendPaymentStatus(sessionToken, authorization, paymentRequestId, orderId), callback);
    }

    @Override
    public void purohitPaymentStatus(String sessionToken, String authorization, String bookingId, String paymentType, String paymentRequestId, String paymentRequestStatus, String paymentId, String paymentStatus, String bookingStatus, DownlodableCallback<AddToCartShopModel> callback) {
        // Seven positional Strings after the tokens, forwarded in the same order; keeping
        // bookingId through bookingStatus in this sequence is what puts each value in its field.
        enqueue(service.purohitPaymentStatus(sessionToken, authorization, bookingId, paymentType, paymentRequestId, paymentRequestStatus, paymentId, paymentStatus, bookingStatus), callback);
    }

    @Override
    public void cartCount(String sessionToken, String authorization, DownlodableCallback<AddToCartModel> callback) {
        enqueue(service.getCartCount(sessionToken, authorization), callback);
    }

    @Override
    public void updateAddress(String sessionToken, String authorization, String addressId, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.updateDeliveryAddress(sessionToken, authorization, addressId), callback);
    }

    @Override
    public void codpayment(String sessionToken, String authorization, DownlodableCallback<AddToCartShopModel> callback) {
        // Takes only the two tokens, with no order or amount fields.
        enqueue(service.dpCodPayment(sessionToken, authorization), callback);
    }

    @Override
    public void cartList(String sessionToken, String authorization, DownlodableCallback<CartList> callback) {
        enqueue(service.getCartList(sessionToken, authorization), callback);
    }

    @Override
    public void deleteCart(String sessionToken, String authorization, String orderItemId, String status, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.deleteFromCart(sessionToken, authorization, orderItemId, status), callback);
    }

    @Override
    public void getCategory(String sessionToken, String authorization, String cityName, String latitude, String longitude, DownlodableCallback<CategoryModel> callback) {
        // Latitude and longitude are text, forwarded unparsed, after the city name.
        enqueue(service.getCategory(sessionToken, authorization, cityName, latitude, longitude), callback);
    }

    @Override
    public void increaseProductCountCart(String sessionToken, String authorization, String orderItemId, String productUnitId, String quantity, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.increaseProductCount(sessionToken, authorization, orderItemId, productUnitId, quantity), callback);
    }

    @Override
    public void ShopSubcat(String sessionToken, String authorization, String cityCategoryId, DownlodableCallback<ShopSubCatModel> callback) {
        enqueue(service.getShopSubCategory(sessionToken, authorization, cityCategoryId), callback);
    }

    @Override
    public void ShopSubcatDesc(String sessionToken, String authorization, String cityCategoryId, String productId, DownlodableCallback<ShopSubCatModel> callback) {
        enqueue(service.getShopSubCategoryDesc(sessionToken, authorization, cityCategoryId, productId), callback);
    }

    @Override
    public void templeList(String sessionToken, String authorization, DownlodableCallback<TempleListModel> callback) {
        enqueue(service.templeList(sessionToken, authorization), callback);
    }

    @Override
    public void templeServiceList(String sessionToken, String authorization, String templeId, DownlodableCallback<TempleServiceModel> callback) {
        enqueue(service.templeServiceList(sessionToken, authorization, templeId), callback);
    }

    @Override
    public void uploadImage(String sessionToken, String authorization, String profileImage, DownlodableCallback<UploadImage> callback) {
        // The profile image goes as one String argument; any encoding is up to the caller.
        enqueue(service.uploadImage(sessionToken, authorization, profileImage), callback);
    }

    @Override
    public void addTempleServiceCart(String sessionToken, String authorization, TempleServoceResponceData getServerData, DownlodableCallback<AddToCartShopModel> callback) {
        enqueue(service.addTempleServiceToCart(sessionToken, authorization, getServerData), callback);
    }

    @Override
    public void getPurohitList(String sessionToken, String authorization, String userLat, String userLong, DownlodableCallback<PurohitListModel> callback) {
        // PurohitListWithMap passes its stored location strings here unparsed.
        enqueue(service.purohitList(sessionToken, authorization, userLat, userLong), callback);
    }

    @Override
    public void purohitBookingForUser(String sessionToken, String authorization, DownlodableCallback<PurohitBookingListModel> callback) {
        enqueue(service.listBookingForUser(sessionToken, authorization), callback);
    }

    @Override
    public void getOrders(String sessionToken, String authorization, DownlodableCallback<MyBookingModel> callback) {
        enqueue(service.getUserOrder(sessionToken, authorization), callback);
    }

    @Override
    public void notification(String sessionToken, String authorization, DownlodableCallback<PurohitBookingListModel> callback) {
        // Replies use the same model as purohitBookingForUser.
        enqueue(service.notification(sessionToken, authorization), callback);
    }

    @Override
    public void purohitTimeSlot(String sessionToken, String authorization, DownlodableCallback<TimeSlotModel> callback) {
        enqueue(service.purohitTimeSlot(sessionToken, authorization), callback);
    }

    @Override
    public void bookPurohit(String sessionToken, String authorization, CreateJsonArrayForBookPurohit createJsonArrayForBookPurohit, DownlodableCallback<BookPurohitRequestModel> callback) {
        // The booking request object is forwarded whole, after the two tokens.
        enqueue(service.bookPurohit(sessionToken, authorization, createJsonArrayForBookPurohit), callback);
    }
}
