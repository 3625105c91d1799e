package ba.pujanpujari.splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.login.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launchWithNoStoredUserOpensLogin() {
        AppDriver app = new AppDriver();
        app.launch();
        app.follow(5000);
        assertEquals(Login.class, app.current.getClass());
        assertTrue(app.screen(), app.screen().contains("[Mobile number]"));
    }
}
