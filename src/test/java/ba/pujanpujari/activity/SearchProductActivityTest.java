/*
 * Drives the home screen's search bar into SearchProductActivity and checks how results split
 * between a product list and a puja list. Every test goes through search, which signs in, stores
 * city_id, opens the search screen, submits the key through the keyboard's search action and
 * waits. A product hit is followed through its shop list to the detail screen and its stepper. A
 * puja hit is followed into its puja list, and a key with no match must leave both lists empty and
 * end on the no-products toast.
 */
package ba.pujanpujari.activity;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchProductActivityTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** From the home's search bar (the Kolkata home has stored "city_id" 1), searches key. */
    private void search(String key) {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // Stored after signIn and before the search bar is tapped, so the value is in place when
        // the search screen opens.
        ClsGeneral.setPreferences(app.current, "city_id", "1");
        app.click(R.id.rl_search);
        app.follow(2000);
        assertEquals(SearchProductActivity.class, app.current.getClass());
        app.type(R.id.et_search, key);
        ((EditText) app.current.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.idle(700);
    }

    /**
     * Counts adapter items rather than child views, so rows that were never laid out still count.
     */
    private int rows(int id) {
        return ((RecyclerView) app.current.findViewById(id)).getAdapter().getItemCount();
    }

    private void tap(int id) {
        app.click(id);
        app.idle(700);
    }

    @Test
    public void productFoundOpensTheShopListAndDetailsInSearchMode() {
        search("samagri");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Products") && screen.contains("Puja Samagri Kit") && screen.contains("Havan Samagri"));
        assertEquals(2, rows(R.id.rv_product));

        // Row 1 is Havan Samagri; the shop list that opens for it holds just that one product, as
        // the count below checks.
        app.clickRow(R.id.rv_product, 1, 0);
        app.follow(2000);
        assertEquals(ShopSubcategory.class, app.current.getClass());
        assertEquals(1, rows(R.id.common_recyclerview));
        assertTrue(app.screen(), app.screen().contains("Havan Samagri"));

        app.clickRow(R.id.common_recyclerview, 0, 0);
        app.follow(2000);
        assertEquals(ShopDescription.class, app.current.getClass());
        // Booking sets the badge to 1; minus at count 1 takes it to 0, removing the item so Add to
        // Cart shows again.
        tap(R.id.text_booknow);
        assertEquals("1", ((TextView) app.current.findViewById(R.id.cartcount)).getText().toString());
        tap(R.id.minusButton);
        assertEquals("0", ((TextView) app.current.findViewById(R.id.cartcount)).getText().toString());
        assertTrue(app.screen(), app.screen().contains("Add to Cart"));
    }

    @Test
    public void pujaFoundOpensThePujaListInSearchMode() {
        search("lakshmi");
        // "lakshmi" matches no product and one puja; both counts are checked so a puja never shows
        // in the product list.
        assertEquals(0, rows(R.id.rv_product));
        assertEquals(1, rows(R.id.rv_puja));
        app.clickRow(R.id.rv_puja, 0, 0);
        app.follow(2000);
        assertEquals(PujaSubCategory.class, app.current.getClass());
        assertTrue(app.screen(), app.screen().contains("Lakshmi"));
    }

    @Test
    public void noMatchShowsNoProductsMessage() {
        search("xyz");
        assertEquals(0, rows(R.id.rv_product) + rows(R.id.rv_puja));
        // The toast is checked at the end of the screen text, so it must be the last thing
        // screen() reports after the search.
        assertTrue(app.screen(), app.screen().endsWith("toast: No products available"));
    }
}
