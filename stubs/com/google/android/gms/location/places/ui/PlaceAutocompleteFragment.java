/*
 * Stand-in for the Places SDK's PlaceAutocompleteFragment: a search row (search button, text box,
 * clear button) with the ids place_autocomplete_search_button, place_autocomplete_search_input and
 * place_autocomplete_clear_button of the app's resources. There is no places service to search:
 * a place is picked through selectPlace.
 */
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.location.places.Place;

public class PlaceAutocompleteFragment extends Fragment {

    private EditText searchInput;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton searchButton = new ImageButton(context);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        searchButton.setId(appId(context, "place_autocomplete_search_button"));
        searchInput = new EditText(context);
        searchInput.setId(appId(context, "place_autocomplete_search_input"));
        ImageButton clearButton = new ImageButton(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setId(appId(context, "place_autocomplete_clear_button"));
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setText(null);
            }
        });
        row.addView(searchButton);
        row.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(clearButton);
        return row;
    }

    private static int appId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the text of the search box.
     */
    public void setText(CharSequence text) {
        searchInput.setText(text);
    }

    /**
     * The user picks the place from the suggestions: its name fills the search box and the
     * listener is told.
     */
    public void selectPlace(Place place) {
        setText(place.getName());
        if (listener != null) {
            listener.onPlaceSelected(place);
        }
    }
}
