/*
 * Tests a city's puja list for a category: its rows and rating stars, the cart icon, a category
 * with no pujas, and the language and puja filters. Each filter is a dialog opened from a card.
 * The filter helper taps one row, closes the dialog with the cross, which reloads the list, and
 * idles for the reply. It returns the tapped row so a test can read its check state after the
 * dialog is closed.
 */
package ba.pujanpujari.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PujaSubCategoryTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
        app.signIn(AppDriver.SEED_USER_MOBILE);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** Opens the filter behind the card, taps the row that shows the text and closes it with its cross. */
    private View filter(int cardId, String text) {
        app.click(cardId);
        Dialog filter = ShadowDialog.getLatestDialog();
        // The row is matched by its shown text within the dialog's own list.
        View row = AppDriver.rowWith(filter.findViewById(R.id.common_recyclerview), text);
        row.performClick();
        filter.findViewById(R.id.cross_icon).performClick();
        app.idle(1000);
        return row;
    }

    @Test
    public void listShowsTheCategorysPujasAndTheCartIconOpensMyCart() {
        app.openPujaList("11", "1");
        String screen = app.screen();
        // The title bar shows the stored cart count next to the heading.
        assertTrue(screen, screen.contains("Puja, " + ClsGeneral.getPreferences(app.current, "cart_count") + ", Satyanarayan Puja, "
                + "Puja of Lord Vishnu for peace and prosperity at home., ₹ 1200"));
        assertTrue(screen, screen.contains("Griha Pravesh Puja") && screen.contains("₹ 3100") && screen.contains("Lakshmi Puja"));
        assertFalse(screen, screen.contains("Rudrabhishek"));
        // Satyanarayan is rated 4: four coloured stars.
        View row = AppDriver.rowWith(app.current.findViewById(R.id.common_recyclerview), "Satyanarayan Puja");
        // The stars take the coloured drawable up to the rating, so the fourth star is coloured
        // and the fifth is not.
        assertEquals(R.mipmap.ic_rating_color, shadowOf(row.findViewById(R.id.image_fourth).getBackground()).getCreatedFromResId());
        assertNotEquals(R.mipmap.ic_rating_color, shadowOf(row.findViewById(R.id.image_fifth).getBackground()).getCreatedFromResId());

        app.click(R.id.cart);
        assertEquals(MyCart.class, app.follow(5000).getClass());
    }

    @Test
    public void aCategoryWithoutPujasShowsNoProducts() {
        app.openPujaList("31", "3");
        assertEquals("No products available", ShadowToast.getTextOfLatestToast());
        // With no pujas, the reply shows a toast and no adapter is set on the list.
        assertNull(((RecyclerView) app.current.findViewById(R.id.common_recyclerview)).getAdapter());
    }

    @Test
    public void languageFilterReloadsTheCitysPujasInThatLanguageAndTapsOpenThem() {
        app.openPujaList("11", "1");
        filter(R.id.cv_language, "Sanskrit");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Griha Pravesh Puja"));
        // The Sanskrit filter keeps only pujas offered in that language.
        assertFalse(screen, screen.contains("Satyanarayan Puja") || screen.contains("Rudrabhishek"));

        AppDriver.rowWith(app.current.findViewById(R.id.common_recyclerview), "Griha Pravesh Puja").performClick();
        app.follow(5000);
        assertEquals(PujaDetails.class, app.current.getClass());
        // A tapped row opens details titled with that row's puja.
        assertEquals("Griha Pravesh Puja", ((TextView) app.current.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void pujaFilterChecksARowOfTheListItShowsAfterALongerListsChoice() {
        app.openPujaList("11", "1");
        filter(R.id.cv_puja, "Lakshmi Puja");
        filter(R.id.cv_language, "Sanskrit");
        // The shorter list's own row is checked; the filter's close reloads every puja.
        assertTrue(((CheckBox) filter(R.id.cv_puja, "Griha Pravesh Puja")).isChecked());
        String screen = app.screen();
        // After the close, the list shows pujas beyond the Sanskrit one.
        assertTrue(screen, screen.contains("Satyanarayan Puja") && screen.contains("Lakshmi Puja"));
    }
}
