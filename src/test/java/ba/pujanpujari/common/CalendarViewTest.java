/*
 * Tests the date dialog opened by Add to cart on Lakshmi Puja. It checks the header month, that
 * only one cell stays highlighted after cells are reused, and that the 42-cell grid places the 1st
 * by its weekday from a Sunday start. The arrows must move one month at a time. The expected
 * months come from the current date through Calendar, so the test holds whatever month it runs in.
 */
package ba.pujanpujari.common;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** The puja's date dialog: the month grid from its Sunday, moved by the arrows. */
    @Test
    public void monthGridStartsOnTheSundayBeforeThe1stAndArrowsMoveByAMonth() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.openPujaList("11", "1");
        // rowWith finds the puja's row by its text, not by position, so the list order does not
        // matter.
        AppDriver.rowWith(app.current.findViewById(R.id.common_recyclerview), "Lakshmi Puja").performClick();
        app.follow(5000);
        app.click(R.id.addTocart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView header = dialog.findViewById(R.id.calendar_date_display);
        RecyclerView grid = dialog.findViewById(R.id.calendar_grid);
        // The expected header uses the same pattern in the default locale, so month names match
        // what the dialog shows.
        SimpleDateFormat format = new SimpleDateFormat("MMM yyyy");
        Calendar month = Calendar.getInstance();
        // Set to the 1st so that DAY_OF_WEEK in the loop below gives the weekday of the month's
        // first day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(format.format(month.getTime()), header.getText().toString());
        // Taps on the last cell, then on tomorrow: only tomorrow stays highlighted, though the
        // grid reuses the cells it had.
        int today = highlighted(grid).get(0);
        // Cell 41 is the last of the 6 by 7 grid.
        grid.getChildAt(41).performClick();
        app.idle(100);
        grid.getChildAt(today + 1).performClick();
        app.idle(100);
        assertEquals(Collections.singletonList(today + 1), highlighted(grid));
        // On to a month whose 1st is a Saturday: the 1st stands in the first row's last cell.
        do {
            dialog.findViewById(R.id.calendar_next_button).performClick();
            app.idle(100);
            month.add(Calendar.MONTH, 1);
        } while (month.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY);
        assertEquals(format.format(month.getTime()), header.getText().toString());
        // 42 cells, six rows of seven, whatever the month's length.
        assertEquals(42, grid.getAdapter().getItemCount());
        assertEquals("1", AppDriver.texts(grid.getChildAt(6)).get(0));
        assertEquals("2", AppDriver.texts(grid.getChildAt(7)).get(0));

        // Going back one month must bring the header back in step with month.
        dialog.findViewById(R.id.calendar_prev_button).performClick();
        month.add(Calendar.MONTH, -1);
        assertEquals(format.format(month.getTime()), header.getText().toString());
    }

    /** The grid cells whose highlight circle shows. */
    private static List<Integer> highlighted(RecyclerView grid) {
        List<Integer> cells = new ArrayList<>();
        // Scans laid-out child views, so an index here is a cell position only while all 42 cells
        // are laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.datebackImg).getVisibility() == View.VISIBLE) {
                cells.add(i);
            }
        }
        return cells;
    }
}
