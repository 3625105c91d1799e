package ba.pujanpujari;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The app's start (README): runs the stub server beside the app, launches SplashScreen as the
 * launcher does and prints the screen the app lands on. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(AppDriver.basePort());
        try {
            AppDriver app = new AppDriver();
            app.launch();
            app.follow(5000);
            System.out.println("Landed on: " + app.screen());
        } finally {
            server.stop();
        }
    }
}
