/*
 * Tests the services list of one temple, opened with the temple id and name that
 * TempleListActivity passes. Tapping a service must open DummyTwoActivity with that service's
 * position, the whole service list and the form questions in their order. A second test checks
 * that a failed load leaves no spinner showing.
 */
package ba.pujanpujari.activity;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.dummy.DummyTwoActivity;
import ba.pujanpujari.model.TempleServiceFormQuestion;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TempleServicesListActivityTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    @Test
    public void serviceTapOpensItWithItsFormQuestions() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // As TempleListActivity opens it for Kalighat.
        app.open(new Intent(app.current, TempleServicesListActivity.class)
                .putExtra("templeid", "1").putExtra("name", "Kalighat Kali Temple"));
        assertTrue(app.screen(), app.screen().contains("Kalighat Kali Temple"));
        // Services and their prices appear in list order as one comma-joined run of screen text.
        assertTrue(app.screen(), app.screen().contains("Special Puja Offering, ₹ 501, Prasad Box, ₹ 251"));

        app.clickRow(R.id.common_recyclerview, 0);
        app.follow(3000);
        assertEquals(DummyTwoActivity.class, app.current.getClass());
        Intent intent = app.current.getIntent();
        assertEquals(0, intent.getIntExtra("pos", -1));
        // The whole list of two services is passed along, not only the tapped one, with pos
        // telling which was chosen.
        assertEquals(2, intent.getParcelableArrayListExtra("servicelist").size());
        ArrayList<TempleServiceFormQuestion> questions = intent.getParcelableArrayListExtra("quesdata");
        // The third question is Nakshatra, so the question order from the server is kept in the
        // extra.
        assertEquals("Nakshatra", questions.get(2).getField_name());
        assertTrue(app.screen(), app.screen().contains("Special Puja Offering"));
    }

    @Test
    public void failedListLeavesNoSpinner() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // Stopping the server before the screen opens makes its load fail, so the check below sees
        // how the spinner ends.
        app.stopServer();
        app.open(new Intent(app.current, TempleServicesListActivity.class)
                .putExtra("templeid", "1").putExtra("name", "Kalighat Kali Temple"));
        app.idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
