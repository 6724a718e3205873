/*
 * Shows a map, follows the device's location and lets the user save the current coordinates as the
 * active location on the server. The map comes from Google Play Services when it is supported,
 * otherwise from the Huawei map view on Huawei devices. Fixes arrive from the fused location
 * client between onResume and onPause, from the Google map's my-location listener and from the
 * SDK's stored location. All of them go through gotLocation. gotLocation enables the button and
 * records the fix in AccessControlApplication. The button's click handler later posts that
 * recorded fix.
 */
package com.galvanix.accesscontrol.modules.settings.options.location;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.model.Marker;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.MessageFormat;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Receives map-ready callbacks from both map libraries and location results from the SDK delegate.
 * gotLocation is the single place where any fix is handled.
 */
public class LocationSettingFragment extends Fragment implements OnMapReadyCallback,  LocationResult.LocationResultDelegate,
    com.huawei.hms.maps.OnMapReadyCallback {

    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    public static final String TAG = "LocationSettingFragment";
    /**
     * Overwritten by each fix the fused client delivers.
     */
    private Location mLastLocation;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    private SupportMapFragment mMapFragment;
    private FrameLayout mMapContainer;
    private Button btnActiveLocation;
    private View rootView;
    private ProgressDialog dialog;
    private GoogleMap map;
    /**
     * Stays false until the first fix reaches gotLocation. The save button checks it before
     * posting anything.
     */
    private Boolean locatioReceived = false;


    //Map
    private MapView mMapView;
    /**
     * Set only by the Huawei onMapReady. While it is null, gotLocation draws no marker.
     */
    private HuaweiMap hMap;
    /**
     * The single marker gotLocation keeps on the Huawei map. It is removed before each new one is
     * added.
     */
    private Marker mMarker;

    private void stopLocationUpdates() {
        // onPause can run without the client having been created, so the null check keeps removal
        // harmless.
        if (fusedLocationClient != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    private void startLocationUpdates() {
        Log.d(TAG, "Register Location Listener: " + this);
        // Results are delivered on the main looper, so gotLocation can touch views directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request and client are built once per fragment instance. Each onResume/onPause pair
        // then only registers and unregisters the same callback.
        locationRequest = LocationRequest.create( getContext() );


        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        // Fixes are asked for every second, and accepted as often as every half second.
        locationRequest.setPriority(100);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {

                if (locationResult == null) {
                    Log.d(TAG, "Null Location");
                    return;
                }
                // A batched result is replayed oldest first, so mLastLocation ends up as the last
                // entry.
                for (Location location : locationResult.getLocations()) {
                    gotLocation(location);
                    mLastLocation = location;
                }
            }
        };
    }

    @Override
    public void onResume() {
        // The map view exists only on the Huawei path. It is forwarded the lifecycle event before
        // the superclass.
        if (mMapView != null)
            mMapView.onResume();
        super.onResume();
        // Updates are registered on every resume and removed in onPause, so none are delivered
        // while the fragment is paused.
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        if (mMapView != null)
            mMapView.onPause();
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.setting_location_fragment, container, false);
        dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle("Setting Active Location");

        // The system LocationManager is cached in AppData only the first time. Later views reuse
        // it.
        if (AppData.getInstance().getLocationManager() == null) {
            LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            AppData.getInstance().setLocationManager(manager);
        }

        if (BuildHelper.isGooglePlayServicesSupported(getActivity())) {

            Log.d(TAG, "Google Play Services Available");

            // On the Google path the map fragment is added as a child into the frame container,
            // and the result arrives in onMapReady(GoogleMap).
            mMapFragment =  SupportMapFragment.newInstance();
            FragmentTransaction fragmentTransaction =
                    getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_map_container,mMapFragment);
            fragmentTransaction.commit();

            mMapFragment.getMapAsync(this);

        } else if (BuildHelper.isHuaweiOSDevice(getContext())) {

            Log.d(TAG, "Hauwei Device");

            mMapView = rootView.findViewById(R.id.mapView);
            mMapContainer = rootView.findViewById(R.id.frame_map_container);
            // On the Huawei path the frame container is hidden and the MapView is shown in its
            // place. The API key is set before the view's onCreate, and the view gets any saved
            // bundle.
            if (mMapContainer !=null) {
                mMapContainer.setVisibility(View.GONE);

                if (mMapView !=null) {
                    mMapView.setVisibility(View.VISIBLE);

                    Bundle mapViewBundle = null;
                    if (savedInstanceState != null) {
                        mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
                    }
                    MapsInitializer.setApiKey(getString(R.string.hms_api_key));
                    mMapView.onCreate(mapViewBundle);
                }
            }
        }

        // Map loading is started here only when the helper reports the fine-location permission.
        // Otherwise onRequestPermissionsResult starts it after the user grants it.
        if (isLocationPermissionGranted()) {
            if (BuildHelper.isGooglePlayServicesSupported(getActivity())) {
               mMapFragment.getMapAsync(this);
            } else if (BuildHelper.isHuaweiOSDevice(getContext())) {

                mMapView.getMapAsync(this);
            }
        }

        btnActiveLocation = rootView.findViewById(R.id.btn_active_location);
        btnActiveLocation.setOnClickListener(view -> {

            boolean gpsEnabled = false;

            // A failure while reading the GPS provider state is recorded and logged, and
            // gpsEnabled stays false, so the click falls through to the toast.
            try {
                LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                if (manager != null)
                    gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                Log.e(TAG,"Location Services Unavailable : " + ex.toString());

            }

            // Saving needs both a received fix and an enabled GPS provider.
            if (locatioReceived && gpsEnabled) {
                // The URL is the base URL followed by Contacts/SetCustomerLocation?, and the
                // coordinates go as form fields.
                final String route = MessageFormat.format("{0}Contacts/SetCustomerLocation?", AppData.getInstance().getBaseUrl());

                dialog.show();
                final HashMap<String, String> params = new HashMap<>();
                params.put("Latitude", String.valueOf(AccessControlApplication.getLocation().getLatitude()));
                params.put("Longitude", String.valueOf(AccessControlApplication.getLocation().getLongitude()));

                HttpClientHelper.volleyPOSTFormData(route, params, (result) -> {

                    if (result.Error == null) {
                        Log.d(TAG, "Location Updated Successfully");
                        // The active location is stored only when the post reports no error. It is
                        // stored as "lat,lng", which LocationViewHolder later displays.
                        AppData.getInstance().setActiveLocation(String.format("%s,%s", AccessControlApplication.getLocation().getLatitude(), AccessControlApplication.getLocation().getLongitude()));
                    }

                    // The spinner is dismissed whether or not the post failed.
                    dialog.dismiss();
                });

            } else
                Toast.makeText(getContext(), "Location Unavailable.", Toast.LENGTH_SHORT).show();
        });

        // The button starts with the disabled look. gotLocation swaps it for the green drawable on
        // the first fix.
        btnActiveLocation.setBackground(getResources().getDrawable(R.drawable.btn_rounded_disabled));

        return rootView;

    }
    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        hMap = huaweiMap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 4526 are handled, and only the first grant result is
        // checked.
        if (requestCode == 4526) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (BuildHelper.isGooglePlayServicesSupported(getActivity())) {
                    mMapFragment.getMapAsync(this);
                } else if (BuildHelper.isHuaweiOSDevice(getContext())) {
                    mMapView.getMapAsync(this);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Seeds the screen with the SDK's stored location, so the button and marker can be ready
        // before the first fused update.
        gotLocation(OpenItemSDK.getInstance().getLocation());
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.map = googleMap;
        try {
            // Without fine-location permission the map is kept but nothing is drawn. A later grant
            // leads back here through getMapAsync.
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED )
                return;

            googleMap.setMyLocationEnabled(true);

            if (!isLocationPermissionGranted()) {
                Crashlytics.getInstance().log("Permissions not Granted.");
                Crashlytics.getInstance().recordException(new Exception("Location Permission Not Granted."));
                return;
            }

            Log.d(TAG,"Location Permissions Granted.");

            MarkerOptions options = null;
            LatLng ln= null;
            try {

                options = new MarkerOptions();
                // The contact's saved location is a "lat,lng" string. For example, "12.5,-3.25"
                // gives a marker at (12.5, -3.25) titled "12.5 : -3.25".
                String value = AppData.getInstance().getContactByDeviceTokenResult().getString("Location");
                String[] values = value.split(",");

                ln = new LatLng(Double.parseDouble(values[0]),Double.parseDouble(values[1]) );
                options.position(ln );
                options.title(ln.latitude + " : " + ln.longitude);

                this.map.clear();
            } catch (JSONException e) {
                // Any lookup or parse failure is only logged. ln then stays null and no saved
                // marker is drawn.
                Log.e(TAG,e.toString());
            } catch (Exception e) {
                Log.e(TAG,e.toString());
            }
            try {
                if (ln !=null && options !=null) {
                    this.map.animateCamera(CameraUpdateFactory.newLatLng(ln));
                    this.map.addMarker(options);
                }

                // Each my-location change recenters the camera, zooms by accuracy, locks gestures
                // and forwards the fix to gotLocation.
                this.map.setOnMyLocationChangeListener(location -> {

                    if (location != null) {

                        CameraUpdate center =
                                CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                        // The zoom falls linearly with accuracy in metres. 1000 m gives zoom 5,
                        // 100 m gives 15, and 10 m gives 16.
                        CameraUpdate accuracy =
                                CameraUpdateFactory.zoomTo(5 + (10 * ( (location.getAccuracy() -1000f) / -900 ) ));

                        this.map.moveCamera(center);
                        this.map.animateCamera(accuracy);

                        // Gestures are disabled so the user cannot move the map away from the
                        // followed position.
                        this.map.getUiSettings().setAllGesturesEnabled(false);



                        gotLocation(location);
                    }
               });
            } catch (Exception e) {
                Logger.e(TAG,"setOnMyLocationChangeListener", e, true); }

        } catch (Exception e) {
            Logger.e(TAG,"Could not get location or possibly get permissions.", e, true);
        }
    }


    private boolean isLocationPermissionGranted() {

        // The context, the activity and the fine-location permission are passed to
        // PermissionHelper, and its boolean decides whether maps are loaded now.
        return PermissionHelper.isPermissionGrantedAndRequest(getContext(),
                getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void gotLocation(final Location location) {

        Log.d(TAG, "Received Location: " +  location.getLatitude() + " " );

        // Only the first fix swaps the button drawable. Later fixes just update the stored
        // location and the marker.
        if (!locatioReceived) {
            locatioReceived = true;

            btnActiveLocation.setBackground(getResources().getDrawable(R.drawable.btn_rounded_green_animated));
        }

        // The click handler reads this stored location, so a post always sends the latest fix.
        AccessControlApplication.setLocation(location);

        if (hMap != null) {
            if (mMarker != null)
                mMarker.remove();

            mMarker = hMap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
                    .position( new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude())));

            // Each fix recenters the Huawei map on the new marker at zoom 17.
            hMap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.
                    newLatLngZoom(new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude()), 17 ));

        }

    }

}
