/*
 * Lists access points from a Realm query and lets the user open one. The list can be filtered by
 * the search text that the activity-wide view model publishes. A tap is debounced and confirmed in
 * a dialog, and then the item's barcode goes to this fragment's view model. The fragment observes
 * that view model's authenticate, trigger and exception events. When the app config makes a
 * passcode mandatory, the authenticate step runs device authentication first. Triggers and errors
 * are passed on to the parent view model. On each resume a connectivity check swaps the list for a
 * disabled panel while offline.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.AuthenticationException;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.remote.adapters.RemotesAdapter;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.online.model.OnlineRemotesViewModel;
import com.galvanix.accesscontrol.modules.support.utils.RecyclerTouchListener;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * The type Remote online fragment.
 *
 */
public class OnlineRemoteFragment extends Fragment {

    private static final String TAG = "RemoteOnline";

    /**
     * Shown only when the latest connectivity check reported a connection; hidden otherwise.
     */
    @BindView(R.id.rvOnlineRemotes)
    RecyclerView rvOnlineRemotes;

    /**
     * Panel shown when the device is offline; its enable button opens the wireless settings.
     */
    @BindView(R.id.lDisabled)
    LinearLayout lDisabled;

    // === Reactive Pattern
    private Disposable mConnectivity;
    private CompositeDisposable mDisposable;
    /**
     * Owned by this fragment. It is opened in onCreate, reopened in onResume if it is missing or
     * closed, and closed in onDestroy. Every remote list given to the adapter is queried through
     * it.
     */
    private Realm mRealm;


    @BindString(R.string.Network_Result_Error_Title)
    String errorTitle;


    // === VIEW STUFF ===
    private View mView;

    // === VIEW MODELS ===
    private OnlineRemotesViewModel mViewModel;
    /**
     * Obtained from the activity's provider, so it is the same instance the activity and its other
     * fragments get. This lets triggers, errors and filter text cross between them.
     */
    private RemotesViewModel mParentViewModel;

    // === ADAPTERS ===
    private RemotesAdapter mRemoteAdapter;

    public OnlineRemoteFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final OnlineRemoteFragment fragment = this;

