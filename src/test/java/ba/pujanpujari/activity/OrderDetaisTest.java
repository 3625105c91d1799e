/*
 * Checks the order details screen for the product line and the puja line of one cash-on-delivery
 * order. Placing the order and opening My orders come from MyBookingFragmentTest's static helpers.
 * Following into details replaces app.current, so the orders activity is kept and put back before
 * the second line is opened. Expected dates go through Utilz.dateFormat so they match the app's
 * own formatting.
 */
package ba.pujanpujari.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.utility.Utilz;

import static ba.pujanpujari.fragment.MyBookingFragmentTest.openMyOrders;
import static ba.pujanpujari.fragment.MyBookingFragmentTest.placeCodOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetaisTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** Taps the row of My orders that names the given product or puja; returns OrderDetais. */
    private String openOrder(RecyclerView list, String name) {
        // Only rows laid out as list children are searched, and each one whose product name equals
        // the name is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_productName)).getText().toString().equals(name)) {
                row.performClick();
            }
        }
        // follow waits up to 3000 ms for the details screen, and the whole screen text is
        // returned.
        app.follow(3000);
        assertEquals(OrderDetais.class, app.current.getClass());
        return app.screen();
    }

    @Test
    public void tappedOrderShowsItsDetailsAndStatus() {
        placeCodOrder(app);
        RecyclerView list = openMyOrders(app).findViewById(R.id.common_recyclerview);
        android.app.Activity orders = app.current;

        String product = openOrder(list, "Puja Samagri Kit");
        String address = "12 Lake Road, Kalighat, Kolkata, Flat 3B, Near Lake Mall\nKolkata, West Bengal, India";
        // A product line is expected to be delivered three days from today.
        String delivery = "Delivery by " + Utilz.dateFormat(LocalDate.now().plusDays(3).toString(), 10);
        assertTrue(product, product.contains("Puja Samagri Kit,  ₹ 1700, 2, " + delivery + ", Order status"));
        assertTrue(product, product.contains(address + ", Payment, Payable amount,  ₹ 1700"));
        // The first status step is drawn in the accent colour and the second is not, which shows
        // the order at its first stage.
        int accent = app.current.getResources().getColor(R.color.colorAccent);
        assertEquals(accent, ((TextView) app.current.findViewById(R.id.tv_first)).getCurrentTextColor());
        assertNotEquals(accent, ((TextView) app.current.findViewById(R.id.tv_second)).getCurrentTextColor());

        // Restores the list screen that openOrder replaced, since the list view still belongs to
        // it.
        app.current = orders;
        String puja = openOrder(list, "Satyanarayan Puja");
        String date = Utilz.dateFormat(LocalDate.now().plusDays(1).toString(), 10);
        assertTrue(puja, puja.contains("Satyanarayan Puja,  ₹ 1200, " + date));
        // A puja line shows its language and has no delivery date.
        assertTrue(puja, puja.contains("Bengali, Order status") && !puja.contains("Delivery by"));
        assertTrue(puja, puja.contains(address + ", Payment, Payable amount,  ₹ 1200"));
    }
}
