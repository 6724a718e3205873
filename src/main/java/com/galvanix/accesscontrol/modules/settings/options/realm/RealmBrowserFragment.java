/*
 * Screen that shows how many records each of a fixed set of Realm contract classes holds.
 * onCreateView inflates the layout and binds the RecyclerView field through ButterKnife. It then
 * builds a RealmAdapter by adding eight classes in turn and attaches it with a vertical linear
 * layout. The counts are read synchronously while the view is built, and the ButterKnife bindings
 * are released in onDestroy.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;

public class RealmBrowserFragment extends Fragment {

    private static final String TAG = "RealmBrowser";
    /**
     * Set in onCreateView and released in onDestroy; stays null if no view was created.
     */
    private Unbinder unbinder;
    private View _view;

    /**
     * Assigned by ButterKnife.bind in onCreateView and cleared again on unbind.
     */
    @BindView(R.id.recycler_models) public RecyclerView rvRealmModel;

    public RealmBrowserFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container the base Fragment implementation supplies the view; otherwise
        // realm_browser is inflated unattached so the fragment manager can add it.
        if (container == null)
            _view = super.onCreateView(inflater, container, savedInstanceState);
        else
            _view = inflater.inflate(R.layout.realm_browser, container, false);

        // Must run before rvRealmModel is used below, because the field is only assigned by this
        // binding.
        unbinder = ButterKnife.bind(this, _view);

        RealmAdapter adapter = new RealmAdapter();
        // Each addModel counts one class immediately; a class whose query throws is skipped, so
        // the list can hold fewer than eight rows.
        adapter.addModel(UserContract.class)
                .addModel(CustomerContract.class)
                .addModel(ContactContract.class)
                .addModel(VisitorRealmContract.class)
                .addModel(VehicleContract.class)
                .addModel(CaseContract.class)
                .addModel(AccessEventContract.class)
                .addModel(LookupItemContract.class);

        rvRealmModel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRealmModel.setAdapter(adapter);

        // Logs the number of rows actually added.
        Log.d(TAG, "Models: " + adapter.getItemCount());

        // Return the layout for this fragment
        return _view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers destruction when no view was created; unbinding a second time would
        // throw from the binding class.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
