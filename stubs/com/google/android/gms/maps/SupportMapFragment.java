package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

// STAND-IN for com.google.android.gms:play-services-maps (Maps cannot run here). Instead of map
// tiles the view lists the camera position and one row per marker; tapping a row taps the marker.
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(this::render);
    private TextView cameraView;
    private LinearLayout markerList;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /** The callback runs on the main thread once the map is ready, as with the real fragment. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        cameraView = new TextView(context);
        root.addView(cameraView);
        markerList = new LinearLayout(context);
        markerList.setOrientation(LinearLayout.VERTICAL);
        root.addView(markerList);
        render();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cameraView = null;
        markerList = null;
    }

    private void render() {
        if (markerList == null) return;
        cameraView.setText(map.getCameraPosition().toString());
        markerList.removeAllViews();
        for (Marker marker : map.markers()) {
            TextView row = new TextView(markerList.getContext());
            row.setPadding(16, 16, 16, 16);
            row.setText(marker.isInfoWindowShown()
                    ? marker.getTitle() + "\n" + marker.getPosition()
                    : marker.getTitle());
            row.setOnClickListener(v -> map.tapMarker(marker));
            markerList.addView(row);
        }
    }
}
