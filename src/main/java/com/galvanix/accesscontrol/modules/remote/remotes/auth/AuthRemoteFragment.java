/*
 * Lets the user start a passwordless sign-in by scanning a barcode. A tap on the card opens the
 * scanner, limited to one scan per half second. onActivityResult reads the barcode and its image
 * and passes both to a fragment-owned AuthRemoteViewModel. Sign-in events from that model,
 * observed in onCreate, run doPasswordlessAuthentication. That method subscribes to the model's
 * sign-in call, then shows a snackbar on success or forwards failures to the activity-scoped
 * RemotesViewModel. Subscriptions live in a CompositeDisposable that is disposed on pause and
 * recreated on resume.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.model.AuthRemoteViewModel;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Date;

public class AuthRemoteFragment extends Fragment {
    private static final long DEBOUNCE_MS = 500;
    private static final String TAG = AuthRemoteFragment.class.getSimpleName();
    @BindView(R.id.txScanPasswordlessChevron) TextView tvChevron;

    private View mView;
    private RemotesViewModel mParentViewModel;
    private AuthRemoteViewModel mViewModel;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Static, so every instance of this fragment shares the throttle. It starts at class-load
     * time, so a tap within 500 ms of that moment is also ignored.
     */
    private static long mDebounce = new Date().getTime();

    public AuthRemoteFragment() {
    }

    @OnClick(R.id.cardPasswordlessAuth)
    public void onPasswordlessSignIn(){
        try {
            long debounce = new Date().getTime();
            // With the last accepted tap at 1000 ms, a tap at 1300 is ignored (300 < 500), and a
            // tap at 1500 starts a scan and becomes the new reference.
            if((debounce - mDebounce) >= DEBOUNCE_MS) {
                mDebounce = debounce;
                BarcodeScanner.Scan(this);
            }
        }
        catch(Exception x) {
            // A failure to launch the scanner is recorded and swallowed, so the tap does nothing
            // visible.
            Crashlytics.getInstance().recordException(TAG, x);
        }

    }
    private void doPasswordlessAuthentication(final Event<Remote> event) {
        // Events that are null or already marked handled are skipped, so a re-delivered event does
        // not sign in twice.
        if(event != null && !event.isHandled()) {
            Remote remote = event.getEvent();

            Log.d(TAG, "Preforming 2 Factor Authentication");
            DisposableSingleObserver<RemoteTriggerResult> observer = new DisposableSingleObserver<RemoteTriggerResult>() {
                @Override
                public void onSuccess(RemoteTriggerResult remoteTriggerResult) {
                    if(remoteTriggerResult.getResult() == RemoteTriggerResult.Result.RESULT_OK) {
                        // The snackbar is anchored in the parent fragment's view, so this fragment
                        // must be nested in a parent whose view contains R.id.root.
                        Utils.showSnackbar(getContext(),
                                getParentFragment().getView().findViewById(R.id.root), remoteTriggerResult.getMessage(), Utils.Success);
                    }
                    else {
                        // A non-OK result is reported through the parent's error stream with the
                        // exception it carries.
                        mParentViewModel.onException(remoteTriggerResult.getException());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mParentViewModel.onException(e);
                }
            };

            // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
            // is needed for the subscription to run.
            if( mDisposable == null || mDisposable.isDisposed()) {
                mDisposable = new CompositeDisposable();
            }
            mDisposable.add(mViewModel.doPasswordlessSignIn(remote)
                    .subscribeWith(observer));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created directly rather than through a provider, so it lives only as long as this
        // fragment instance.
        mViewModel = new AuthRemoteViewModel();
        mParentViewModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);

        // Observers bound to this fragment receive events only while it is started and are removed
        // when it is destroyed.
        mViewModel.onPasswordlessSignIn().observe(this, event -> doPasswordlessAuthentication(event));
        mViewModel.onException().observe(this, event -> {
            if(event != null && !event.isHandled() && mParentViewModel != null)
                mParentViewModel.onException(event.getEvent());
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_remote_auth, container, false);
        ButterKnife.bind(this, mView);
        tvChevron.setTypeface(AppData.getInstance().getFontAwesome());
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result)
    {
        // Cancelled scans are ignored. parseActivityResult returns null when the request code is
        // not the scanner's own.
        if (resultCode == Activity.RESULT_OK) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, result);
            if (scanResult != null) {
                String barcode = scanResult.getContents();
                String image = ImageHelper.convertToBase64(scanResult.getBarcodeImagePath(), 480);

                mViewModel.onPasswordlessSignIn(barcode, image);
            }
        }
    }

    private void dispose() {
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing drops any sign-in still in flight, so its result is never shown after the
        // fragment leaves the foreground.
        dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(mDisposable == null || mDisposable.isDisposed()) {
            mDisposable = new CompositeDisposable();
        }
    }
}
