/*
 * Tests the product detail screen reached from the category 12 shop list: variant choice and its
 * price, booking up to stock with the stepper, and removal at zero. It also covers an item already
 * in the cart before the screen opens, dialogs after a reload fails, and an out-of-stock product.
 * The helpers read a view's text, its visibility, or the drawable resource behind a rating star.
 * tap idles after each click so the cart call's reply is applied before the next assertion; each
 * test opens the shop itself after setUp starts the server.
 */
package ba.pujanpujari.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopDescriptionTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return app.current.findViewById(id).getVisibility();
    }

    private void tap(int id) {
        app.click(id);
        app.idle(700);
    }

    /**
     * Robolectric records the resource a drawable was created from, so a filled star is told from
     * an empty one by resource id.
     */
    private int star(int id) {
        return shadowOf(app.current.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void chosenVariantIsBookedUpToItsStockAndRemovedAtZero() {
        app.openShop("12");
        app.clickRow(R.id.common_recyclerview, 2, 0);
        app.follow(2000);
        assertEquals(ShopDescription.class, app.current.getClass());
        assertEquals("Ghee Diya", text(R.id.tv_productName));
        assertEquals("99", text(R.id.tv_startprice));
        assertEquals(2, ((ViewPager) app.current.findViewById(R.id.pager_zoom)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) app.current.findViewById(R.id.dots)).getAdapter().getItemCount());
        // Fourth star filled and fifth not: Ghee Diya shows a rating of four.
        assertEquals(R.mipmap.ic_rating_color, star(R.id.image_fourth));
        assertTrue(R.mipmap.ic_rating_color != star(R.id.image_fifth));

        // The variant picker is a dialog; its list child 1 is the second variant, which changes
        // the label and the price from 99 to 225.
        app.click(R.id.tv_varient);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.shop_dialog)).getChildAt(1).performClick();
        app.idle(200);
        assertEquals("Pack of 25", text(R.id.tv_varient));
        assertEquals("225", text(R.id.tv_startprice));

        tap(R.id.text_booknow);
        // Book now adds one and two pluses make three; a fourth press leaves three and shows the
        // no-products toast, so this variant's stock is three.
        tap(R.id.plusButton);
        tap(R.id.plusButton);
        assertEquals("3", text(R.id.productCount));
        tap(R.id.plusButton);
        assertEquals("3", text(R.id.productCount));
        assertTrue(app.screen(), app.screen().endsWith("toast: No products available"));
        // The badge stays at 1 while the count is 3, so it counts the item, not its units.
        assertEquals("1", text(R.id.cartcount));

        // Three minuses take the count from 3 to 0; at zero the stepper hides, Book now returns,
        // and both the badge and the stored cart_count read 0.
        for (int i = 0; i < 3; i++) {
            tap(R.id.minusButton);
        }
        assertEquals(View.VISIBLE, shown(R.id.text_booknow));
        assertEquals(View.GONE, shown(R.id.productCount));
        assertEquals("0", text(R.id.cartcount));
        assertEquals("0", ClsGeneral.getPreferences(app.current, "cart_count"));

        // Booking again after the removal starts from 1, and the cart then lists the product with
        // one item.
        tap(R.id.text_booknow);
        assertEquals("1", text(R.id.productCount));
        app.click(R.id.cart);
        app.follow(2000);
        app.idle(700);
        assertEquals(MyCart.class, app.current.getClass());
        assertTrue(app.screen(), app.screen().contains("Ghee Diya") && app.screen().contains("Items : 1"));
    }

    @Test
    public void itemInTheCartBeforeTheScreenOpensIsRemovedWithMinus() {
        app.openShop("12");
        // The item goes into the cart through the driver before the list opens, so the detail
        // screen must start with count 1 it did not add itself.
        app.addProductToCart("504", "1");
        app.open(new Intent(app.current, ShopSubcategory.class).putExtra("from", "main"));
        app.clickRow(R.id.common_recyclerview, 2, 0);
        app.follow(2000);
        assertEquals("1", text(R.id.productCount));
        tap(R.id.minusButton);
        assertEquals(View.VISIBLE, shown(R.id.text_booknow));
        assertEquals("0", text(R.id.cartcount));
        // The server's cart for the 91-prefixed number is empty after the minus, so the removal
        // reached the server and not only the screen.
        assertEquals("[]", app.server.cart("91" + AppDriver.SEED_USER_MOBILE));
    }

    @Test
    public void reloadFailingAfterAnAddLeavesNoProgressOnScreen() throws Exception {
        app.openShop("12");
        app.clickRow(R.id.common_recyclerview, 2, 0);
        app.follow(2000);
        // A bare performClick without tap, so no idle runs: the add request goes out but its reply
        // is not yet applied.
        app.current.findViewById(R.id.text_booknow).performClick();
        Thread.sleep(1000); // the add is answered; its reply waits for the main looper
        // Stopping the server here makes the reload that follows the add fail.
        app.stopServer();
        app.idle(2000);
        // The count from the add still shows, and every dialog shown so far must be closed after
        // the failure.
        assertEquals("1", text(R.id.productCount));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void outOfStockUnitCannotBeBooked() {
        app.openShop("12");
        // Row 4 is the out-of-stock Brass Kalash; Book now must do nothing, so no stepper shows
        // and the badge stays 0.
        app.clickRow(R.id.common_recyclerview, 4, 0);
        app.follow(2000);
        assertEquals("Brass Kalash", text(R.id.tv_productName));
        assertEquals(View.VISIBLE, shown(R.id.tv_outofstock));
        assertEquals(View.GONE, shown(R.id.rl_rating));
        tap(R.id.text_booknow);
        assertEquals(View.GONE, shown(R.id.productCount));
        assertEquals("0", text(R.id.cartcount));
    }
}
