/*
 * A single Robolectric test opens this package's MainActivity with no server and checks the card
 * list, which has six items. Each card's expandable layout starts GONE. Its button toggles that
 * one card between GONE and VISIBLE and leaves the other cards alone.
 */
package ba.pujanpujari.expandcardview;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cardsExpandAndCollapseOnTheirButton() {
        AppDriver app = new AppDriver();
        app.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView cards = app.current.findViewById(R.id.main_recycler);
        assertEquals(6, cards.getAdapter().getItemCount());
        // Child 0 is the first card the RecyclerView has laid out; the test keeps this same view
        // for every later check.
        View card = cards.getChildAt(0);
        View items = card.findViewById(R.id.expandableLayout);
        assertEquals(View.GONE, items.getVisibility());

        card.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, items.getVisibility());
        // The expanded layout holds five child views.
        assertEquals(5, ((android.view.ViewGroup) items).getChildCount());
        // Expanding the first card must not open the second.
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.expandableLayout).getVisibility());

        // A second click on the same button collapses the card again.
        card.findViewById(R.id.button).performClick();
        assertEquals(View.GONE, items.getVisibility());
    }
}
