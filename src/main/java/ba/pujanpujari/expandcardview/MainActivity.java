/*
 * Shows a vertical RecyclerView of six identical strings through ExpandableRvMoreComplex, so each
 * string becomes an expandable card.
 */
package ba.pujanpujari.expandcardview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ba.pujanpujari.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ArrayList<String> items;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandcardview );

        items = new ArrayList<>();

        recyclerView = findViewById(R.id.main_recycler);
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the same list object as the items field, not a copy.
        recyclerView.setAdapter(new ExpandableRvMoreComplex(buildItems()));
    }

    /**
     * Appends to items, so it must run after items is created. Each call adds six more entries to
     * the same list.
     */
    private List<String> buildItems() {
       items.add("hfbsdjfa");
        items.add("hfbsdjfa");
        items.add("hfbsdjfa");
        items.add("hfbsdjfa");
        items.add("hfbsdjfa");
        items.add("hfbsdjfa");
        return items;
    }
}
