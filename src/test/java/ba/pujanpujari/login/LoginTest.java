/*
 * These tests cover the login screen reached from app launch. setUp starts the server, launches
 * the app and follows to Login before each test. submit types a number and taps sign in.
 * assertStillOnLoginWith waits, then checks that the screen did not change, the latest toast and
 * that both inputs are enabled again.
 */
package ba.pujanpujari.login;

import android.content.Intent;

import com.dd.processbutton.ProcessButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
        app.launch();
        app.follow(5000);
        assertEquals(Login.class, app.current.getClass());
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private void submit(String mobile) {
        app.type(R.id.et_mobile, mobile);
        app.click(R.id.btnSignIn);
    }

    private void assertStillOnLoginWith(String toast) {
        // The wait gives any screen change the chance to happen, so the class check proves none
        // did.
        app.follow(2000);
        assertEquals(Login.class, app.current.getClass());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(app.current.findViewById(R.id.et_mobile).isEnabled());
        assertTrue(app.current.findViewById(R.id.btnSignIn).isEnabled());
    }

    @Test
    public void tenDigitsSendOtpAndOpenVerifyOtp() {
        // Ten digits are accepted, and the server sees the number with "91" in front.
        submit("9876501234");
        app.follow(5000);
        assertEquals(VerifyOtp.class, app.current.getClass());
        Intent intent = app.current.getIntent();
        assertEquals("true", intent.getStringExtra("data"));
        assertEquals("919876501234", intent.getStringExtra("number"));
        // The server recorded an OTP for the prefixed number, which shows the code was sent.
        assertNotNull(app.server.sentOtp("919876501234"));
    }

    @Test
    public void emptyOrShortNumberShowsItsMessage() {
        submit("");
        assertStillOnLoginWith("Please enter your mobile number");
        // Nine digits are rejected with the length message.
        submit("987650123");
        assertStillOnLoginWith("Please enter valid 10 digit phone number");
    }

    @Test
    public void serverDownReenablesInputsWithRetryMessage() {
        // The server is stopped before submitting, so the request fails at the network level.
        app.stopServer();
        submit("9876501234");
        assertStillOnLoginWith("Please check internetConection,Try again later");
        // The button's progress stops when full.
        app.later(30000);
        assertEquals(100, ((ProcessButton) app.current.findViewById(R.id.btnSignIn)).getProgress());
    }
}