        mViewModel = ViewModelProviders.of(this).get(OnlineRemotesViewModel.class);
        mParentViewModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);

        // The default event parameters set below are attached to analytics events logged
        // afterwards, tagging them with the member, the client and the "online" remote type.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.setUserProperty("client", AppData.getInstance().getClientName());

        // FireBase Tools.
        Bundle params = new Bundle();
        params.putString("user", AppData.getInstance().getMemberNumber());
        params.putString("clientkey", AppData.getInstance().getClientConfigKey());
        params.putString("clientName", AppData.getInstance().getClientName());
        params.putString("remote", "online");

        mFirebaseAnalytics.setDefaultEventParameters(params);

        // These observers are bound to the fragment's lifecycle, so events arrive only while it is
        // at least started. Each handler skips events that are null or already handled.
        mViewModel.onTrigger().observe(this, (event) -> fragment.onTrigger(event));
        mViewModel.onAuthenticate().observe(this, (event) -> fragment.onAuthenticate(event));
        mViewModel.onException().observe(this, (event) -> fragment.onException(event));

        // == PARENT ==
        mParentViewModel.onFilter().observe(this, (event) -> fragment.onFilter(event));


        // == ADAPTERS ==
        mRealm = Realm.getDefaultInstance();
        // The initial list uses an empty filter, the same query onFilter uses to restore the full
        // list.
        mRemoteAdapter = new RemotesAdapter(mViewModel.requestRemotes(mRealm, ""));

        // The dialog is created once here; the shown code only ever dismisses it, in onPause.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("Online Trigger");
        mProgressDialog.setMessage("Please wait while we trigger Access Point");
    }

    @Override
    public void onResume() {
        super.onResume();

        // onFilter queries through this Realm, so an instance that is missing or closed is
        // replaced before any filter event can arrive.
        if (this.mRealm == null || this.mRealm.isClosed()) {
            this.mRealm = Realm.getDefaultInstance();
        }

        Log.d(TAG, "onResume");

        // The check runs on an IO thread and its result is delivered on the main thread, which the
        // view updates require. If the check fails, the error is only logged and both views keep
        // their current visibility.
        this.mConnectivity = mViewModel
                .isInternetConnected(new WeakReference<>(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aBoolean, throwable) -> {

                    Log.d(TAG, "Internet: " + String.valueOf(aBoolean));
                    if (throwable != null) {
                        Log.d(TAG, "Exception: " + throwable.toString());
                    } else {
                        if (aBoolean) {

                            lDisabled.setVisibility(View.GONE);
                            rvOnlineRemotes.setVisibility(View.VISIBLE);

                        } else {
                            lDisabled.setVisibility(View.VISIBLE);

                            rvOnlineRemotes.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here keeps the progress dialog from staying on screen after the fragment is
        // paused.
        this.dismissDialog();

        if (this.mDisposable != null && !this.mDisposable.isDisposed()) {
            this.mDisposable.dispose();
            this.mDisposable = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mView = inflater.inflate(R.layout.fragment_remote_online, container, false);

        ButterKnife.bind(this, this.mView);

        // With no activity, or one that is finishing, the view is returned without a layout
        // manager, adapter or touch listener.
        if (getActivity() == null || getActivity().isFinishing())
            return this.mView;

        // List For Data
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        this.rvOnlineRemotes.setLayoutManager(mLayoutManager);
        this.rvOnlineRemotes.setAdapter(mRemoteAdapter);
        // Turning off nested scrolling leaves scrolling to an enclosing scrolling parent.
        this.rvOnlineRemotes.setNestedScrollingEnabled(false);

        this.rvOnlineRemotes.addOnItemTouchListener(new RecyclerTouchListener(
                getActivity(),
                rvOnlineRemotes,
                new RecyclerTouchListener.ClickListener() {

                    // Starts at 0. Only taps that are accepted update it, so a burst of fast taps
                    // cannot push the window forward.
                    private long lastTimeClicked;
                    private long debounceDelayMillis = 500; // Adjust the delay as per your requirement

                    @Override
                    public void onClick(View view, int position) {
                        long currentTimeMillis = new Date().getTime();
                        // A tap within 500 ms of the last accepted tap is dropped. If a tap is
                        // accepted at time 1000, a tap at 1300 gives a gap of 300, which is under
                        // 500, so it is ignored; a tap at 1600 gives 600 and is accepted.
                        if (lastTimeClicked != -1 && currentTimeMillis - lastTimeClicked < debounceDelayMillis) {
                            Log.d(TAG, "Debounced...");
                            return;
                        }
                        lastTimeClicked = currentTimeMillis;

                        // Only a non-null item opens the confirmation dialog; otherwise the tap
                        // does nothing more.
                        final AccessContracts item = mRemoteAdapter.getItem(position);
                        if (item != null) {
                            new ActionDialog.Builder(getActivity())
                                    .setTitle("Open Gate")
                                    .setMessage("Are you sure you want to Open Gate: " + item.getCheckpointName())
                                    .setPrimaryAction(new ActionDialogButton("Yes", (dialogFragment, view1) -> {
                                        dialogFragment.dismiss();
                                        // Passing the barcode to the view model starts the flow
                                        // whose authenticate event reaches onAuthenticate below.
                                        mViewModel.onAuthenticate(item.getBarcode());
                                    }))
                                    .setSecondaryAction(new ActionDialogButton("Cancel", (dialogFragment, view12) -> {
                                        dialogFragment.dismiss();
                                    }))
                                    .create().show();
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

        return this.mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The connectivity subscription started in onResume is disposed here, when the fragment is
        // destroyed.
        if (this.mConnectivity != null && !this.mConnectivity.isDisposed()) {
            this.mConnectivity.dispose();
        }

        // Closing the Realm and clearing the field lets onResume's null check open a new instance.
        if (this.mRealm != null && !this.mRealm.isClosed()) {
            this.mRealm.close();
            this.mRealm = null;
        }
    }

    @OnClick(R.id.btnEnable)
    public void onEnableInternet() {
        if (getContext() != null) {
            // Only opens the system wireless settings; no result is read back.
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the device credential (pin / pattern) authentication screen
        if (requestCode == IAuthStrategy.REQUEST_CODE_AUTH_KEYGUARD) {
            // With no view model the keyguard result is dropped, and AuthManager is not told about
            // it either.
            if (this.mViewModel != null) {
                // On success, both the view model and AuthManager are told that authentication
                // passed. On any other result, one AuthenticationException that includes the SDK
                // level is sent to both.
                if (resultCode == Activity.RESULT_OK) {
                    mViewModel.onAuthenticated();

                    AuthManager.getInstance().onAuthenticationComplete(true);
                } else {
                    String message;

                    message = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ") Pin / Pattern Based Authentication Failure";

                    AuthenticationException exception = new AuthenticationException(message);
                    this.mViewModel.onException(exception);

                    AuthManager.getInstance().onAuthenticationError(exception);
                }
            }
        }
    }

    // ==============================================================
    // region EVENTS
    // ==============================================================
    private void onTrigger(Event<Remote> event) {
        // Check if the event was already handled.
        if (event == null || event.isHandled())
            return;

        Remote remote = event.getEvent();
        Log.d(TAG, "[Trigger] Do Trigger... ");

        // The trigger itself is carried out by the parent view model, so this fragment only relays
        // the remote.
        if (this.mParentViewModel != null) {
            this.mParentViewModel.doTrigger(remote);
        }
    }

    private void onAuthenticate(Event<Remote> event) {
        // Check if the event was already handled.
        if (event == null || event.isHandled())
            return;

        // When a passcode is mandatory, the device authentication result decides the outcome.
        // Otherwise the user counts as authenticated at once.
        if (AppData.getInstance().getRemoteScanPasscodeMandatory()) {
            try {
                // An error callback, a completion with false, and an exception thrown while
                // launching all become an AuthenticationException sent to the view model. The SDK
                // level is in every message, and the failed-completion message also says whether
                // user authentication is available.
                AuthHelper.launchAuthenticationProcess(this, new AuthHelper.AuthenticationCallbacks() {
                    @Override
                    public void onAuthenticationError(Exception exception) {
                        if (mViewModel != null) {
                            String message = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + exception.toString();
                            AuthenticationException outputException = new AuthenticationException(message);
                            mViewModel.onException(outputException);
                        }
                    }

                    @Override
                    public void onAuthenticationComplete(boolean authenticated) {
                        if (authenticated) {
                            // A successful device authentication has the same effect as the
                            // non-mandatory branch further down.
                            mViewModel.onAuthenticated();
                        } else {
                            String message;
                            message = ("Failed to Authenticate the User the authentication process was not successful. (SDK: " + Build.VERSION.SDK_INT +
                                    ")(User Authentication Available: " + AuthHelper.isUserAuthenticationAvailable(OnlineRemoteFragment.this) + " )");

                            AuthenticationException outputException = new AuthenticationException(message);
                            mViewModel.onException(outputException);
                        }
                    }
                });

            } catch (Exception e) {
                if (mViewModel != null) {
                    String message = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + e.toString();
                    AuthenticationException outputException = new AuthenticationException(message);
                    mViewModel.onException(outputException);
                }
            }
        } else {

            mViewModel.onAuthenticated();
        }
    }

    private void onException(Event<Throwable> event) {
        // Check if the event was already handled.
        if (event == null || event.isHandled())
            return;

        Throwable throwable = event.getEvent();
        if (throwable != null) {
            Log.d(TAG, "Exception: " + throwable.toString());
            // Errors are shown by the parent view model; a null throwable is ignored.
            this.mParentViewModel.onException(throwable);
        }
    }

    private void onFilter(String search) {

        // An empty or null search restores the full list.
        if (!StringHelper.isNullOrEmpty(search)) {

            Log.d(TAG, "Search: " + search);

            // A filter event is ignored unless both the view model and the adapter exist; the new
            // query result replaces the adapter's data.
            if (mViewModel != null && mRemoteAdapter != null) {
                mRemoteAdapter.updateData(mViewModel.requestRemotes(mRealm, search));
            }
        } else if (mViewModel != null && mRemoteAdapter != null) {
            mRemoteAdapter.updateData(mViewModel.requestRemotes(mRealm, ""));
        }
    }
    // endregion


    // ==============================================================
    // region Firebase
    // ==============================================================
    private FirebaseAnalytics mFirebaseAnalytics;
    // endregion

    // ==============================================================
    // region PROGRESS DIALOG
    // ==============================================================
    private ProgressDialog mProgressDialog;

    /**
     * Does nothing if the dialog was never created.
     */
    private void dismissDialog() {
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
    }
    // endregion
}
