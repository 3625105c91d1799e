/*
 * Builds a form inside linearLayoutForm at runtime. Each row holds a Remove button plus one
 * EditText per question, with the question's field name as the hint. add() starts a new form: it
 * creates the first row at once and makes the given button append another row on every click.
 * display() makes a button show a Toast with every nonblank entry of the rows still shown. The
 * input list, lastInput and rowCount are static, so they are shared by all callers; add() clears
 * them, so they hold only the latest form.
 */
package ba.pujanpujari.dummy;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.model.TempleServiceFormQuestion;

import java.util.ArrayList;
import java.util.List;

public class MyLayoutOperation {

    /**
     * Holds each EditText in creation order: rows in the order they were added, and questions
     * within a row in list order.
     */
    static List<EditText> inputs = new ArrayList<EditText>();
    static EditText lastInput;
    /**
     * Number of rows currently in the form. The Remove button never lets it drop below one.
     */
    static int rowCount;

    public static void add(final Activity activity, final Button button, final ArrayList<TempleServiceFormQuestion> mFormList) {


        final LinearLayout formLayout = activity.findViewById(R.id.linearLayoutForm);
        inputs.clear();
        lastInput = null;
        rowCount = 0;
        addFormRow(activity, button, formLayout, mFormList);

        // This replaces any click listener already set on the button, so each click adds exactly
        // one row.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addFormRow(activity, button, formLayout, mFormList);
            }
        });
    }

    private static void addFormRow(final Activity activity, final Button button, final LinearLayout formLayout, ArrayList<TempleServiceFormQuestion> mFormList) {

        // The row is inflated with no parent, so the root layout parameters from the row XML are
        // not applied. That is why they are set explicitly on the next line.
        final LinearLayout row = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dummytwo_row, null);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        final List<EditText> rowInputs = new ArrayList<EditText>();
        Button removeButton = new Button(activity);
        removeButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        removeButton.setText("Remove");
        removeButton.setGravity(Gravity.RIGHT);
        // Removal works only while more than one row exists. With rowCount at 1, a click does
        // nothing, so the form always keeps one row.
        removeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rowCount > 1) {
                    formLayout.removeView(row);
                    inputs.removeAll(rowInputs);
                    rowCount--;
                }

            }
        });
        row.addView(removeButton);
        // Wraps one EditText in its own vertical layout for each question. With an empty question
        // list, a row holds only the Remove button.
        for (int i = 0; i < mFormList.size(); i++) {

            LinearLayout ll = new LinearLayout(activity);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            lastInput = new EditText(activity);
            inputs.add(lastInput);
            rowInputs.add(lastInput);
            lastInput.setHint(mFormList.get(i).getField_name());
            LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lastInput.setLayoutParams(etParam);
            ll.addView(lastInput);
            row.addView(ll);


        }
        formLayout.addView(row);
        rowCount++;
    }

    public static void display(final Activity activity, Button button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<String> entries = new ArrayList<>();
                for (int i = 0; i < inputs.size(); i++) {
                    // Entries that are blank after trimming are skipped, but kept entries are
                    // added untrimmed, so "  a " is shown as "  a ".
                    if (inputs.get(i).getText().toString().trim().length() > 0) {
                        entries.add(inputs.get(i).getText().toString());
                    }

                }
                // ArrayList.toString formats the entries as a bracketed, comma-separated list, for
                // example "[a, b]".
                Toast.makeText(activity.getApplicationContext(), entries.toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
