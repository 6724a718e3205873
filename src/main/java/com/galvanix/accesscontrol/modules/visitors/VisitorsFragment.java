/*
 * Shows the visitor list from a Realm query and turns view model events into screen changes:
 * refresh events close dialogs, clear selection and switch between list and empty layout;
 * selection counts switch the FAB between add and delete; notification events offer an SMS
 * message; search events swap the adapter's data. Taps and long taps on rows select regulars for
 * bulk delete or open the schedule or identity screens, and check toggles ask the view model to
 * change a schedule. onCreate must run before onCreateView, because it opens the Realm and builds
 * the adapter and view model that the view setup uses. The Realm is closed in onDestroy.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogHelper;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.visitors.adapters.VisitorAdapter;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsRepository;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsViewModel;
import com.galvanix.accesscontrol.utils.RecyclerViewCheckedListener;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;
import io.realm.RealmResults;

@SuppressWarnings({"ConstantConditions"})
public class VisitorsFragment extends ModuleFragment {

    private static final String TAG = VisitorsFragment.class.getSimpleName();

    // Built on Realm query results; its selected set decides whether the FAB deletes or adds, and
    // the refresh observer clears that set.
    public VisitorAdapter mVisitorAdapter;

    private Unbinder mUnbinder;
    private VisitorsViewModel mViewModel;
    // Order matters: addRegularVisitor treats position 0 as the prospective visitor entry and
    // position 1 as the favourite entry.
    private ArrayAdapter<String> mRegularsTypes;

    // Shown before a schedule change or a delete is requested, and dismissed by the refresh
    // observer when the view model reports back.
    private ProgressDialog mScheduleProgressDialog;
    private ProgressDialog mScheduleDeleteDialog;

    private View mView;

    @BindView(R.id.rvVisitors) RecyclerView rvVisitors;
    @BindView(R.id.loading) View vLoading;

    @BindView(R.id.fab) FloatingActionButton mFab;

    @BindView(R.id.lEmptyRegulars) LinearLayout lEmptyRegulars;
    @BindView(R.id.srVisitors) SwipeRefreshLayout srVisitors;

    // Opened in onCreate and closed in onDestroy; the adapter's initial results come from a query
    // on this instance.
    private Realm mRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Realm must be open before the adapter's query just below uses it.
        mRealm = Realm.getDefaultInstance();
        mViewModel = ViewModelProviders.of(this).get(VisitorsViewModel.class);
        // The initial query uses an empty search string; later searches replace the data through
        // the onSearch observer.
        mVisitorAdapter = new VisitorAdapter(VisitorsRepository.QueryVisitors(this.mRealm, ""));

        mRegularsTypes = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_item);
        mRegularsTypes.add(AppData.getInstance().getMobileAppProspectiveVisitorName());
        mRegularsTypes.add(getResources().getString(R.string.RegularTypeFavourite));

        // A refresh event carrying a Throwable is recorded, but the screen is still reset, so a
        // failed pull also ends the spinner, the dialogs and the loading view.
        mViewModel.onRefresh().observe(this, refresh -> {
            Log.d(TAG, "On Refresh");
            if (refresh != null) {
                Throwable tt = refresh.getEvent();
                if (tt != null) {
                    Crashlytics.getInstance().recordException(tt);
                }

                if (mScheduleProgressDialog != null) {
                    mScheduleProgressDialog.dismiss();
                }
                if (mScheduleDeleteDialog != null) {
                    mScheduleDeleteDialog.dismiss();
                }
                vLoading.setVisibility(View.GONE);
                if (mVisitorAdapter != null) {
                    mVisitorAdapter.reset();
                    // Reporting zero selected after the reset returns the FAB to its add state.
                    mViewModel.onSelect(0);
                }

                srVisitors.setRefreshing(false);
                // Only non-null data of size 0 shows the empty layout; null data leaves the list
                // visible.
                if (mVisitorAdapter.getData() != null && mVisitorAdapter.getData().size() == 0) {
                    Log.d(TAG, "RecyclerView: Gone");
                    srVisitors.setVisibility(View.GONE);
                    lEmptyRegulars.setVisibility(View.VISIBLE);
                } else {
                    srVisitors.setVisibility(View.VISIBLE);
                    lEmptyRegulars.setVisibility(View.GONE);
                }
            }

        });

        // Only an unhandled event with a count of 0 gives the add look; a handled event or any
        // non-zero count gives the delete look, e.g. onSelect(2) shows the delete icon on the
        // alternate tint.
        mViewModel.onSelect().observe(this, optional -> {
            if (!optional.isHandled() && optional.getEvent() == 0) {
                mFab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                mFab.setImageResource(R.drawable.add_material);
            } else {
                mFab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAltAction)));
                mFab.setImageResource(R.drawable.delete_material);
            }
        });

        mViewModel.onNotify().observe(this, event -> {
            if (event != null) {
                VisitorsViewModel.VisitorNotification notification = event.getEvent();
                if (notification != null) {
                    Log.d(TAG, "Notification Event");
                    // When an alert is needed, the user confirms the contact number first;
                    // otherwise the message sheet opens directly.
                    if (notification.shouldAlert()) {
                        String message = getString(R.string.notify_regular_by_sms) + "\n\n" + notification.getContact();
                        new ActionDialog.Builder(getActivity())
                                .setTitle(getString(R.string.notify_regular))
                                .setMessage(message)
                                .setPrimaryAction(new ActionDialogButton(getString(R.string.yes), (f, v) ->
                                        NotifyRegular(getActivity(), notification.getMessage(), notification.getContact())))
                                .setSecondaryAction(new ActionDialogButton("Change Number", (f, v) ->  {
                                    // Change Number opens the schedule screen for that visitor's
                                    // guid if a visitor is attached; the dialog is dismissed in
                                    // either case.
                                    if (notification.getVisitor() != null) {
                                        Log.d(TAG, "Navigate to Regular: " + notification.getVisitor().realmGet$VisitorGuid());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("EXTRA_VISITOR_GUID", notification.getVisitor().realmGet$VisitorGuid());
                                        navigate(ScheduleFragment.TAG, new ScheduleFragment(), bundle);
                                    }
                                    f.dismiss();
                                })).create().show();
                    } else {
                        NotifyRegular(getActivity(), notification.getMessage(), notification.getContact());
                    }
                }
            }
        });

        mViewModel.onSearch().observe(this, optional -> {
            // Handled events are skipped so a result is not applied twice; the new results are set
            // and the list redrawn on the UI thread.
            if (optional != null && !optional.isHandled()) {
                RealmResults<RegularVisitorContract> users = optional.getEvent();
                if (users != null) {
                    Log.d(TAG, "Update Data");
                    getActivity().runOnUiThread(() -> {
                        mVisitorAdapter.updateData(users);
                        mVisitorAdapter.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_visitors, container, false);
        mUnbinder = ButterKnife.bind(this, mView);

        // Stays visible until the first refresh event hides it.
        vLoading.setVisibility(View.VISIBLE);

        if (mViewModel != null && mVisitorAdapter != null) {
            rvVisitors.setHasFixedSize(true);
            rvVisitors.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvVisitors.setAdapter(mVisitorAdapter);
            rvVisitors.addItemDecoration(new VerticalSpacingDecorator(8));
        }

        srVisitors.setColorSchemeColors(getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue));
        // The spinner started by the swipe is stopped by the refresh observer once pullRegulars
        // reports back.
        srVisitors.setOnRefreshListener(() -> {
            if (mViewModel != null) {
                mViewModel.pullRegulars();
            }
        });

        mFab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

        mVisitorAdapter.setOnClickListener(new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position -1 means the row has no adapter position, so the tap is ignored.
                if (position != -1) {

                    RegularVisitorContract visitor = mVisitorAdapter.getItem(position);
                    if (visitor != null) {
                        // For a regular, tapping a selected row deselects it; tapping any other
                        // row clears all selection and opens its schedule if it has one. The new
                        // count is then sent to the view model.
                        if (visitor.realmGet$isRegular()) {
                            if (mVisitorAdapter.isSelected(position)) {
                                mVisitorAdapter.onDeselect(position);
                            } else {
                                mVisitorAdapter.reset();
                                if (visitor.realmGet$VisitorSchedule() != null) {
                                    Bundle args = new Bundle();
                                    args.putString("EXTRA_VISITOR_GUID", visitor.realmGet$VisitorGuid());
                                    navigate(ScheduleFragment.TAG, new ScheduleFragment(), args);
                                }
                            }

                            mViewModel.onSelect(mVisitorAdapter.getSelected().size());
                        } else {
                            // A non-regular visitor opens the identity form only when its status
                            // matches this text, ignoring case; any other status does nothing.
                            if (!StringHelper.isNullOrEmpty(visitor.realmGet$Status())
                                    && visitor.realmGet$Status().equalsIgnoreCase("Require Identity Information")) {
                                navigate(AddVisitorFragment.TAG, new AddVisitorFragment(visitor.realmGet$VisitorGuid()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

                if (position != -1) {
                    RegularVisitorContract visitor = mVisitorAdapter.getItem(position);
                    // Long tap toggles selection only for regulars; a null or non-regular item
                    // shows a toast and changes nothing.
                    if (visitor != null && visitor.realmGet$isRegular()) {
                        if (mVisitorAdapter.isSelected(position)) {
                            mVisitorAdapter.onDeselect(position);
                        } else {
                            mVisitorAdapter.onSelect(position);
                        }
                        mViewModel.onSelect(mVisitorAdapter.getSelected().size());
                    } else {
                        Toast.makeText(VisitorsFragment.this.getContext(), "Cannot Select Pending Visitor for Bulk Actions", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mVisitorAdapter.setOnActivateListener(new RecyclerViewCheckedListener() {
            @Override
            public void OnChecked(View view, boolean isChecked, Object object) {
                // Acts only for a visible check view with a non-null item; the progress dialog is
                // shown before the request, and the refresh observer dismisses it.
                if (view != null && view.getVisibility() == View.VISIBLE && object != null) {
                    if (mScheduleProgressDialog != null) {
                        mScheduleProgressDialog.show();
                    }
                    mViewModel.modifyVisitorSchedule((RegularVisitorContract) object);
                }
            }
        });

        // Both dialogs are created at the end of view setup; the null checks in the listeners and
        // observers cover events that come earlier.
        mScheduleProgressDialog = new ProgressDialog(getActivity());
        mScheduleProgressDialog.setTitle("Active Regular");
        mScheduleProgressDialog.setMessage("Attempting to Active Regular. Please wait.");

        mScheduleDeleteDialog = new ProgressDialog(getActivity());
        mScheduleDeleteDialog.setTitle("Remove Schedule");
        mScheduleDeleteDialog.setMessage("Attempting to Remove Schedule. Please wait.");

        return mView;
    }

    @Override
    public void onDestroy() {
        // Views are unbound and the Realm is closed only if it is still open.
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }


        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    @OnTextChanged(R.id.etSearch)
    public void onSearch(CharSequence name) {
        // Each text change reruns the search; results come back through the onSearch observer.
        if (mViewModel != null) {
            mViewModel.onSearch(name.toString());
        }
    }

    @OnClick(R.id.fab)
    public void onFabAction(View view) {
        // With at least one row selected, the FAB deletes all selected rows after showing the
        // delete dialog; with none, it starts the add flow.
        if (mVisitorAdapter.getSelected().size() != 0) {
            if (mScheduleDeleteDialog != null) {
                mScheduleDeleteDialog.show();
            }
            mViewModel.onDelete(mVisitorAdapter.getSelected());
        } else {
            addRegularVisitor();
        }
    }

    @OnClick(R.id.btnAddRegular)
    public void onAddRegular(View v) {
        addRegularVisitor();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume pulls fresh data; the empty check below uses the current data, and the
        // refresh observer checks again when the pull reports back.
        mViewModel.pullRegulars();

        if (mVisitorAdapter.getData() != null && mVisitorAdapter.getData().size() == 0) {
            Log.d(TAG, "RecyclerView: Gone");
            srVisitors.setVisibility(View.GONE);
            lEmptyRegulars.setVisibility(View.VISIBLE);
        } else {
            srVisitors.setVisibility(View.VISIBLE);
            lEmptyRegulars.setVisibility(View.GONE);
        }

    }

    private void addRegularVisitor() {
        // With a prospective visitor name set, a chooser lists both types; without one, the
        // possible regular screen opens directly.
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppProspectiveVisitorName())) {
            ActionDialog regularTypesDialog = new ActionDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.RegularType))
                    .setAdapter(mRegularsTypes, (dialog, view, position, id) -> {
                        if (position == 0) {
                            addProspectiveRegular();
                        } else if (position == 1) {
                            addPossibleRegular();
                        }
                    })
                    .setAllowDimissOnOutsideClick(true)
                    .create();

            regularTypesDialog.show();
        } else {
            addPossibleRegular();
        }
    }

    // Returns without showing anything when the activity is null or finishing, so a late event
    // cannot open a sheet on a closing screen.
    private static void NotifyRegular(FragmentActivity activity, String message, String number) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActionDialogHelper.showMessageTypeActionSheet(activity.getSupportFragmentManager(), number, message);
    }

    private void addPossibleRegular() {
        navigate(AddPossibleRegularFragment.TAG, new AddPossibleRegularFragment());
    }

    private void addProspectiveRegular() {
        navigate(AddVisitorFragment.TAG, new AddVisitorFragment());
    }
}
