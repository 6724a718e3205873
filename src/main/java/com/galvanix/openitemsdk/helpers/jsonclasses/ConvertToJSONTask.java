/*
 * Turns an arbitrary object graph into a JSON string with Gson, either synchronously through the
 * static helpers or on a background thread by running the task and getting the result through a
 * listener. createGson builds the configured Gson, and convertGSON uses it, returning "{}" when
 * the input is null or conversion fails. convertToStringMap parses that output back into a flat
 * string map. Each conversion step is logged against the current work item held by OpenItemData,
 * and doInBackground reads that item's guid, so the work item must be set before the task is
 * executed.
 */
package com.galvanix.openitemsdk.helpers.jsonclasses;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.RemoteContract;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.helpers.communication.serializer.AccessEventSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.AccessSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.AssetSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.CaseSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.CheckPointSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.ContactSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.CustomerContactSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.CustomerSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.FirearmSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.FirearmStatusSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.FirearmTypeSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.LookupItemSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.PhotoSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.PossibleRegularSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.PrincipalSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.RegularSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.RemoteSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.SupportTicketSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.TombstoneSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.TransporterSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.UserSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.VehicleSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.VisitorRealmSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.VisitorScheduleSerializer;
import com.galvanix.openitemsdk.helpers.communication.serializer.VisitorSerializer;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmModel;
import io.realm.RealmObject;

import java.util.HashMap;

/**
 * Takes the object to convert as its first execute argument and reports no progress; the JSON
 * string reaches the listener on the main thread.
 */
public class ConvertToJSONTask extends AsyncTask<Object, Void, String> {

    /**
     * Callback for the conversion result; it receives "{}" rather than null when the input is null
     * or conversion fails.
     */
    public interface OnConvertToJSONComplete {
        void onCompleted(String jsonString);
    }
    private static final String TAG = ConvertToJSONTask.class.getSimpleName();
    /**
     * Must be non-null, because onPostExecute calls it without a check.
     */
    private OnConvertToJSONComplete completionListener;

    public ConvertToJSONTask(OnConvertToJSONComplete completionListener){
        this.completionListener = completionListener;
    }

