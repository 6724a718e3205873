/*
 * Shows a card that starts a barcode or QR scan for visitor check-in, or a permission prompt while
 * the camera permission is missing. A tap on the card, debounced to 500 ms, launches the scanner.
 * The scan result comes back through onActivityResult and goes, with a Base64 image, to
 * CheckInRemoteViewModel. The fragment observes that view model's check-in and exception events
 * and forwards them to the activity-scoped RemotesViewModel, which also receives camera permission
 * requests.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.model.CheckInRemoteViewModel;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

public class CheckInRemoteFragment extends Fragment {
    private static final String TAG = CheckInRemoteFragment.class.getSimpleName();

    /**
     * Static, so the debounce window is shared by every instance and starts when the class loads;
     * a tap within 500 ms of loading is ignored.
     */
    private static long mDebounce = (new Date()).getTime();
    private static final long DEBOUNCE_MS = 500;
    private ProgressDialog mCheckInDialog;
    private RemotesViewModel mParentViewModel;
    private CheckInRemoteViewModel mViewModel;
    private CompositeDisposable mDisposable;

    View vRoot;

    @BindView(R.id.cardCheckInScan)
    CardView mContainer;

    @BindView(R.id.lPermissionRequest)
    LinearLayout lPermissionRequest;

    @BindView(R.id.txScanCheckInChevron)
    TextView tvChevron;

    private View mView;

    @OnClick(R.id.btnRequestPermissions)
    public void onRequestPermissions() {
        // Asks only while the camera permission is missing; the prompt and card visibility change
        // on the next onResume.
        if (!hasPermissions()) requestPermissions();
    }

    @OnClick(R.id.cardCheckInScan)
    public void onCheckIn() {
        long now = (new Date()).getTime();
        // Taps closer together than DEBOUNCE_MS are dropped: with the last accepted tap at 1000
        // ms, a tap at 1300 is ignored and one at 1600 is accepted and becomes the new reference.
        if ((now - mDebounce) < DEBOUNCE_MS) return;
        mDebounce = now;

        try {
            BarcodeScanner.Scan(this);
        } catch (Exception x) {
            // A failure to launch the scanner is reported to Crashlytics instead of crashing the
            // screen.
            Crashlytics.getInstance().recordException(TAG, x);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created directly, not through a provider, so it belongs to this fragment instance and is
        // recreated with it.
        mViewModel = new CheckInRemoteViewModel();
        // The parent view model is activity-scoped so triggers reach the shared remotes screen;
        // getActivity() must be non-null here.
        mParentViewModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);

        // Handle Checkin Trigger
        mViewModel.onCheckIn().observe(this, remoteEvent -> {
            // Null or already-handled events are skipped; only a fresh event leads to a doTrigger
            // call.
            if (remoteEvent == null || remoteEvent.isHandled()) {
                // Event Done
            } else {
                final Remote remote = remoteEvent.getEvent();

                Log.d(TAG, "Do Check In");
                mParentViewModel.doTrigger(remote);
            }
        });

        // Handle Checkin Failure
        mViewModel.onException().observe(this, event -> {
            // Fresh failure events are forwarded to the parent view model so they are handled
            // there with the other remotes.
            if (event != null && !event.isHandled())
                mParentViewModel.onException(event.getEvent());
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_remote_checkin, container, false);
        // Binding must happen before tvChevron and the other bound views are used below.
        ButterKnife.bind(this, mView);

        // The chevron is drawn as a glyph from the app's FontAwesome typeface.
        tvChevron.setTypeface(AppData.getInstance().getFontAwesome());
        // Looks up the activity's root view, so the fragment must already be attached to an
        // activity here.
        vRoot = getActivity().findViewById(R.id.root);

        mCheckInDialog = new ProgressDialog(getActivity());
        mCheckInDialog.setTitle("Check In");
        mCheckInDialog.setMessage("Visitor Checkin. Please Stand By...");

        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Parse QR Code or Bar Code
        if (resultCode == Activity.RESULT_OK) {
            // parseActivityResult returns null for request codes that did not come from the
            // scanner, so unrelated results fall through.
            IntentResult res = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

            if (res != null) {
                String img = res.getBarcodeImagePath();
                String barcode = res.getContents();

                // The captured image path is replaced by Base64 data before both values go to the
                // view model's check-in.
                img = ImageHelper.convertToBase64(img, 480f);

                mViewModel.onCheckIn(barcode, img);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A disposed CompositeDisposable cannot take new subscriptions, so a fresh one is made on
        // each resume after onPause disposed the old one.
        if (mDisposable == null || mDisposable.isDisposed()) {
            mDisposable = new CompositeDisposable();
        }

        // Checked on every resume, so a permission granted elsewhere swaps the prompt for the scan
        // card when the user returns.
        if (!hasPermissions()) {
            lPermissionRequest.setVisibility(View.VISIBLE);
            mContainer.setVisibility(View.GONE);
        } else {
            lPermissionRequest.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void requestPermissions() {
        // The request goes through the activity-scoped view model rather than through this
        // fragment.
        mParentViewModel.requestPermission(new String[]{
                Manifest.permission.CAMERA
        });
    }

    private boolean hasPermissions() {
        // Reports false while the fragment is detached, which also keeps the permission check from
        // running on a null activity.
        return (getActivity() != null) && ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
