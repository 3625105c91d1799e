/*
 * Tests the temple list opened as from the home screen: its rows, both the cart icon and the badge
 * opening MyCart, and a row tap opening that temple's services. A second test stops the server
 * before the list opens and checks that the failed load leaves no progress dialog showing.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TempleListActivityTest {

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
    public void templeTapOpensItsServicesAndCartOpensMyCart() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // As the home screen's Temple Services card opens it.
        app.open(new Intent(app.current, TempleListActivity.class).putExtra("from", "main"));
        // The assertion relies on screen() joining the temple names with a comma and a space, in
        // list order.
        assertTrue(app.screen(), app.screen().contains("Kalighat Kali Temple, Dakshineswar Kali Temple"));

        app.click(R.id.cart);
        // getNextStartedActivity hands back each start once, so the second check sees only the
        // badge's start, not the icon's again.
        assertEquals(MyCart.class.getName(), shadowOf(app.current).getNextStartedActivity().getComponent().getClassName());
        app.click(R.id.cartcount);
        assertEquals(MyCart.class.getName(), shadowOf(app.current).getNextStartedActivity().getComponent().getClassName());

        // Row 1 is Dakshineswar: the services screen gets templeid "2" and lists Abhishek at ₹
        // 1101.
        app.clickRow(R.id.common_recyclerview, 1);
        app.follow(3000);
        assertEquals(TempleServicesListActivity.class, app.current.getClass());
        assertEquals("2", app.current.getIntent().getStringExtra("templeid"));
        assertTrue(app.screen(), app.screen().contains("Dakshineswar Kali Temple"));
        assertTrue(app.screen(), app.screen().contains("Abhishek, ₹ 1101"));
    }

    @Test
    public void failedListLeavesNoSpinner() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // The server is stopped before the screen opens, so its load fails; the latest dialog, the
        // spinner, must then be closed.
        app.stopServer();
        app.open(new Intent(app.current, TempleListActivity.class).putExtra("from", "main"));
        app.idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
