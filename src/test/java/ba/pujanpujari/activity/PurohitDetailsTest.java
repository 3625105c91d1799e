/*
 * Robolectric test that reaches the purohit profile the way a user does: it signs in as the seeded
 * user, stores a Park Street location, opens the purohit list from the home entry point and taps
 * its first row. The one test then checks the profile's text and what Book now and the cart icon
 * start. Book now must start DateTimeActivity carrying the chosen language and puja ids and the
 * purohit's availability list. Each test gets its own server from setUp, stopped again in
 * tearDown.
 */
package ba.pujanpujari.activity;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.model.PuroHitAvailability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurohitDetailsTest {

    /**
     * One driver per test instance; its current field is the activity each step acts on, and after
     * follow it is the newly opened screen.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.storeLocation("Park Street, Kolkata", 22.5726, 88.3639);
        app.open(new Intent(app.current, PurohitListWithMap.class).putExtra("from", "main"));
        // Lets the list's load finish before row 0 is tapped; without the wait the row may not be
        // there yet.
        app.idle(1000);
        app.clickRow(R.id.common_recyclerview, 0);
        app.follow(2000);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    @Test
    public void profileShowsThePurohitAndBookNowCarriesTheChosenLanguageAndPuja() {
        String screen = app.screen();
        // Every expected string is checked against the whole screen text, and a failing assertion
        // prints that text to show what was there instead.
        for (String shown : new String[]{"Ramesh Chakraborty", "Bhowanipore, Kolkata", "1100", "About Ramesh Chakraborty",
                "Performs Bengali and Vedic pujas for 20 years.", "Bengali", "Sanskrit", "Satyanarayan", "Lakshmi"}) {
            assertTrue(shown + " in " + screen, screen.contains(shown));
        }
        // Row 1 of each list is the second language and the second puja, yet both extras below
        // expect id "3", so the ids sent are not the row positions.
        app.clickRow(R.id.rv_panditLanguage, 1);
        app.clickRow(R.id.rv_pujatypes, 1);
        app.click(R.id.text_booknow);
        Intent booking = shadowOf(app.current).getNextStartedActivity();
        assertEquals(DateTimeActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("201", booking.getStringExtra("userId"));
        assertEquals("3", booking.getStringExtra("langid"));
        assertEquals("3", booking.getStringExtra("pujaid"));
        assertEquals(0, booking.getIntExtra("pos", -1));
        ArrayList<PuroHitAvailability> availability = booking.getParcelableArrayListExtra("list");
        // The availability list is passed whole through the intent as parcelables; the seeded
        // purohit has four entries.
        assertEquals(4, availability.size());

        // getNextStartedActivity hands back each started intent once, so the booking start read
        // above is gone and this sees only the cart's.
        app.click(R.id.cart);
        assertEquals(MyCart.class.getName(), shadowOf(app.current).getNextStartedActivity().getComponent().getClassName());
    }
}
