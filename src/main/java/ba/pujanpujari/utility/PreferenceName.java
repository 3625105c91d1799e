/*
 * Holds string constants used across the app. In the code shown, USER_* keys store the logged-in
 * user's data in preferences through ClsGeneral, and USERROLE is a value, not a key: it is passed
 * as the role argument of the login call. A separate block of integer codes from 100 to 106
 * identifies message styles, for example WARNING_MESSAGE passed to Utilz.amazingMessage.
 */
package ba.pujanpujari.utility;

public class PreferenceName {

    public static final String APIKEY = "x-api-key";
    public static final String TRUE = "true";
    public static final String AUTHORIZATION = "Authorization";
    public static final String USER_TOKEN = "token";
    /**
     * Also acts as the login flag: SplashScreen treats an empty stored value as no user.
     */
    public static final String USER_ID = "id";
    public static final String USER_EMAIL = "email";
    public static final String USER_NAME = "name";
    public static final String USER_MOBILE = "mobile";
    public static final String USER_ADDRESS = "address";
    public static final String USER_IMAGE = "image";
    public static final String USER_SESSION_TOKEN = "sessiontoken";
    public static final String SESSION_TOKEN_HEADER = "session-token";
    public static final String STATUSCODE= "statusCode";
    public static final String CITYID= "city_id";
    /**
     * Sent as the role in login requests rather than used as a preference key.
     */
    public static final String USERROLE= "customer";
    public static final String CATEGORYNAME= "catname";
    public static final String ISFCM= "isfcm";
    public static final String FROM= "from";
    public static final String LATITUTE= "latitute";
    public static final String LONGITUTE= "longitute";
    public static final String MIX= "mix";
    public static final String DEVICETOKEN= "device_token";
    public static final String ADDRESS= "currentaddress";
    public static final String CITYCATEGORYID= "city_category_id";
    public static final String CART_COUNT= "cart_count";
    public static final String BOOKINGID= "booking_id";



    //MessageType
    public static final int ERROR_MESSAGE = 100;

    /**
     * Codes run one apart from ERROR_MESSAGE at 100 to CUSTOM_MESSAGE at 106, so each message type
     * has its own value.
     */
    public static final int SUCCESS_MESSAGE = 101;

    public static final int INFO_MESSAGE = 102;

    public static final int WARNING_MESSAGE = 103;

    public static final int NORMAL_MESSAGE = 104;

    public static final int NORMAL_ICON_MESSAGE = 105;

    public static final int CUSTOM_MESSAGE = 106;
    public static final String ADVANCEAMOUNT = "advance_amount";
    public static final String TOTALAMOUNT = "total_amount";


}
