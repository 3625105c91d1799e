/*
 * Robolectric tests drive the cart screen through AppDriver against a local server that is started
 * before each test and stopped after it, with the seed user signed in first. Each test seeds the
 * cart with AppDriver's add calls and opens the cart from the home drawer. It then reads rows and
 * totals, or taps plus, minus and remove buttons and waits after each tap so the reply is drawn.
 * openCart, checkoutWithSavedAddress, text and tomorrow are public and static and work with any
 * AppDriver, while row and tap read from app.current and expect it to be the cart.
 */
package ba.pujanpujari.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.payment.PaymentPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCartTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and no screen
     * state carries over.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        // The server has to be up before signIn, which talks to it.
        app.startServer();
        app.signIn(AppDriver.SEED_USER_MOBILE);
    }

    @After
    public void stop() {
        app.stopServer();
    }

    public static String tomorrow() {
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the add calls take as the
        // booking date.
        return LocalDate.now().plusDays(1).toString();
    }

    /** The home's drawer "Cart". */
    public static void openCart(AppDriver app) {
        app.click(R.id.text_cart);
        // follow makes the started cart screen app.current for the callers, and the short idle
        // lets its list load.
        app.follow(3000);
        app.idle(500);
    }

    /** Place order, then the saved address (seed address 301) in the address dialog. */
    public static void checkoutWithSavedAddress(AppDriver app) {
        // Place order opens the address dialog, and the idle lets it show before getLatestDialog
        // reads it.
        app.click(R.id.sumbitButton);
        app.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The saved address is expected as the dialog list's first child, and its joined text is
        // checked before the tap so a wrong row fails here rather than on the payment screen.
        View saved = ((RecyclerView) dialog.findViewById(R.id.common_recyclerview)).getChildAt(0);
        assertEquals("Home 12 Lake Road, Kalighat, KolkataFlat 3BNear Lake Mall ", text(saved));
        saved.performClick();
        // Tapping the address moves on to the next screen, which the caller reads from
        // app.current.
        app.follow(3000);
    }

    public static String text(View view) {
        // Joins, depth first, the text of every shown TextView under the view, each followed by
        // one space, so a row with a name label and a price label gives "name price " with a
        // trailing space. Non-text views add nothing themselves, and a hidden TextView is skipped,
        // which is how the expected strings tell a shown Remove button from a hidden one.
        String text = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + " " : "";
        // The condition rechecks instanceof on each pass, so a view that is not a ViewGroup runs
        // no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /** The cart row of the item, scrolled to as the user would. */
    private View row(String name) {
        RecyclerView rows = app.current.findViewById(R.id.common_recyclerview);
        // Positions are tried in order and the first row whose text starts with the name wins.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling lays the position out, because
            // findViewHolderForAdapterPosition only finds holders that are bound.
            rows.scrollToPosition(i);
            app.idle(50);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (text(row).startsWith(name)) {
                return row;
            }
        }
        // The failure message carries the whole screen text, so it shows what the cart did list.
        throw new AssertionError(name + " not in " + app.screen());
    }

    private void tap(String rowName, int id) {
        // The row is looked up afresh on each call, and the 800 ms idle waits for the server reply
        // and the redraw.
        row(rowName).findViewById(id).performClick();
        app.idle(800);
    }

    private String shown(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    @Test
    public void cartListsItemsWithTotals() {
        app.addProductToCart("501", "2");
        app.addPujaToCart("1111", tomorrow(), "1");
        app.addTempleServiceToCart("803", tomorrow());
        openCart(app);
        assertEquals(MyCart.class, app.current.getClass());
        // The count is three although the kit line holds quantity 2, so it counts cart lines, not
        // units.
        assertEquals("Items : 3", shown(R.id.totalcart));
        // 2351 is 900 for two kits, plus 1200 for the puja, plus 251 for the temple service.
        assertEquals("Total : \u20B9 2351", shown(R.id.totalcartamount));
        assertEquals("\u20B9 2351", shown(R.id.totalpayableAmount));
        // 470 is 20 percent of 2351, which is 470.2 with the fraction dropped.
        assertEquals("\u20B9 470", shown(R.id.advancedPayableAmount));
        assertEquals("Puja Samagri Kit \u20b9 900 Qty 2 ", text(row("Puja Samagri Kit")));
        assertEquals("Satyanarayan Puja \u20b9 1200 Purohit 1 ", text(row("Satyanarayan Puja")));
        assertEquals("Prasad Box \u20b9 251 Qty 1 Remove ", text(row("Prasad Box")));

        RecyclerView rows = app.current.findViewById(R.id.common_recyclerview);
        int kit = rows.getChildAdapterPosition(row("Puja Samagri Kit"));
        RecyclerView.ViewHolder temple = rows.getChildViewHolder(row("Prasad Box")), puja = rows.getChildViewHolder(row("Satyanarayan Puja"));
        // The holders that showed the temple row with Remove and the puja row with Purohit are
        // bound again to the kit's position, as recycled views would be. Both must then show only
        // the kit's text and the plus-minus controls, so binding has to undo whatever the other
        // row types changed.
        rows.getAdapter().bindViewHolder(temple, kit);
        rows.getAdapter().bindViewHolder(puja, kit);
        assertEquals("Puja Samagri Kit \u20b9 900 Qty 2 ", text(temple.itemView));
        assertEquals("Puja Samagri Kit \u20b9 900 Qty 2 ", text(puja.itemView));
        assertEquals(View.VISIBLE, temple.itemView.findViewById(R.id.plusminusLayout).getVisibility());
    }

    @Test
    public void emptyCartShowsNoItems() {
        openCart(app);
        // With nothing in the cart, the empty placeholder shows and the bottom bar with the totals
        // is gone.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.ll_nocart).getVisibility());
        assertEquals(View.GONE, app.current.findViewById(R.id.bottobView).getVisibility());
    }

    @Test
    public void plusAndMinusChangeQuantityAndPurohits() {
        app.addProductToCart("501", "2");
        app.addPujaToCart("1111", tomorrow(), "1");
        openCart(app);
        tap("Puja Samagri Kit", R.id.cart_plus_button);
        // Two kits cost 900, so one kit is 450 and three are 1350.
        assertEquals("Puja Samagri Kit \u20b9 1350 Qty 3 ", text(row("Puja Samagri Kit")));
        tap("Satyanarayan Puja", R.id.cart_plus_button);
        assertEquals("Satyanarayan Puja \u20b9 1701 Purohit 2 ", text(row("Satyanarayan Puja")));
        tap("Puja Samagri Kit", R.id.cart_minus_button);
        // Back to two kits, the total is 900 plus the puja's 1701, which gives 2601.
        assertEquals("\u20B9 2601", shown(R.id.totalpayableAmount));
    }

    @Test
    public void moreThanTheStockShowsTheServersMessage() {
        app.addProductToCart("505", "3");
        openCart(app);
        tap("Ghee Diya", R.id.cart_plus_button);
        // The server allows only 3 of unit 505, all already in the cart, so one more is refused
        // and its message is the last toast in the screen text.
        assertTrue(app.screen(), app.screen().endsWith("toast: Only 3 of Ghee Diya (Pack of 25) left in stock"));
    }

    @Test
    public void minusAtOneAndRemoveTakeItemsOut() {
        app.addProductToCart("504", "1");
        app.addPujaToCart("1111", tomorrow(), "1");
        app.addTempleServiceToCart("803", tomorrow());
        openCart(app);
        // Minus on a count of 1 takes the puja out of the cart instead of showing 0.
        tap("Satyanarayan Puja", R.id.cart_minus_button);
        assertEquals("Items : 2", shown(R.id.totalcart));
        // The temple service has no quantity controls, only Remove.
        tap("Prasad Box", R.id.removetemple);
        assertEquals("Items : 1", shown(R.id.totalcart));
        tap("Ghee Diya", R.id.cart_minus_button);
        // Removing the last item brings back the empty placeholder.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.ll_nocart).getVisibility());
    }

    @Test
    public void placeOrderWithSavedAddressOpensPayment() {
        app.addProductToCart("501", "2");
        openCart(app);
        checkoutWithSavedAddress(app);
        assertEquals(PaymentPage.class, app.current.getClass());
        Intent extras = app.current.getIntent();
        // For a cart of two kits alone, the expected amount payable is 900 and the advance is 180,
        // which is 20 percent of 900.
        assertEquals("normal yes no 20 \u20B9 900 \u20B9 180", extras.getStringExtra("from") + " " + extras.getStringExtra("mix") + " "
                + extras.getStringExtra("temple") + " " + extras.getStringExtra("advance_percentage") + " "
                + extras.getStringExtra("totalpayable") + " " + extras.getStringExtra("advancepayable"));
        // The order id only has to be non-empty, since the server assigns it.
        assertTrue(extras.getStringExtra("order_id").length() > 0);
    }
}
