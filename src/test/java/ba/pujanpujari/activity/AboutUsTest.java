/*
 * Opens AboutUs directly with a "name" extra of "about" or "contact". It checks that the rendered
 * screen text holds the matching heading followed by the matching string resource. One test covers
 * both values by opening the screen twice.
 */
package ba.pujanpujari.activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;

import static org.junit.Assert.assertTrue;

/** The drawer's About us and Contact us entries (MainActivityTest taps them) open this screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    /**
     * Each call builds a fresh AppDriver, so the two opens share no driver state. It returns
     * app.screen() for the activity that the intent opened.
     */
    private String open(String name) {
        AppDriver app = new AppDriver();
        app.open(new Intent(RuntimeEnvironment.getApplication(), AboutUs.class).putExtra("name", name));
        return app.screen();
    }

    @Test
    public void showsTheAboutOrTheContactText() {
        String about = open("about");
        assertTrue(about, about.contains("About Us, " + RuntimeEnvironment.getApplication().getString(R.string.aboutus_text)));
        String contact = open("contact");
        assertTrue(contact, contact.contains("Contact Us, " + RuntimeEnvironment.getApplication().getString(R.string.contactus_text)));
    }
}
