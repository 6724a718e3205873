/*
 * Runs the barcode remote flow from authentication through scanning to a built remote.
 * Authenticate either asks the view for a passcode check or goes straight to Scan, and the view
 * answers through one of the onAuthenticated overloads. Scan records the start time in mScanTime
 * and asks the view to open the scanner. The view then passes the scanned text and photo uri to
 * onBarcodeScanned, which classifies the barcode, builds a Remote and emits it on mOnTrigger.
 * Every failure on the way is wrapped in an Event and sent to mOnException.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode.model;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.Barcode;
import com.galvanix.accesscontrol.modules.remote.remotes.barcode.repository.RemoteBarcode;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;

import java.util.Date;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BarcodeViewModel extends ViewModel {

    private static final String TAG = "BarcodeViewModel";

    public static final String PARAM_KEY_IMAGE = "PhotoData";
    public static final String PARAM_KEY_RECOGNITION_DURATION = "RecognitionTime";

    private MutableLiveData<Event<Boolean>> mOnAuthenticated = new MutableLiveData<>();
    private MutableLiveData<Event<Void>> mOnScanRequest = new MutableLiveData<>();
    private MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();
    private MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();

    private MutableLiveData<Event<Void>> mOnAuthenticationRequest = new MutableLiveData<>();

    /**
     * Authenticate the User.
     */
    public void Authenticate(){
        // The passcode check is only considered on Lollipop and later; on older devices the
        // setting is not read and the flow always goes straight to Scan.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(AppData.getInstance().getRemoteScanPasscodeMandatory()) {
                // The view observes onAuthenticate(), runs its own authentication and reports back
                // through an onAuthenticated overload, so Scan is not called here.
                mOnAuthenticationRequest.setValue(new Event<>(null));
                return;
            }
        }

        Scan();
    }

    // A false result does not scan and instead reports an exception the view can show.
    public void onAuthenticated(Boolean authenticated) {
        if(authenticated){
            Scan();
        }else{
            onException(new Exception("Unable to Authenticate User"));
        }
    }

    public void onAuthenticated(Throwable e) {
        onException(e);
    }

    // Both conditions must hold: the result must be RESULT_OK and the barcode remote setting must
    // be on. Any other result code, or the setting being off, ends in the same "Unable to
    // Authenticate User" exception.
    public void onAuthenticated(int resultCode) {
        if(resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppRemoteScanBarcode()) {
            AppData.getInstance().setRemoteAuthenticationTimestamp();
            // This path goes through Scan(), so mScanTime is set before the scan is requested and
            // the recognition duration is measured from that.
            Scan();
        }else{
            onException(new Exception("Unable to Authenticate User"));
        }
    }

    /**
     * LiveData Object to Monitor Authentication Requests
     * @return LiveData
     */
    public LiveData<Event<Void>> onAuthenticate() {
        return mOnAuthenticationRequest;
    }

    /**
     * LiveData Object to Monitor Scan Requests
     * @return LiveData
     */
    public LiveData<Event<Void>> onScan() {
        return mOnScanRequest;
    }

    // Set only by Scan. If onBarcodeScanned runs without an earlier Scan, it is still 0, and the
    // reported duration equals the current epoch time in milliseconds.
    private long mScanTime;
    /**
     * Scan the Barcode.
     */
    public void Scan(){
        try {
            // Epoch milliseconds. If the scan is requested at 1,000 ms and the barcode arrives at
            // 3,500 ms, onBarcodeScanned reports a recognition duration of 2,500.
            mScanTime = new Date().getTime();
            mOnScanRequest.setValue(new Event<>(null));
        } catch (Exception e) {
            onException(e);
        }
    }

    // Everything here shares one try block, so a parse failure, a failed photo conversion, an
    // unknown barcode type or a failed build all reach the view as one exception event, and no
    // trigger is sent.
    public void onBarcodeScanned(Context context, String barcode, String uri) {
        try {
            Barcode decodedBarcode = Barcode.Parse(barcode);

            // The photo is converted before the remote type is resolved, so a failure here stops
            // the whole scan.
            String photo = ImageHelper.convertToBase64(uri, 480);

            // Auth barcodes map to Authentication. Access point barcodes are resolved from their
            // stored contract flags, or to OnlineBarcode when no contract exists. Other types
            // throw, and the catch below turns that into an exception event.
            RemoteStrategy.RemoteType remoteType = RemoteBarcode.getRemoteType(decodedBarcode);
            RemoteStrategy strategy = RemoteStrategyFactory.getRemote(remoteType);

            Remote remote;

            AccessContracts accessContracts = null;

            // The contract is copied out of Realm before the instance is closed, because managed
            // objects cannot be read after close. A lookup that throws is ignored and leaves
            // accessContracts null.
            Realm realm = Realm.getDefaultInstance();
            try {
                AccessContracts contracts = realm.where(AccessContracts.class)
                        .equalTo("Barcode", decodedBarcode.getBarcode()).findFirst();

                if(contracts != null){
                    accessContracts = realm.copyFromRealm(contracts);
                }
            } catch (Exception ignored) {
            } finally {
                realm.close();
            }

            // When a stored contract exists, the remote is built from it. Otherwise it is built
            // from the raw barcode string alone, and both paths attach the same photo and duration
            // extras.
            if(accessContracts != null){
                remote = new Remote.Builder(accessContracts)
                        .setRemoteTypeIdentifer("BleBarcodeRemote")
                        .addExtra(PARAM_KEY_IMAGE, photo)
                        .addExtra(PARAM_KEY_RECOGNITION_DURATION, System.currentTimeMillis() - mScanTime)
                        .build(strategy);
            }else{
                remote = new Remote.Builder(decodedBarcode.getBarcode())
                        .setRemoteTypeIdentifer("BarcodeRemote")
                        .setRemoteName("BarcodeRemote")
                        .addExtra(PARAM_KEY_IMAGE, photo)
                        .addExtra(PARAM_KEY_RECOGNITION_DURATION, System.currentTimeMillis() - mScanTime)
                        .build(strategy);
            }

            // postValue hands the event to the main thread, whereas the catch below uses setValue,
            // which LiveData allows only on the main thread.
            mOnTrigger.postValue(new Event<>(remote));
        }catch (Exception e){
            mOnException.setValue(new Event<>(e));
        }
    }

    /**
     * LiveData Object to Monitor for Triggered Remotes
     * @return LiveData
     */
    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }

    /**
     * Methods Sets the exception.
     * @param e Throwable
     */
    public void onException(Throwable e) {
        mOnException.setValue(new Event<>(e));
    }

    /**
     * LiveData Object to Monitor Exceptions
     * @return LiveData
     */
    public LiveData<Event<Throwable>> onException(){
        return mOnException;
    }
}