    /**
     * Runs off the main thread and converts only objects[0], so execute needs at least one
     * argument; any further arguments are ignored.
     */
    @Override
    protected String doInBackground(Object... objects) {
        // Dereferences currentWorkItem directly, so it must be non-null by the time the task runs.
        com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, "ConvertToJSONTask", "Starting conversion. workItemGuid:" + OpenItemData.getInstance().currentWorkItem.workItemGuid);
        RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "PERFORM_GSON_CONVERT", "Starting conversion.");
        return convertGSON(objects[0]);
    }

    /**
     * Builds a new Gson on every call; nothing is cached, so each conversion gets fresh serializer
     * instances.
     */
    public static Gson createGson(){
        ExclusionStrategy myExclusionStrategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Fields declared on RealmObject, RealmModel or Drawable are dropped, and so is
                // any field whose own type is SpannableStringBuilder (getDeclaringClass tests the
                // owner, getDeclaredClass the field's type). Fingerprints is dropped from every
                // class regardless of case, while FacialImage is dropped only when VisitorContract
                // itself declares it, so a FacialImage field declared on any other class is still
                // written.
                boolean ret = ((f.getDeclaringClass() == RealmObject.class) ||
                        f.getDeclaringClass() == RealmModel.class ||
                        f.getDeclaringClass() == Drawable.class ||
                        f.getDeclaredClass() == SpannableStringBuilder.class ||
                        "Fingerprints".equalsIgnoreCase(f.getName()) ||
                        (f.getDeclaringClass() == VisitorContract.class && "FacialImage".equalsIgnoreCase(f.getName())));
                return ret;
            };

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No whole type is excluded; all filtering happens field by field above.
                return false;
            };
        };
        // registerTypeAdapter matches the exact class only, so an instance of a subclass of one of
        // these contracts is written by reflection under the exclusion rules rather than by its
        // custom serializer.
        return new GsonBuilder()
                .setExclusionStrategies(myExclusionStrategy)
                .registerTypeAdapter(CaseContract.class, new CaseSerializer())
                .registerTypeAdapter(CheckPointContract.class, new CheckPointSerializer())
                .registerTypeAdapter(ContactContract.class, new ContactSerializer())
                .registerTypeAdapter(UserContract.class, new UserSerializer())
                .registerTypeAdapter(AccessContracts.class, new AccessSerializer())
                .registerTypeAdapter(AccessEventContract.class, new AccessEventSerializer())
                .registerTypeAdapter(AssetContract.class, new AssetSerializer())
                .registerTypeAdapter(CustomerContactContract.class, new CustomerContactSerializer())
                .registerTypeAdapter(CustomerContract.class, new CustomerSerializer())
                .registerTypeAdapter(FirearmContract.class, new FirearmSerializer())
                .registerTypeAdapter(FirearmStatusContract.class, new FirearmStatusSerializer())
                .registerTypeAdapter(FirearmTypeContract.class, new FirearmTypeSerializer())
                .registerTypeAdapter(LookupItemContract.class, new LookupItemSerializer())
                .registerTypeAdapter(PossibleRegularContract.class, new PossibleRegularSerializer())
                .registerTypeAdapter(PrincipalContract.class, new PrincipalSerializer())
                .registerTypeAdapter(RegularContract.class, new RegularSerializer())
                .registerTypeAdapter(RemoteContract.class, new RemoteSerializer())
                .registerTypeAdapter(SupportTicket.class, new SupportTicketSerializer())
                .registerTypeAdapter(TombstoneContract.class, new TombstoneSerializer())
                .registerTypeAdapter(TransporterContract.class, new TransporterSerializer())
                .registerTypeAdapter(VehicleContract.class, new VehicleSerializer())
                .registerTypeAdapter(VisitorContract.class, new VisitorSerializer())
                .registerTypeAdapter(VisitorRealmContract.class, new VisitorRealmSerializer())
                .registerTypeAdapter(VisitorScheduleContract.class, new VisitorScheduleSerializer())
                .registerTypeAdapter(PhotoContract.class, new PhotoSerializer())
                .create();
    }

    /**
     * Returns the JSON for the object's runtime class, or "{}" when the input is null or
     * conversion throws, so the result alone does not tell an empty object apart from a failure.
     */
    public static String convertGSON(Object objectToConvert) {
        try {
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "CONVERTING_GSON", "");
            // A null input skips serialization and falls through to the "{}" default at the end.
            if (objectToConvert != null) {
                // Gson picks each registered serializer by the runtime class of the value it is
                // writing, including values nested inside the top-level object.
                String ret = createGson().toJson(objectToConvert);
                RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "CONVERTED_GSON", "");
                return ret;
            }
        } catch (OutOfMemoryError e){
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "CONVERTING_GSON_ERROR", "Out of Memory Exception");
            Logger.e(TAG, "convertGSON for object type: " + objectToConvert.getClass().getSimpleName(), e, true, true);
            com.galvanix.openitemsdk.utils.Crashlytics.getInstance().recordException(e);
        } catch (Exception err){
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "CONVERTING_GSON_ERROR", err.toString());
            Logger.e(TAG, "convertGSON", err, true);
            com.galvanix.openitemsdk.utils.Crashlytics.getInstance().recordException(err);
        }
        // Reached for a null input and after either catch block.
        return "{}";
    }

    /**
     * Flattens an object into string pairs by serializing it and parsing the result with a plain
     * Gson; the custom serializers are not needed here because the input is already JSON. Numbers
     * and booleans come back as text, so {"total":3} gives total -> "3", while a nested object or
     * array value makes fromJson throw. The "{}" fallback yields an empty map.
     */
    public static HashMap<String, String> convertToStringMap(Object objectToConvert){
        String jsonSubmitRecord = convertGSON(objectToConvert);
        Gson gson = new Gson();
        return gson.fromJson(jsonSubmitRecord, new TypeToken<HashMap<String, String>>(){}.getType());
    }

    /**
     * Runs on the main thread after doInBackground returns, and hands its string, possibly "{}",
     * straight to the listener.
     */
    @Override
    protected void onPostExecute(String jsonString){
        com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, "ConvertToJSONTask", "Conversion done.");
        completionListener.onCompleted(jsonString);
    }
}
