/*
 * Shows the contact's registered vehicles in a pull-to-refresh list and lets the user add one by
 * scanning a barcode or remove one after a confirmation dialog. The fragment makes no network
 * calls itself. It asks VehicleViewModel for a list, an add or a removal, then reacts to four
 * LiveData streams: a new list, a list failure, a general exception and a removal failure. A list
 * arriving dismisses both progress dialogs, while each failure stream dismisses only its own. The
 * list is requested on every resume, and the views and dialogs the observers touch are set up in
 * onCreateView.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.settings.utils.VerticalSpacingDecorator;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

import java.util.List;

public class VehicleSettingFragment extends Fragment {
    public static final String TAG = "VehicleSettingFragment";

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same instance and its
     * LiveData outlive configuration changes.
     */
    VehicleViewModel mViewModel;

    @BindView(R.id.swipe_refresh_container)
    SwipeRefreshLayout lRefreshVehicles;

    @BindView(R.id.fragment_registered_vehicles)
    CoordinatorLayout lContainer;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.lRequestException)
    ConstraintLayout lRequestException;

    @BindView(R.id.recycler_vehicles)
    public RecyclerView mVehicleRecycler;

    /**
     * Both progress dialogs are built in onCreateView and shown just before an add or remove
     * request. The observers in onCreate are what close them.
     */
    private ProgressDialog mAddVehicleRequest;
    ProgressDialog mRemoveVehicleRequest;

    private View _view;

    /**
     * A confirmation step before scanning: Continue launches the scanner and closes the dialog,
     * while Cancel only closes it.
     */
    @OnClick(R.id.btn_add_vehicle)
    public void onAddVehicle() {
        new ActionDialog.Builder(getActivity()).setTitle("Register Vehicle")
                .setMessage("Please Scan your Vehicle License.").setDrawable(R.drawable.scan_vehicle)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("Continue", (fragment, view) -> {
                    _onAddVehicle();
                    fragment.dismiss();
                })).setSecondaryAction(new ActionDialogButton("Cancel", (fragment, view) -> {
            fragment.dismiss();
        })).create().show();
    }

    /**
     * Puts the screen back into its loading state (spinner shown, list and error panel hidden)
     * before asking again. Either the list observer or the list-failure observer then restores the
     * visible parts.
     */
    @OnClick(R.id.tv_btn_retry)
    public void onRetry() {
        if (mViewModel != null) {
            pbLoading.setVisibility(View.VISIBLE);
            lRefreshVehicles.setVisibility(View.GONE);
            lRequestException.setVisibility(View.GONE);

            mViewModel.requestRegisteredVehicles();
        }
    }

    /**
     * The scanner is tied to this fragment, so its result comes back to this fragment's
     * onActivityResult. Saving the barcode image is enabled because that method turns the image
     * into the photo sent with the add request.
     */
    private void _onAddVehicle() {
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(VehicleSettingFragment.this);

        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt(getString(R.string.scan_barcode));
        integrator.setBeepEnabled(true);
        integrator.setBarcodeImageEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /**
     * Observers use the fragment as lifecycle owner, so LiveData delivers only once the fragment
     * is started, which comes after onCreateView has bound the views they use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(VehicleViewModel.class);

        mViewModel.onRequestRegisteredVehicles().observe(this, (event) -> {
            // Events whose handled flag is already set are skipped, so an old result is not
            // applied twice.
            if (event != null && !event.isHandled()) {
                pbLoading.setVisibility(View.GONE);
                lRefreshVehicles.setRefreshing(false);
                lRefreshVehicles.setVisibility(View.VISIBLE);

                // Both dialogs are closed here because a fresh list follows either an add or a
                // removal, and only one of them will be open.
                if (mRemoveVehicleRequest != null) {
                    mRemoveVehicleRequest.dismiss();
                }

                if (mAddVehicleRequest != null) {
                    mAddVehicleRequest.dismiss();
                }

                List<RegisteredVehicle> vehicles = event.getEvent();

                if (vehicles != null) {
                    // A new adapter is built for each list. Its click listener is set before
                    // setAdapter, because holders copy the listener when they are created.
                    VehicleAdapter adapter = new VehicleAdapter(vehicles);
                    adapter.setOnClickListener(new VehicleAdapter.AdapterClickListener<RegisteredVehicle>() {
                        @Override
                        public void onClick(RegisteredVehicle object) {
                            if (mViewModel != null && object != null) {
                                OpenItemActionDialog.Builder builder = new OpenItemActionDialog.Builder(getActivity()).setTitle("Deregister Vehicle")
                                        .setMessage("Are you sure you wish to Deregister the following Vehicle: \n" + object.mRegNo)
                                        .setDrawable(R.drawable.stop_sign)
                                        .setPrimaryAction(new OpenItemActionButton("Continue", (fragment, view) -> {
                                            // The removal dialog exists by now, because
                                            // onCreateView builds it before any list can be shown.
                                            mRemoveVehicleRequest.show();
                                            mViewModel.requestRemoveRegisteredVehicle(object);
                                            fragment.dismiss();
                                        })).setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, view) -> {
                                            fragment.dismiss();
                                        }));

                                builder.create().show();
                            }
                        }
                    });

                    mVehicleRecycler.setAdapter(adapter);
                }
            }
        });

        // A list failure swaps the list for the retry panel, and ends any pull-to-refresh spinner.
        mViewModel.onRequestRegisteredVehiclesException().observe(this, (event) -> {
            if (event != null && !event.isHandled()) {
                pbLoading.setVisibility(View.GONE);
                lRequestException.setVisibility(View.VISIBLE);
                lRefreshVehicles.setRefreshing(false);
                lRefreshVehicles.setVisibility(View.GONE);
            }
        });

        mViewModel.onException().observe(this, (event) -> {
            // The add progress dialog is closed before the handled check, so it closes on any
            // emission of this stream, even a null or handled one.
            if (mAddVehicleRequest != null)
                mAddVehicleRequest.dismiss();

            if (event != null && !event.isHandled()) {
                Throwable throwable = event.getEvent();

                // The exception's own message is shown as the dialog text.
                if (throwable != null) {
                    new OpenItemActionDialog.Builder(getActivity()).setTitle("Exception")
                            .setMessage(throwable.getMessage())
                            .setPrimaryAction(new OpenItemActionButton("Ok", (fragment, view)
                                    -> fragment.dismiss())).create().show();
                }
            }
        });

        mViewModel.onRequestRemoveVehicleException().observe(this, (event) -> {
            // As with onException, the removal dialog closes on every emission. The user then sees
            // a fixed message, not the throwable's text.
            if (mRemoveVehicleRequest != null) {
                mRemoveVehicleRequest.dismiss();
            }

            if (event != null && !event.isHandled()) {
                Throwable x = event.getEvent();

                new OpenItemActionDialog.Builder(getActivity()).setTitle("Exception")
                        .setMessage("Unable to Remove Registered Vehicle. Please try again")
                        .setPrimaryAction(new OpenItemActionButton("Ok", (fragment, view) -> {
                            fragment.dismiss();
                        })).create().show();
            }
        });
    }

    /**
     * Inflates the layout, binds the ButterKnife fields and keeps the unbinder for onDestroy. It
     * then sets up the recycler with a vertical spacing decorator, the two progress dialogs and
     * pull-to-refresh. These must all exist before onResume triggers the first list request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            this._view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            this._view = (ViewGroup)inflater.inflate(R.layout.setting_vehicle_fragment, container, false);
        }

        this.unbinder = ButterKnife.bind(this, _view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mVehicleRecycler.setLayoutManager(layoutManager);
        mVehicleRecycler.addItemDecoration(new VerticalSpacingDecorator(16));

        mAddVehicleRequest = new ProgressDialog(getActivity());
        mAddVehicleRequest.setTitle("Adding Vehicle");
        mAddVehicleRequest.setMessage("Adding Vehicle to Contact. Please Wait...");

        mRemoveVehicleRequest = new ProgressDialog(getActivity());
        mRemoveVehicleRequest.setTitle("De-registering Vehicle");
        mRemoveVehicleRequest.setMessage("Removing Registered Vehicle. Please wait...");

        lRefreshVehicles.setOnRefreshListener(() -> {
            mViewModel.requestRegisteredVehicles();
        });

        return _view;
    }

    private Unbinder unbinder;

    /**
     * Cancelled scans are ignored. Only RESULT_OK is parsed, and a null parse result, such as one
     * for a different request code, is skipped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (result != null) {
                // The saved barcode image file is read and Base64-encoded with the scale argument
                // 480f, then sent as the vehicle photo with the scanned contents.
                String b64Image = ImageHelper.convertToBase64(result.getBarcodeImagePath(), 480f);

                String contents = result.getContents();

                onAddVehicleRequest(contents, b64Image);
            }
        }
    }

    /**
     * The progress dialog is shown first. It is closed either by the next list emission or by the
     * onException observer.
     */
    private void onAddVehicleRequest(String barcode, String photoBody) {
        mAddVehicleRequest.show();

        mViewModel.requestAddRegisteredVehicle(barcode, photoBody);
    }

    /**
     * The list is requested on every resume, including the first show and the return from the
     * scanner activity, so the view model decides freshness.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mViewModel != null) {
            mViewModel.requestRegisteredVehicles();
        }
    }

    /**
     * Unbinding releases the ButterKnife view references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();
    }
}
