/*
 * Setup signs in, opens a puja list and taps one puja, so every test starts on that puja's details
 * screen with the default variant and language. The helpers find rows by their shown text with
 * AppDriver.rowWith, in the add-on list or in the latest dialog, and idle briefly after each tap
 * so price and total labels update. Some tests first change server state through app.api, buying
 * up a unit and placing the order, to see how the screen handles stock that has run out. Other
 * tests book through the date dialog and check the cart badge, the cart and the server's order
 * list.
 */
package ba.pujanpujari.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PujaDetailsTest {
    private final AppDriver app = new AppDriver();

    /** Signs in, opens Kolkata's puja list from the home screen and taps Satyanarayan Puja. */
    @Before
    public void setUp() throws Exception {
        // The server has to run before signIn and before the list loads.
        app.startServer();
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.openPujaList("11", "1");
        AppDriver.rowWith(app.current.findViewById(R.id.common_recyclerview), "Satyanarayan Puja").performClick();
        // follow waits up to 5000 ms for the details screen, and the longer idle lets images and
        // add-ons load.
        app.follow(5000);
        app.idle(1000);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    /** Taps a view of the add-on row that shows this product. */
    private void tapAddOn(String name, int id) {
        AppDriver.rowWith(app.current.findViewById(R.id.unit_recyclerview), name).findViewById(id).performClick();
        app.idle(100);
    }

    private List<String> addOn(String name) {
        return AppDriver.texts(AppDriver.rowWith(app.current.findViewById(R.id.unit_recyclerview), name));
    }

    /** Taps the row of the last dialog's list that shows this text. */
    private void pick(int listId, String text) {
        // Only the most recent dialog is read, so it must already be open.
        AppDriver.rowWith(ShadowDialog.getLatestDialog().findViewById(listId), text).performClick();
        app.idle(100);
    }

    @Test
    public void detailsShowImagesLanguagesAndTheChosenVariantsPrices() {
        assertEquals(PujaDetails.class, app.current.getClass());
        String screen = app.screen();
        assertTrue(screen, screen.contains("Satyanarayan Puja, Puja of Lord Vishnu for peace and prosperity at home., Read more, "
                + "Language, Bengali, Hindi, Price, ₹ 1200, ₹ 1500, Basic (1.5 hours)"));
        // The starting total is the Basic variant's sell price for one purohit.
        assertEquals("₹ 1200", text(R.id.total_amount));
        TextView actual = app.current.findViewById(R.id.tv_actualprice);
        // The actual price is struck through to set 1500 against the selling price of 1200.
        assertTrue((actual.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Three images, three dots; a dot shows its image.
        ViewPager pager = app.current.findViewById(R.id.pager_zoom);
        RecyclerView dots = app.current.findViewById(R.id.dots);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getAdapter().getItemCount());
        dots.getChildAt(2).performClick();
        // Tapping the third dot moves the pager to index 2.
        assertEquals(2, pager.getCurrentItem());

        app.click(R.id.tv_varient);
        // The variant dialog lists each name with its actual price.
        assertEquals("[Basic (1.5 hours)   -   1500, Grand (3 hours)   -   2500]",
                AppDriver.texts(ShadowDialog.getLatestDialog().findViewById(R.id.shop_dialog)).toString());
        pick(R.id.shop_dialog, "Grand (3 hours)   -   2500");
        // Grand sells for 2100 against an actual 2500, and the total follows the chosen variant.
        assertEquals("₹ 2100 ₹ 2500 Grand (3 hours) ₹ 2100",
                text(R.id.sell_price) + " " + text(R.id.tv_actualprice) + " " + text(R.id.tv_varient) + " " + text(R.id.total_amount));

        AppDriver.rowWith(app.current.findViewById(R.id.rv_language), "Hindi").performClick();
        // Changing the language resets the variant to Basic, which costs 1300 in Hindi.
        assertEquals("₹ 1300 Basic (1.5 hours) ₹ 1300", text(R.id.sell_price) + " " + text(R.id.tv_varient) + " " + text(R.id.total_amount));

        app.click(R.id.buttonReadmore);
        // Read more opens an alert with the title and the long description.
        assertTrue(AppDriver.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("Satyanarayan Puja", "Katha and mantras read in Bengali.")));
    }

    @Test
    public void addOnRowsChangeTheirQuantityUnitAndTheTotal() {
        tapAddOn("Puja Samagri Kit", R.id.text_add);
        // After ADD, the row shows a count of 1.
        assertTrue(addOn("Puja Samagri Kit").contains("1"));
        assertEquals("₹ 1650", text(R.id.total_amount));
        tapAddOn("Puja Samagri Kit", R.id.cart_plus_button);
        // 1200 plus one kit at 450 gives 1650, and plus makes two kits for 2100; minus goes back
        // to 1650.
        assertEquals("₹ 2100", text(R.id.total_amount));
        tapAddOn("Puja Samagri Kit", R.id.cart_minus_button);
        assertEquals("₹ 1650", text(R.id.total_amount));

        tapAddOn("Ghee Diya", R.id.tv_varient);
        pick(R.id.shop_dialog, "Pack of 25   -   250");
        // Picking another unit changes the row's unit label and price and shows ADD again.
        assertTrue(addOn("Ghee Diya").containsAll(Arrays.asList("₹ 225", "Pack of 25", "ADD")));
    }

    @Test
    public void aSoldOutUnitShowsOutOfStockAndAnotherUnitOfTheRowCanBeAddedAgain() throws Exception {
        // Through the API the seed user takes the 3 packs of unit 505 and places the order cash on
        // delivery, which leaves none on the server.
        app.api("addToCartForProduct", "product_unit_id=505&quantity=3");
        app.api("updateDeliveryAddress?address_id=301", null);
        app.api("cashOnDelivery", null);
        // Reopening with the same intent reloads the stock that the screen shows.
        app.open(app.current.getIntent());
        app.idle(1000);
        tapAddOn("Ghee Diya", R.id.tv_varient);
        pick(R.id.shop_dialog, "Pack of 25   -   250");
        assertTrue(addOn("Ghee Diya").contains("Out of stock") && !addOn("Ghee Diya").contains("ADD"));
        tapAddOn("Ghee Diya", R.id.tv_varient);
        pick(R.id.shop_dialog, "Pack of 10   -   120");
        // A sold-out unit shows Out of stock in place of ADD, and picking a unit that is in stock
        // brings ADD back.
        assertTrue(addOn("Ghee Diya").contains("ADD") && !addOn("Ghee Diya").contains("Out of stock"));
    }

    @Test
    public void purohitCountNeverGoesBelowOne() {
        app.click(R.id.cart_minus_button);
        // Minus at 1 leaves 1, and two plus taps then one minus end at 2.
        assertEquals("1", text(R.id.cart_product_count));
        app.click(R.id.cart_plus_button);
        app.click(R.id.cart_plus_button);
        app.click(R.id.cart_minus_button);
        assertEquals("2", text(R.id.cart_product_count));
    }

    @Test
    public void addToCartBooksTheChosenDayVariantPurohitsAndAddOns() throws Exception {
        app.click(R.id.tv_varient);
        pick(R.id.shop_dialog, "Grand (3 hours)   -   2500");
        tapAddOn("Puja Samagri Kit", R.id.text_add);
        // Second purohit.
        app.click(R.id.cart_plus_button);
        app.click(R.id.addTocart);
        Dialog date = ShadowDialog.getLatestDialog();
        // Tomorrow's cell: the grid starts on the Sunday on or before the 1st.
        Calendar day = Calendar.getInstance();
        int today = day.get(Calendar.DAY_OF_MONTH);
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Example: if the 1st falls on a Wednesday, DAY_OF_WEEK is 4, so three blank cells come
        // first and the 1st is cell 3; day d is then cell 2 + d, and tomorrow is cell 3 + today.
        int cell = day.get(Calendar.DAY_OF_WEEK) - 1 + today;
        ((RecyclerView) date.findViewById(R.id.calendar_grid)).getChildAt(cell).performClick();
        ((TextView) date.findViewById(R.id.et_pujatiming)).setText("After 7 am");
        date.findViewById(R.id.sumbitButtonDialog).performClick();
        // Submitting the dialog sends the booking with the add-on, and the idle waits for the
        // reply.
        app.idle(1500);
        assertEquals("2", text(R.id.cartcount));
        // The badge and the stored count both become 2, one for the puja and one for the kit.
        assertEquals("2", ClsGeneral.getPreferences(app.current, "cart_count"));

        app.click(R.id.cart);
        app.follow(5000);
        app.idle(1000);
        String cart = app.screen();
        assertTrue(cart, cart.contains("Satyanarayan Puja") && cart.contains("Puja Samagri Kit"));
        // The date and timing show on the order.
        app.api("updateDeliveryAddress?address_id=301", null);
        app.api("cashOnDelivery", null);
        day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Placing the order puts it in listMyOrders, whose raw JSON is then searched for the
        // booked date, two purohits, the timing note and the variant.
        String orders = app.api("listMyOrders", null);
        String booked = "\"booking_date\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + "\"";
        for (String field : new String[] {booked, "\"purohit_count\":\"2\"", "\"user_comment\":\"After 7 am\"", "Grand (3 hours)"}) {
            assertTrue(orders, orders.contains(field));
        }
    }

    @Test
    public void addToCartRefusedByTheServerShowsItsMessage() throws Exception {
        // The badge before the refused add, to check that it stays the same.
        String badge = text(R.id.cartcount);
        // Meanwhile the last packs of 25 diyas are sold.
        app.api("addToCartForProduct", "product_unit_id=505&quantity=3");
        app.api("updateDeliveryAddress?address_id=301", null);
        app.api("cashOnDelivery", null);
        tapAddOn("Ghee Diya", R.id.tv_varient);
        pick(R.id.shop_dialog, "Pack of 25   -   250");
        tapAddOn("Ghee Diya", R.id.text_add);
        app.click(R.id.addTocart);
        ShadowDialog.getLatestDialog().findViewById(R.id.sumbitButtonDialog).performClick();
        app.idle(1500);
        // The chosen pack is sold out, so the server refuses the add, its message shows as a
        // toast, and the badge keeps its earlier value.
        assertEquals("Ghee Diya (Pack of 25) is out of stock", ShadowToast.getTextOfLatestToast());
        assertEquals(badge, text(R.id.cartcount));
    }
}
