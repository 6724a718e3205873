/*
 * Holds the state of one remote trigger request and hands it to a RemoteStrategy. A Builder
 * creates the instance, and build(strategy) attaches the strategy that Trigger later calls with
 * this object. The strategy and its helpers read the ID and extras, write validation results back
 * as extras and append lines through log. Each instance gets a random transaction UUID. Trigger
 * records a start time that getDuration measures from, and getStackTrace returns the accumulated
 * log text for outcome reporting.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.modules.remote.lib.exceptions.NullStrategyException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Remote {
    private final static String TAG="Remote";
    private String mRemoteID;
    /**
     * Collects every line passed to log(String), each ending in a newline; getStackTrace returns
     * the whole text.
     */
    private StringBuilder mLogger;
    private Map<String, Object> mExtraData;
    private RemoteStrategy mStrategy;
    /**
     * Created once per instance, so every retry and failover run on this remote reports under the
     * same transaction ID.
     */
    private UUID mTransactionID;
    private AccessContracts mAccessPoint;
    /**
     * Set only when Trigger passes its checks; it is zero before that, so getDuration then returns
     * the whole current epoch time in milliseconds.
     */
    private long mTimestamp;
    private String mRemoteName;
    private String mRemoteType="Remote";
    private String mTag="";
    private String mRemoteTypeIdentifier="";
    /**
     * RemoteController reads this flag to reset AutoTriggerState when a trigger result carries an
     * exception.
     */
    private boolean mAutoTriggerRemote = false;
    private AuthenticationRequiredCallback mAuthenticationRequiredCallback;

    /**
     * The barcode becomes the remote ID and the checkpoint name becomes the remote name; the
     * contract itself is kept for getAccessPoint.
     */
    protected Remote(AccessContracts data){
        this(data.getBarcode());
        this.setAccessPoint(data);
        setRemoteName(data.getCheckpointName());
    }

    protected Remote(String id) {
        mRemoteID = id;
        mLogger = new StringBuilder();
        mExtraData = new HashMap<>();
        mTransactionID = UUID.randomUUID();
    }

    public void setStrategy(RemoteStrategy strategy) {
        mStrategy = strategy;
    }

    public void setRemoteName(String remoteName) {
        mRemoteName = remoteName;
    }

    public void setAccessPoint(AccessContracts AccessPoint){
        mAccessPoint = AccessPoint;
    }

    /** Sets the callback that decides whether this remote requires authentication **/
    public void setIsAuthenticationRequired(AuthenticationRequiredCallback callback){
        mAuthenticationRequiredCallback = callback;
    }

    /** Asks the callback whether authentication is required; false when no callback is set **/
    public boolean isAuthenticationRequired(){
        if(mAuthenticationRequiredCallback!=null)
            return mAuthenticationRequiredCallback.isAuthRequired();
        else
            return false;
    }

    public AccessContracts getAccessPoint(){
        return mAccessPoint;
    }

    public Single<RemoteTriggerResult> Trigger(Context context) {
        Log.d(TAG,"Do Trigger");
        log("Workitem GUID: " + mTransactionID.toString());
        // A missing strategy and a finishing or null context both produce NullStrategyException as
        // an error Single rather than a thrown exception; the timestamp is left unchanged in that
        // case.
        if (mStrategy != null && !UIHelper.isFinishingOrNull(context)) {
            mTimestamp = System.currentTimeMillis();
            log(getRemoteType());
            // The strategy receives this remote so it can check the ID, merge validation results
            // into the extras and add log lines.
            return mStrategy.doTrigger(context,this);
        } else {
            return Single.error(new NullStrategyException());
        }
    }

    public UUID getTransactionID() { return mTransactionID; }

    public long getDuration() {
        return System.currentTimeMillis() - mTimestamp;
    }

    public String getRemoteID() {
        return mRemoteID;
    }

    public void log(String data) { Log.d(TAG, data); mLogger.append(data + "\n"); }

    /**
     * Returns true when a value is present, and false when the key is absent or mapped to null.
     */
    public boolean hasExtra(String key) { return mExtraData.get(key) != null; }

    /**
     * Returns null both for a missing key and for a key mapped to null, which is the same case
     * hasExtra reports as absent.
     */
    public Object getExtra(String key) {return mExtraData.get(key); }

    /**
     * Writes to logcat under the given tag, then goes through log(String), so the line appears
     * twice in logcat but only once in the buffer, as "tag: data".
     */
    public void log(String tag, String data) { Log.d(tag, data); log(tag + ": " + data);}

    public void addRemoteTypeIdentifier(String identifier) {
        log("Remote Type: " + identifier);
        mRemoteTypeIdentifier = identifier;
    }

    public String getRemoteTypeIdentifier() { return mRemoteTypeIdentifier; }

    /**
     * A repeated key replaces the earlier value; RemoteStrategy merges validation results in
     * through this method.
     */
    public void addExtra(String key, Object data) { mExtraData.put(key, data);}

    /**
     * Returns the live map, so callers that change it change this remote's extras.
     */
    public Map<String, Object> getExtras() { return mExtraData; }

    public String getStackTrace() {return mLogger.toString(); }

    /**
     * Every setter mutates the single Remote made in the constructor, and build returns that same
     * instance, so calling build twice yields one object holding the last strategy.
     */
    public static class Builder {
        protected Remote mInstance;

        public Builder(String id) {
            mInstance = new Remote(id);
        }
        public Builder(AccessContracts data){ mInstance = new Remote(data); }

        public Builder addExtra(String key, Object data) {
            mInstance.addExtra(key, data);
            return this;
        }

        public Builder addTag(String tag){
            mInstance.addTag(tag);
            return this;
        }

        /**
         * Goes through addRemoteTypeIdentifier, so the identifier is also written into the log
         * buffer.
         */
        public Builder setRemoteTypeIdentifer(String identifier) {
            mInstance.addRemoteTypeIdentifier(identifier);
            return this;
        }

        public Builder setRemoteName(String remoteName) {
            mInstance.setRemoteName(remoteName);
            return this;
        }

        public Builder setRemoteType(String remoteType) {
            mInstance.setRemoteType(remoteType);
            return this;
        }

        public Builder setAutoTriggerRemote(boolean isAutoTriggerRemote) {
            mInstance.setAutoTriggerRemote(isAutoTriggerRemote);
            return this;
        }

        public Remote build(RemoteStrategy strategy) {
            mInstance.setStrategy(strategy);
            return mInstance;
        }
    }

    public String getRemoteType() {
        return mRemoteType;
    }

    public void setRemoteType(String remoteType) {
        mRemoteType = remoteType;
    }

    public String getRemoteName() {
        // Null and empty names both come back as "".
        return !StringHelper.isNullOrEmpty(mRemoteName)?mRemoteName:"";
    }

    /**
     * Replaces any earlier tag rather than adding to it.
     */
    public void addTag(String tag){ mTag = tag; }

    public String getTag(){ return mTag; }

    public boolean isAutoTriggerRemote() { return mAutoTriggerRemote;}

    public void setAutoTriggerRemote(boolean mAutoTriggerRemote) {this.mAutoTriggerRemote = mAutoTriggerRemote;}

    public String getProgressMessage(){ return "Remote Trigger in Progress..."; }

    /**
     * Supplied through setIsAuthenticationRequired; isAuthenticationRequired returns its answer
     * each time it is asked.
     */
    public interface AuthenticationRequiredCallback {
        boolean isAuthRequired();
    }
}
