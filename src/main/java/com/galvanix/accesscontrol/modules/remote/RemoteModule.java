/*
 * Lazily created singleton that, on its first init, reads auto-trigger remotes from
 * RemotesRepository, requests any missing location permissions and registers one enter geofence
 * per distinct coordinate with the Play Services geofencing client. After a successful
 * registration each fenced remote is cached as a Realm Geofence row, so later registrations skip
 * remotes already cached by ShortName. deregisterRemoteGeoFencing reads those cached ids back,
 * removes the fences and clears the cache. Geofence transitions are delivered to
 * GeofenceBroadcastReceiver through one cached PendingIntent. geofencingClient is set only by
 * init, and only when auto-trigger remotes exist; without it, deregistration skips removal and
 * goes straight to the callback.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.models.RouterViewModel;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.RemotesRepository;
import com.galvanix.accesscontrol.modules.remote.recievers.GeofenceBroadcastReceiver;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteModule {

    /**
     * Called on every deregistration outcome: after fences are removed, after removal fails, when
     * nothing is cached, when no client exists, or after an exception.
     */
    public interface OnDeregisteredGeoFences {
        public void onDeregister();
    }

    private static final String TAG = "RemoteModule";

    /**
     * Created on first use in getInstance without any locking.
     */
    private static RemoteModule mInstance;

    private RemotesRepository repo;

    /**
     * Set on the first init so later calls neither register again nor re-register the permission
     * launcher; reset to false only when adding geofences fails, which lets a later init retry.
     */
    private boolean initilized = false;

    private GeofencingClient geofencingClient;

    /**
     * Replaced with a new list by each init that runs its setup; fences are appended to it during
     * registration.
     */
    private List<Geofence> geofenceList;
    private PendingIntent geofencePendingIntent;

    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    /**
     * Radius in metres used for every fence and stored in each cached row.
     */
    private static final int GEOFENCE_RADIUS_IN_METERS = 100;

    /**
     * Constructor
     */
    private RemoteModule() {
    }

    /**
     * register
     *
     * @param appData
     * @return
     */
    public boolean register(AppData appData) {
        // Reports whether the remote module is enabled, as given by the app data setting.
        return appData.getMobileAppRemote();
    }

    /**
     * getInstance
     *
     * @return
     */
    public static RemoteModule getInstance() {
        if (mInstance == null) {
            mInstance = new RemoteModule();
        }

        return mInstance;
    }

    /**
     * init
     *
     * @param activity
     * @param appData
     * @return
     */
    public Fragment init(AppCompatActivity activity, AppData appData) {

        // Setup runs only while initilized is false, but a new RemotesControllerFragment is
        // returned on every call.
        if(!initilized) {

            initilized = true;

            repo = new RemotesRepository();
            geofenceList = new ArrayList<>();

            if(repo.hasAutoTriggerRemotes()) {

                geofencingClient = LocationServices.getGeofencingClient(activity);

                List<AccessContracts> autoTriggerRemotes = repo.getAutoTriggerRemotes();

                // registerForActivityResult must be called before the activity reaches the STARTED
                // state, so when permissions are missing init has to run early in the activity's
                // lifecycle.
                if(getPermissionRequests(activity).length > 0) {
                    requestPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                        isGranted -> {

                            // Every requested permission must be granted; a single denial means no
                            // geofences are registered, and because initilized stays true, a later
                            // init does not ask again.
                            boolean granted = true;

                            for(String p : isGranted.keySet()) {
                                if(!isGranted.get(p))
                                    granted = false;
                            }

                            if(granted) {
                                registerRemoteGeoFencing(activity, autoTriggerRemotes);
                            }

                        });

                    // Recomputed at this point, so the launcher asks only for permissions that are
                    // still missing.
                    String[] permissions = getPermissionRequests(activity);
                    requestPermissionLauncher.launch(permissions);
                } else {
                    registerRemoteGeoFencing(activity, autoTriggerRemotes);
                }
            }
        }

        return new RemotesControllerFragment();
    }

    /**
     * getTag
     *
     * @param context
     * @return
     */
    public String getTag(Context context) {
        return context.getResources().getString(R.string.lblRemotesTitleText);
    }

    /**
     * getPermissionRequests
     *
     * @return
     */
    public String[] getPermissionRequests(Context context) {

        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Background location is requested in the same launch as fine location.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        String[] result = permissions.toArray(new String[0]);
        return result;
    }

    /**
     * registerRemoteGeoFencing
     *
     * @param activity
     * @param remotes
     */
    private void registerRemoteGeoFencing(Activity activity, List<AccessContracts> remotes) {

        // This Realm instance is used only for the cache lookups and is closed before the
        // asynchronous add begins.
        Realm realm = Realm.getDefaultInstance();

        Map<String, AccessContracts> fences = new HashMap<>();

        for (AccessContracts remote : remotes) {
            com.galvanix.openitemsdk.helpers.communication.Geofence fence = realm
                    .where(com.galvanix.openitemsdk.helpers.communication.Geofence.class)
                    .equalTo("Id",remote.realmGet$ShortName())
                    .findFirst();

            // A remote is skipped when it is already cached under its ShortName, or when either
            // coordinate is exactly 0.0.
            if(fence == null && remote.getLatitude() != 0.0 && remote.getLongitude() != 0.0) {

                Log.d(TAG, "Latitude: " + remote.getLatitude() + " Longitude: " + remote.getLongitude());

                // The dedup key concatenates the two doubles as text: latitude -33.9 and longitude
                // 18.4 give "-33.918.4". Only the first remote at a coordinate gets a fence, and
                // its ShortName becomes the request id.
                String key = ""+remote.getLatitude()+remote.getLongitude();

                // create only one geo fence for a particular location
                if(fences.get(key) == null) {
                    // An expiration of -1 is Geofence.NEVER_EXPIRE, and only enter transitions are
                    // reported.
                    geofenceList.add(new Geofence.Builder()
                            .setRequestId(remote.getShortName())
                            .setCircularRegion(remote
                                    .getLatitude(),remote.getLongitude(),
                                    GEOFENCE_RADIUS_IN_METERS
                            )
                            .setExpirationDuration(-1)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                            .build());

                    fences.put(key, remote);
                }
            }
        }

        realm.close();

        // Registration requires fine location permission and at least one fence; background
        // location is not checked here.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && geofenceList != null && geofenceList.size() > 0) {

            Log.d(TAG, "Registering: " + geofenceList.size());

            // Listeners are scoped to the activity, so the Tasks API drops them when the activity
            // stops. If that happens, a successful add is not cached.
            geofencingClient.addGeofences(getGeofencingRequest(geofenceList), getGeofencePendingIntent(activity))
            .addOnSuccessListener(activity, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    Log.d(TAG, "Proximity Access Points Added Successfully");

                    // Cache the geofence to prevent duplications
                    Realm localRealm = Realm.getDefaultInstance();

                    // Only the deduplicated remotes are cached, one per coordinate, each in its
                    // own transaction. copyToRealmOrUpdate replaces any existing row with the same
                    // primary key.
                    if(fences != null) {
                        for (String key : fences.keySet()) {
                            AccessContracts c = fences.get(key);
                            if(c != null) {
                                localRealm.executeTransaction((Realm r) -> {
                                    com.galvanix.openitemsdk.helpers.communication.Geofence fence = new com.galvanix.openitemsdk.helpers.communication.Geofence();
                                    fence.realmSet$Id(c.getShortName());
                                    fence.realmSet$Latitude(c.realmGet$Latitude());
                                    fence.realmSet$Longitude(c.realmGet$Longitude());
                                    fence.realmSet$Radius(GEOFENCE_RADIUS_IN_METERS);

                                    r.copyToRealmOrUpdate(fence);
                                });
                            }
                        }
                    }

                    localRealm.close();
                }
            })
            .addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(TAG, "Failed to Add Geofence: "+e.toString());
                    // Clears the initialized state and passes false to AppData so that a later
                    // init attempts registration again.
                    initilized = false;
                    AppData.getInstance().hasRegisteredAutoTriggers(false);
                }
            });
        }
    }

    /**
     * deregisterRemoteGeoFencing
     *
     * @param activity
     * @param callback
     */
    public void deregisterRemoteGeoFencing(Activity activity, OnDeregisteredGeoFences callback) {

        Log.d(TAG, "Deregistering GeoFences");

        Realm realm = Realm.getDefaultInstance();

        try {

            // Fence ids come from the Realm cache rather than geofenceList, so fences cached in
            // earlier sessions are removed as well.
            RealmResults<com.galvanix.openitemsdk.helpers.communication.Geofence> fences = realm
                    .where(com.galvanix.openitemsdk.helpers.communication.Geofence.class)
                    .findAll();

            List<String> ids = new ArrayList<>();

            for (com.galvanix.openitemsdk.helpers.communication.Geofence fence : fences) {
                ids.add(fence.realmGet$Id());
            }

            Log.d(TAG, "No of Geofences to Deregister: " + ids.size());

            // Without a client, init never registered anything in this process, so the callback
            // fires and the cache is left as it is.
            if (geofencingClient != null) {
                if (ids.size() > 0) {
                    geofencingClient.removeGeofences(ids)
                            .addOnSuccessListener(unused -> {
                                Realm realmT = Realm.getDefaultInstance();
                                // After a successful removal all cached rows are deleted, so the
                                // next registration treats every remote as new.
                                realmT.executeTransaction(r -> {
                                    r.delete(com.galvanix.openitemsdk.helpers.communication.Geofence.class);
                                });
                                realmT.close();
                                callback.onDeregister();
                            })
                            .addOnFailureListener(e -> callback.onDeregister());
                } else {
                    callback.onDeregister();
                }
            } else {
                callback.onDeregister();
            }

        } catch (Exception e) {
            Log.d(TAG, "Exception: "+e.toString());
            callback.onDeregister();
        } finally {
            // This instance is closed as soon as the method returns, which is why the success
            // listener opens its own Realm instance.
            realm.close();
        }
    }

    /**
     * getGeofencingRequest
     *
     * @return
     */
    private GeofencingRequest getGeofencingRequest(List<Geofence> fences) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // INITIAL_TRIGGER_ENTER makes a fence fire immediately if the device is already inside it
        // when the fence is added.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(fences);
        return builder.build();
    }

    /**
     * getGeofencePendingIntent
     *
     * @param activity
     * @return
     */
    private PendingIntent getGeofencePendingIntent(Activity activity) {
        // One PendingIntent, with request code 0 and FLAG_UPDATE_CURRENT, is created on first use
        // and reused for all later adds.
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Intent intent = new Intent(activity, GeofenceBroadcastReceiver.class);
        geofencePendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return geofencePendingIntent;
    }

    /**
     * Used for RouterViewModel intents
     *
     * @param activity
     * @param model
     */
    public static void subscribe(FragmentActivity activity, RouterViewModel model) {
    }
}
