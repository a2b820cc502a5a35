package com.google.android.libraries.places.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

// STAND-IN for com.google.android.libraries.places:places (Google Places SDK, not served here).
// A search box: typing lists the places of the stand-in's own small list whose name or address
// contains the text; tapping one hands it to the PlaceSelectionListener with only the fields set
// through setPlaceFields.
public class AutocompleteSupportFragment extends Fragment {

    private static final List<Place> KNOWN_PLACES = Arrays.asList(
            known("1", "Mumbai", "Mumbai, Maharashtra, India", 19.0760, 72.8777),
            known("2", "Pune", "Pune, Maharashtra, India", 18.5204, 73.8567),
            known("3", "New Delhi", "New Delhi, Delhi, India", 28.6139, 77.2090),
            known("4", "Bengaluru", "Bengaluru, Karnataka, India", 12.9716, 77.5946),
            known("5", "Chennai", "Chennai, Tamil Nadu, India", 13.0827, 80.2707),
            known("6", "Hyderabad", "Hyderabad, Telangana, India", 17.3850, 78.4867),
            known("7", "Kolkata", "Kolkata, West Bengal, India", 22.5726, 88.3639),
            known("8", "Ahmedabad", "Ahmedabad, Gujarat, India", 23.0225, 72.5714));

    private List<Place.Field> placeFields = Collections.emptyList();
    private PlaceSelectionListener listener;
    private EditText searchInput;
    private LinearLayout results;

    public AutocompleteSupportFragment() {
    }

    private static Place known(String id, String name, String address, double lat, double lng) {
        return Place.builder().setId(id).setName(name).setAddress(address).setLatLng(new LatLng(lat, lng)).build();
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = new ArrayList<>(placeFields);
        return this;
    }

    public AutocompleteSupportFragment setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public AutocompleteSupportFragment setText(CharSequence text) {
        if (searchInput != null) searchInput.setText(text);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        searchInput = new EditText(context);
        searchInput.setHint("Search");
        searchInput.setSingleLine(true);
        root.addView(searchInput);
        results = new LinearLayout(context);
        results.setOrientation(LinearLayout.VERTICAL);
        root.addView(results);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatches(s.toString());
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchInput = null;
        results = null;
    }

    /** Places whose name or address contains the query, ignoring case; none for a blank query. */
    List<Place> search(String query) {
        List<Place> matches = new ArrayList<>();
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return matches;
        // Matches come in this list's order with no ranking, while the Places SDK widget shows
        // predictions from the Places service.
        for (Place place : KNOWN_PLACES) {
            if (place.getName().toLowerCase(Locale.ROOT).contains(q)
                    || place.getAddress().toLowerCase(Locale.ROOT).contains(q)) {
                matches.add(place);
            }
        }
        return matches;
    }

    private void showMatches(String query) {
        if (results == null) return;
        results.removeAllViews();
        for (Place place : search(query)) {
            TextView row = new TextView(results.getContext());
            row.setPadding(16, 16, 16, 16);
            row.setText(place.getName() + "\n" + place.getAddress());
            row.setOnClickListener(v -> select(place));
            results.addView(row);
        }
    }

    private void select(Place place) {
        if (results != null) results.removeAllViews();
        if (searchInput != null) searchInput.setText("");
        if (listener == null) return;
        Place.Builder picked = Place.builder();
        if (placeFields.contains(Place.Field.ID)) picked.setId(place.getId());
        if (placeFields.contains(Place.Field.NAME)) picked.setName(place.getName());
        if (placeFields.contains(Place.Field.ADDRESS)) picked.setAddress(place.getAddress());
        if (placeFields.contains(Place.Field.LAT_LNG)) picked.setLatLng(place.getLatLng());
        // onError is never called here, while the Places SDK widget reports failures and cancelled
        // searches through it.
        listener.onPlaceSelected(picked.build());
    }
}
