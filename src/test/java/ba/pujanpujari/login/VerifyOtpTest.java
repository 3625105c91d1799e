/*
 * These tests cover OTP verification. toVerifyOtp launches the app, types a number and taps sign
 * in, ending on VerifyOtp. Each test then supplies the code the server recorded for that number:
 * typed, read from an SMS retriever broadcast, or requested again. A correct code stores the
 * user's profile in preferences and opens MainActivity. A wrong code keeps the user on the screen
 * with a toast and the inputs enabled.
 */
package ba.pujanpujari.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VerifyOtpTest {

    /**
     * The server records codes under the number with the "91" prefix.
     */
    private static final String NUMBER = "91" + AppDriver.SEED_USER_MOBILE;

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** From the start to VerifyOtp with the seed user's number. */
    private void toVerifyOtp() {
        toVerifyOtp(AppDriver.SEED_USER_MOBILE);
    }

    private void toVerifyOtp(String mobile) {
        app.launch();
        app.follow(5000);
        app.type(R.id.et_mobile, mobile);
        app.click(R.id.btnSignIn);
        app.follow(5000);
        assertEquals(VerifyOtp.class, app.current.getClass());
    }

    @Test
    public void typedOtpOfRegisteredUserStoresUserAndOpensHome() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        assertEquals(MainActivity.class, app.current.getClass());
        // These are the seed user's stored profile values, saved on sign-in.
        assertEquals("101", ClsGeneral.getPreferences(app.current, "id"));
        assertEquals(NUMBER, ClsGeneral.getPreferences(app.current, "mobile"));
        assertEquals("Ananya", ClsGeneral.getPreferences(app.current, "name"));
        assertEquals("ananya.sen@example.com", ClsGeneral.getPreferences(app.current, "email"));
        assertEquals("12 Lake Road, Kolkata", ClsGeneral.getPreferences(app.current, "address"));
        assertFalse(ClsGeneral.getPreferences(app.current, "token").isEmpty());
        assertFalse(ClsGeneral.getPreferences(app.current, "sessiontoken").isEmpty());
    }

    @Test
    public void wrongOtpKeepsUserOnScreenWithMessage() {
        // The seed user's number, then a new one, which the code must prove before sign-up.
        for (String mobile : new String[]{AppDriver.SEED_USER_MOBILE, "9123400077"}) {
            toVerifyOtp(mobile);
            String code = app.server.sentOtp("91" + mobile);
            // Only the first digit is changed to make a wrong code: 9 becomes 0 and any other
            // digit goes up by one, so 4821 becomes 5821 and 9310 becomes 0310. The length is
            // unchanged.
            app.type(R.id.et_otp, code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1));
            app.click(R.id.btnSignIn);
            app.follow(3000);
            assertEquals(VerifyOtp.class, app.current.getClass());
            assertEquals("The OTP you entered is incorrect", ShadowToast.getTextOfLatestToast());
            assertTrue(app.current.findViewById(R.id.et_otp).isEnabled());
            assertTrue(app.current.findViewById(R.id.btnSignIn).isEnabled());
        }
    }

    @Test
    public void otpReadFromSmsFillsFieldAndSignsIn() {
        toVerifyOtp();
        String code = app.server.sentOtp(NUMBER);
        app.current.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + code + "56 is your verification code."));
        // The broadcast receiver runs on the main looper, so it needs idle time before the field
        // is read.
        app.idle(200);
        assertEquals(code, ((TextView) app.current.findViewById(R.id.et_otp)).getText().toString());
        app.click(R.id.btnSignIn);
        app.follow(5000);
        assertEquals(MainActivity.class, app.current.getClass());
    }

    @Test
    public void resendAsksForNewCodeThatSignsIn() {
        toVerifyOtp();
        TextView resend = app.current.findViewById(R.id.tv_resend);
        Spanned link = (Spanned) resend.getText();
        // The resend link is a ClickableSpan inside the text, so the first span's onClick is
        // called directly.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(resend);
        app.idle(1000);
        // After resending, the button reads "Submit" again.
        assertEquals("Submit", ((TextView) app.current.findViewById(R.id.btnSignIn)).getText().toString());
        // The code the server recorded for the number after the resend is used.
        app.type(R.id.et_otp, app.server.sentOtp(NUMBER));
        app.click(R.id.btnSignIn);
        app.follow(5000);
        assertEquals(MainActivity.class, app.current.getClass());
    }
}
