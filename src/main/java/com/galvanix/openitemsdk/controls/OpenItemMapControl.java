/*
 * Hosts a Google Maps MapView inside an inflated layout and shows the device's current position as
 * a line of text beneath it. init builds the view, and loadMap requests the map asynchronously.
 * Once location permission is granted, onMapReady installs a listener that recenters and zooms the
 * camera and passes each fix to gotLocationUpdate, which stores the fix for getValue and posts the
 * formatted text to the main thread. The host must forward its lifecycle calls (onCreate, onStart,
 * onResume, onPause, onStop, onDestroy, onLowMemory, onSaveInstanceState) so the MapView can run;
 * getLifeCycleListener hands the control out for that.
 */
package com.galvanix.openitemsdk.controls;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.LifecycleListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OpenItemMapControl extends LinearLayout implements OnMapReadyCallback, LifecycleListener {
    private static final String TAG = OpenItemMapControl.class.getSimpleName();
    private MapView mapView = null;
    private GoogleMap googleMap = null;

    private LinearLayout linContainer = null;
    private TextView tvValue = null;

    /**
     * Last fix received through gotLocationUpdate; it stays null until the first one arrives, and
     * getValue then reports the text "null".
     */
    private Location location = null;

    public OpenItemMapControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates with attachToRoot true, so the returned view is this control and the lookups
        // below search its new children.
        View view = inflater.inflate(R.layout.openitem_map, this, true);

        this.tvValue = (TextView) view.findViewById(R.id.tv_value_location);
        linContainer = (LinearLayout) view.findViewById(R.id.lin_map_container);

        {
            // The MapView is created in code and added to the container rather than declared in
            // the layout; it shows nothing until onCreate is forwarded and getMapAsync is called.
            this.mapView = new MapView(context);

            linContainer.addView(this.mapView);
        }
        applyTextHeight();
        initAfterInflate();
    }

    /**
     * Re-finds the text view only if the lookup during inflation left it null; it also runs from
     * onAttachedToWindow, so the field is set once the control is in a window.
     */
    public void initAfterInflate() {
        if (tvValue == null)
        {
            tvValue = (TextView) findViewById(R.id.tv_value_location);
        }
    }

    protected void applyTextHeight()
    {
        if (tvValue != null)
        {
            // Keeps the coordinate text on a single line.
            tvValue.setMaxLines(1);
            tvValue.setHorizontallyScrolling(false);
        }
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initAfterInflate();
    }

    public void loadMap()
    {
        // Skips the request once a map has been delivered; onMapReady is the callback that sets
        // googleMap.
        if (this.mapView != null && googleMap == null)
        {
            this.mapView.getMapAsync(this);
        }
    }

    public Object getValue()
    {
        // Returns a String in both cases: the Location's toString, or the literal "null" before
        // any fix.
        return (this.location == null) ? "null" : this.location.toString();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        try
        {
            // setMyLocationEnabled throws a SecurityException without the fine location
            // permission, so it sits behind both the check and the try; a failure is only logged
            // and the map stays usable.
            if (isLocationPermissionGranted())
            {
                googleMap.setMyLocationEnabled(true);
            }

        }catch(Exception ex){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[onMapReady] Could not get location / permission: " + ex.getMessage());
        }

        // Without permission no change listener is installed, so the camera never moves and the
        // text is never filled.
        if (isLocationPermissionGranted())
        {
            try{
                googleMap.setOnMyLocationChangeListener(location -> {
                    if(location != null)
                    {
                        CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

                        // Zoom from 5 at 1000m accuracy up to 15 at 100m accuracy
                        float zoom = 10f;

                        float accuracy = location.getAccuracy();

                        // Linear in accuracy and not clamped: 550 m gives ((550-1000)/-900)*10+5 =
                        // 10, 2000 m gives about -6.1, and 10 m gives 16.
                        zoom = ((accuracy - 1000)/-900) * zoom + 5;

                        CameraUpdate value = CameraUpdateFactory.zoomTo(zoom);

                        // The center is applied at once and only the zoom is animated, so the pan
                        // itself does not animate.
                        googleMap.moveCamera(center);
                        googleMap.animateCamera(value);

                        // Each fix also refreshes the stored location and the text line.
                        gotLocationUpdate(location);
                    }
                });
            }catch(Exception ex)
            {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "setOnMyLocationChangeListener: " + ex.getMessage());
            }
        }

    }

    public void gotLocationUpdate(Location location)
    {
        if (location != null)
        {
            try{
                // Stored before posting, so getValue sees the new fix even before the text is
                // redrawn.
                this.location = location;
                // gotLocationUpdate is public and can be called from any thread, so the TextView
                // change is posted to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    try
                    {
                        // Set the fetched data to the TextView
                        if (tvValue != null)
                        {
                            // Six decimals and the accuracy rounded to whole metres; for example
                            // 51.5, -0.12 and 12.4 m give "51.500000, -0.120000, ±12m".
                            String value = String.format("%.6f, %.6f, ±%dm", location.getLatitude(), location.getLongitude(), Math.round(location.getAccuracy()));
                            tvValue.setText(value);
                        }
                    }catch(Exception ex){
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "[gotLocationUpdate] UI Update Exception: " + ex.getMessage());
                    }
                });

            }catch(Exception ex)
            {
                Crashlytics.getInstance().recordException(TAG, "[gotLocationUpdate] UI Update Exception: " + ex.getMessage(), ex);
            }
        }
    }

    private boolean isLocationPermissionGranted()
    {
        // Only fine location counts; a coarse-only grant reads as denied.
        int result = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    // Map Lifecycle
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * MapView expects onCreate first among the forwarded calls; each forwarder here does nothing
     * when there is no map view.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (this.mapView != null)
        {
            this.mapView.onCreate(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // The map's state goes into its own sub-bundle under MAPVIEW_BUNDLE_KEY, reusing one that
        // is already present, so other entries in outState are left alone.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        if (this.mapView != null)
        {
            this.mapView.onSaveInstanceState(mapViewBundle);
        }
    }

    public void onResume() {
        if (this.mapView != null)
        {
            this.mapView.onResume();
        }
    }

    public void onStart() {
        if (this.mapView != null)
        {
            this.mapView.onStart();
        }
    }

    public void onStop() {
        if (this.mapView != null)
        {
            this.mapView.onStop();
        }
    }

    @Override
    public void onPause() {
        if (this.mapView != null)
        {
            this.mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (this.mapView != null)
        {
            try
            {
                // Errors while tearing down the map are logged and swallowed, so the host's
                // destruction continues.
                this.mapView.onDestroy();
            }catch(Exception ex){
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[onDestroy] Exception: " + ex.getMessage());
            }
        }
    }

    @Override
    public void onLowMemory() {
        if (this.mapView != null)
        {
            this.mapView.onLowMemory();
        }
    }

    /**
     * Returns the control itself, whose overrides of onPause, onDestroy and onLowMemory implement
     * LifecycleListener.
     */
    public LifecycleListener getLifeCycleListener()
    {
        return this;
    }
}
