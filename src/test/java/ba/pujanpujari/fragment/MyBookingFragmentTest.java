/*
 * These tests cover the orders tab of the bookings screen. The public static helpers can be reused
 * by other tests. placeCodOrder builds a cash-on-delivery order through direct provider calls.
 * openMyOrders goes from MainActivity through the drawer to MyBookingActivity, selects tab index 1
 * and returns the view of the MyBookingFragment found among the activity's fragments. One test
 * expects one row per ordered item, and the other expects the empty state with a booking link that
 * returns home.
 */
package ba.pujanpujari.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.activity.MyBookingActivity;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.CreateJsonArrayToSend;
import ba.pujanpujari.model.CreateJsonList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyBookingFragmentTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /**
     * Signs in, fills the cart with two Samagri Kits (unit 502) and a Satyanarayan puja (unit 1111)
     * tomorrow, and pays cash on delivery at the saved address 301, through the calls the cart
     * screens make; ends on MainActivity.
     */
    public static void placeCodOrder(AppDriver app) {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        final CreateJsonArrayToSend puja = new CreateJsonArrayToSend();
        puja.setLanguage_unit_id("1111");
        puja.setBooking_date(LocalDate.now().plusDays(1).toString());
        puja.setPurohit_count("1");
        puja.setUser_comment("");
        // The puja is ordered with an empty product list, so it has no extra products attached.
        puja.setPuja_product(new ArrayList<CreateJsonList>());
        // The calls go in the order the cart screens make them: both items are added, then the
        // address is set, then cash on delivery closes the order.
        AddToCartShopModel kit = app.call((p, s, b, c) -> p.addToCardShop(s, b, "502", "2", c));
        AddToCartShopModel added = app.call((p, s, b, c) -> p.addToCardPuja(s, b, puja, c));
        AddToCartShopModel address = app.call((p, s, b, c) -> p.updateAddress(s, b, "301", c));
        AddToCartShopModel cod = app.call((p, s, b, c) -> p.codpayment(s, b, c));
        // All four statuses are joined so that one failing call shows which one failed in the
        // message.
        assertEquals("true true true true", kit.getApiStatus() + " " + added.getApiStatus() + " "
                + address.getApiStatus() + " " + cod.getApiStatus());
    }

    /** From MainActivity: the drawer's My bookings, then its second tab; returns that page. */
    public static View openMyOrders(AppDriver app) {
        app.click(R.id.humbler_icon);
        app.click(R.id.text_booking);
        app.follow(3000);
        assertEquals(MyBookingActivity.class, app.current.getClass());
        ((TabLayout) app.current.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // This gives the selected tab time to create its fragment before the fragment list is
        // searched.
        app.idle(500);
        for (Fragment page : ((AppCompatActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (page instanceof MyBookingFragment) {
                return page.getView();
            }
        }
        // This is reached when no MyBookingFragment is attached, and it fails the calling test.
        throw new AssertionError("no orders page");
    }

    @Test
    public void ordersPlacedByCashOnDeliveryShowAsRows() {
        placeCodOrder(app);
        View page = openMyOrders(app);

        RecyclerView list = page.findViewById(R.id.common_recyclerview);
        // There are two rows, one for each item placed (the kit and the puja), not one per order.
        assertEquals(2, list.getAdapter().getItemCount());
        String screen = app.screen();
        assertTrue(screen, screen.contains("Order Id 5000, Puja Samagri Kit,  ₹ 1700, 2"));
        assertTrue(screen, screen.contains("Satyanarayan Puja,  ₹ 1200, "
                + ba.pujanpujari.utility.Utilz.dateFormat(LocalDate.now().plusDays(1).toString(), 10)));
        assertTrue(screen, screen.contains("Bengali"));
        // When orders exist, the empty-state booking prompt is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_booking).getVisibility());
    }

    @Test
    public void noOrdersOffersBookingWhichReturnsHome() {
        // The user signs in without placing an order, so the orders tab shows its empty state.
        app.signIn(AppDriver.SEED_USER_MOBILE);
        View page = openMyOrders(app);

        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_booking).getVisibility());
        page.findViewById(R.id.tv_booking).performClick();
        app.follow(3000);
        assertEquals(MainActivity.class, app.current.getClass());
    }
}
