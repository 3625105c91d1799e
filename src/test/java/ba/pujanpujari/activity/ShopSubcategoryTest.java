/*
 * Tests the shop product list of a category: the add, plus and minus stepper with the cart badge,
 * and the copy of the plus button that flies to the cart. It also covers the unit dialog,
 * reloading on resume after an offline start, rebinding recycled rows, and the empty category
 * message. openShop takes a category id; in these tests category 12 gives five rows with the fifth
 * out of stock, and 13 gives none. row and badge read text from a laid-out row and from the cart
 * badge. reopenShop keeps the ActivityController so a test can pause and resume that same screen.
 */
package ba.pujanpujari.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopSubcategoryTest {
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
     * getChildAt indexes laid-out children, so the index matches the adapter position only while
     * the list is not scrolled.
     */
    private String row(int index, int viewId) {
        RecyclerView list = (RecyclerView) app.current.findViewById(R.id.common_recyclerview);
        return ((TextView) list.getChildAt(index).findViewById(viewId)).getText().toString();
    }

    private String badge() {
        return ((TextView) app.current.findViewById(R.id.cartcount)).getText().toString();
    }

    @Test
    public void stepperAddsIncreasesAndRemovesAtZeroWhileBadgeFollowsServer() {
        app.openShop("12");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Puja Samagri Kit") && screen.contains("Havan Samagri") && screen.contains("₹ 450"));
        RecyclerView list = (RecyclerView) app.current.findViewById(R.id.common_recyclerview);
        // Row 4 is out of stock: its label shows and the stepper is INVISIBLE rather than GONE, so
        // the row keeps its space.
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.tv_outofstock).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(4).findViewById(R.id.plusMinusLayout).getVisibility());

        app.clickRow(R.id.common_recyclerview, 0, R.id.text_add);
        assertEquals("1", badge());
        assertEquals("1", row(0, R.id.productCount));
        // The first plus makes 2; the next is clicked directly, without clickRow, so the animation
        // can be seen before any idle.
        app.clickRow(R.id.common_recyclerview, 0, R.id.plusButton);
        // The decor view gains one child while the flying copy is attached and loses it once the
        // animation ends, which idle(700) lets happen.
        ViewGroup decor = (ViewGroup) app.current.getWindow().getDecorView();
        int before = decor.getChildCount();
        list.getChildAt(0).findViewById(R.id.plusButton).performClick();
        assertEquals("the plus button's copy flies to the cart", before + 1, decor.getChildCount());
        app.idle(700);
        assertEquals(before, decor.getChildCount());
        assertEquals("3", row(0, R.id.productCount));
        // Count 3 with the badge still at 1: the badge counts the cart item, not its units.
        assertEquals("1", badge());

        // Three minuses take the count from 3 to 0; at zero the item leaves the cart, the badge
        // reads 0 and Add shows again.
        for (int i = 0; i < 3; i++) {
            app.clickRow(R.id.common_recyclerview, 0, R.id.minusButton);
        }
        assertEquals("0", badge());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.text_add).getVisibility());

        // After adding row 1 the cart shows only Marigold Garland, so the kit removed at zero was
        // not left in the cart.
        app.clickRow(R.id.common_recyclerview, 1, R.id.text_add);
        assertEquals("1", badge());
        app.click(R.id.cart);
        app.follow(2000);
        app.idle(700);
        screen = app.screen();
        assertTrue(screen, screen.contains("Marigold Garland") && !screen.contains("Puja Samagri Kit"));
    }

    @Test
    public void unitLabelOpensTheUnitDialogOnlyWithSeveralUnits() {
        app.openShop("12");
        // Before any tap the latest dialog is the list's progress dialog; tapping row 1's unit
        // label must leave it the latest, so no dialog opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        app.clickRow(R.id.common_recyclerview, 1, R.id.tv_selectunit);
        assertSame(progress, ShadowDialog.getLatestDialog());
        app.clickRow(R.id.common_recyclerview, 0, R.id.tv_selectunit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView units = (RecyclerView) dialog.findViewById(R.id.shop_dialog);
        // Row 0 has two units; picking the second closes the dialog and changes the row's label to
        // Large kit and its price to ₹ 850.
        assertEquals(2, units.getAdapter().getItemCount());
        units.getChildAt(1).performClick();
        app.idle(300);
        assertFalse(dialog.isShowing());
        assertEquals("Large kit", row(0, R.id.tv_selectunit));
        assertEquals("₹ 850", row(0, R.id.tv_shellingprice));
    }

    /** Opens the list as openShop does, keeping the screen's controller for its pause and resume. */
    private ActivityController<ShopSubcategory> reopenShop() {
        // setup() takes the activity through create, start and resume; current is set by hand
        // because the screen is built outside the driver.
        ActivityController<ShopSubcategory> shop = Robolectric.buildActivity(ShopSubcategory.class,
                new Intent(app.current, ShopSubcategory.class).putExtra("from", "main")).setup();
        app.current = shop.get();
        app.idle(700);
        return shop;
    }

    private int rows() {
        return ((RecyclerView) app.current.findViewById(R.id.common_recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void resumeReloadsTheListAfterAnOfflineStartAndEmptiesItForAnEmptyCategory() {
        app.openShop("12");
        ConnectivityManager connectivity = (ConnectivityManager) app.current.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the reopened screen does not load, and its list is left without
        // an adapter.
        network.setActiveNetworkInfo(null);
        ActivityController<ShopSubcategory> shop = reopenShop();
        assertEquals(null, ((RecyclerView) app.current.findViewById(R.id.common_recyclerview)).getAdapter());
        network.setActiveNetworkInfo(online);
        // Restoring the network and cycling pause and resume makes the screen load on resume: five
        // rows.
        shop.pause().resume();
        app.idle(700);
        assertEquals(5, rows());

        // Switching the stored city_category_id to 13 and resuming reloads for that empty
        // category: Coming soon shows and the old five rows are cleared.
        ClsGeneral.setPreferences(app.current, "city_category_id", "13");
        shop.pause().resume();
        app.idle(700);
        assertTrue(app.screen(), app.screen().contains("Coming soon"));
        assertEquals(0, rows());
    }

    @Test
    public void recycledRowShowsItsOwnStockAndDiscount() {
        app.openShop("12");
        app.row(R.id.common_recyclerview, 0);
        RecyclerView list = (RecyclerView) app.current.findViewById(R.id.common_recyclerview);
        // Each holder is rebound to another position, as a recycled holder would be. The
        // out-of-stock holder must drop its label and show the stepper for item 0, and holder 3
        // must show item 1's discount whatever it showed before.
        RecyclerView.ViewHolder kalash = list.findViewHolderForAdapterPosition(4);
        RecyclerView.ViewHolder havan = list.findViewHolderForAdapterPosition(3);
        list.getAdapter().bindViewHolder(kalash, 0);
        list.getAdapter().bindViewHolder(havan, 1);
        assertEquals(View.GONE, kalash.itemView.findViewById(R.id.tv_outofstock).getVisibility());
        assertEquals(View.VISIBLE, kalash.itemView.findViewById(R.id.plusMinusLayout).getVisibility());
        assertEquals(View.VISIBLE, havan.itemView.findViewById(R.id.tv_discount).getVisibility());
    }

    @Test
    public void emptyCategoryShowsComingSoon() {
        app.openShop("13");
        assertTrue(app.screen(), app.screen().contains("Coming soon"));
    }
}
