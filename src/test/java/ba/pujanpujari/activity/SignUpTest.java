/*
 * Tests the sign-up screen that a number with no account is sent to. One test signs up from start,
 * lands on MainActivity and finds the profile and session values stored in preferences. The other
 * checks the messages for a blank name, an empty email and an email without a dot after the @
 * part, and that the screen stays put. submit types both fields, taps submit and follows any
 * navigation that results.
 */
package ba.pujanpujari.activity;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private void submit(String name, String email) {
        app.type(R.id.et_name, name);
        app.type(R.id.et_email, email);
        app.click(R.id.submit_button);
        app.follow(2000);
    }

    @Test
    public void newUserSignsUpFromStartAndLandsHome() {
        // A number with no account goes to SignUp, not home, and the number is passed on with the
        // 91 prefix.
        app.signIn("9123400077");
        assertEquals(SignUp.class, app.current.getClass());
        assertEquals("919123400077", app.current.getIntent().getStringExtra("number"));
        submit("Rahul Das", "rahul.das@example.com");
        assertEquals(MainActivity.class, app.current.getClass());
        assertEquals("919123400077", ClsGeneral.getPreferences(app.current, "mobile"));
        assertEquals("Rahul Das", ClsGeneral.getPreferences(app.current, "name"));
        assertEquals("rahul.das@example.com", ClsGeneral.getPreferences(app.current, "email"));
        // The test does not fix the id and token values, only that all three were stored.
        assertFalse(ClsGeneral.getPreferences(app.current, "id").isEmpty());
        assertFalse(ClsGeneral.getPreferences(app.current, "token").isEmpty());
        assertFalse(ClsGeneral.getPreferences(app.current, "sessiontoken").isEmpty());
    }

    @Test
    public void emptyNameOrEmailAndMalformedEmailShowTheirMessages() {
        // As VerifyOtp opens it for a new user.
        app.open(new Intent(Intent.ACTION_VIEW).setClassName("ba.pujanpujari", SignUp.class.getName())
                .putExtra("number", "919123400078"));
        // A single space is rejected like an empty name, so blank input counts as no name.
        submit(" ", "rahul.das@example.com");
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        submit("Rahul Das", "");
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        submit("Rahul Das", "rahul.das@example");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        // After three rejected submits the screen is still SignUp.
        assertEquals(SignUp.class, app.current.getClass());
    }
}
