/*
 * Screen that lists the app's runtime permissions and reports the health of the file system.
 * onCreate builds the adapter once, with seven permission items that each receive this fragment
 * and a listener that recolours the heading. onCreateView binds the views, attaches the adapter,
 * paints the heading from the current grant state and runs the file system check. When a
 * permission request returns, onRequestPermissionsResult maps the request code to the item's label
 * and passes it to the adapter's notify. notify refreshes that row and fires the heading listener.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.CalenderPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.CameraPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.ContactsPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.LocationPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.MicrophonePermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.StoragePermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.TelephonePermission;
import com.galvanix.openitemsdk.helpers.APIHelper;

public class PermissionSettingFragment extends ModuleFragment {

    private static final String TAG = PermissionSettingFragment.class.getSimpleName();

    private View _view;
    private Unbinder _unbinder;
    /**
     * Created in onCreate rather than onCreateView, so the same adapter and items are reused
     * whenever the view is inflated again.
     */
    private PermissionAdapter _permissions;
    @BindView(R.id.recycler_permissions)
    public RecyclerView mPermissionRecycler;

    @BindView(R.id.tvFileSystemStatus) public TextView tvFileSystemStatus;
    @BindView(R.id.tvPageHeading) public TextView tvPageHeading;

    @OnClick(R.id.btnBack)
    public void onBack(View v){
        Log.d(TAG, "OnBackPressed");
        super.navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _permissions = new PermissionAdapter();
        // The heading turns to the success colour when every item is granted and to the important
        // colour otherwise. The listener skips recolouring while tvPageHeading is unbound, because
        // it is null until ButterKnife binds it in onCreateView.
        _permissions.setOnPermissionsGrantedListener(isPermissionsGranted -> {
            if (tvPageHeading != null)
                tvPageHeading.setBackgroundColor(getResources().getColor(isPermissionsGranted ? R.color.success : R.color.important));
        });

        // The order of these add calls sets the order of the rows on screen.
        _permissions.add(new CameraPermission(this));
        _permissions.add(new CalenderPermission(this));
        _permissions.add(new ContactsPermission(this));
        _permissions.add(new LocationPermission(this));
        _permissions.add(new TelephonePermission(this));
        _permissions.add(new StoragePermission(this));
        _permissions.add(new MicrophonePermission(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _view = inflater.inflate(R.layout.setting_permissions_fragment, container, false);
        // Binding must come before the recycler and text views below are used, since those fields
        // are null until then. The returned Unbinder is kept in _unbinder.
        _unbinder = ButterKnife.bind(this, _view);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mPermissionRecycler.setLayoutManager(llm);
        mPermissionRecycler.setAdapter(_permissions);

        // The heading is painted here as well because the listener fires only after a permission
        // result. Without this call the heading would have no colour on first display.
        tvPageHeading.setBackgroundColor(getResources().getColor(_permissions.isPermissionsGranted() ? R.color.success : R.color.important));

        // A null result means the check passed. Any other Throwable is shown through its toString
        // in the error colour.
        Throwable error = APIHelper.doFileSystemValidation(getContext());
        if (error == null){
            tvFileSystemStatus.setText("File System: Stable");
            tvFileSystemStatus.setTextColor(getResources().getColor(R.color.success));
        }else{
            tvFileSystemStatus.setText("File System Unstable: " + error.toString());
            tvFileSystemStatus.setTextColor(getResources().getColor(R.color.error_color));
        }

        return _view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request codes used by the individual permission items
        switch (requestCode)
        {
            // Each label passed to notify must match that item's getLabel, with case ignored, or
            // no row is refreshed. A request code not listed here is ignored. The grant arrays are
            // not read: the refreshed row asks the item's isPermissionGranted again.
            case CameraPermission.PERMISSION_REQUEST_CODE_CAMERA:
                _permissions.notify("Camera");
                break;
            case CalenderPermission.PERMISSION_REQUEST_CODE_CALENDER:
                _permissions.notify("Calender");
                break;
            case ContactsPermission.PERMISSION_REQUEST_CODE_CONTACTS:
                _permissions.notify("Contacts");
                break;

            case LocationPermission.PERMISSION_REQUEST_CODE_LOCATION:
                _permissions.notify("Location");
                break;

            case TelephonePermission.PERMISSION_REQUEST_CODE_TELEPHONE:
                _permissions.notify("Telephone");
                break;

            case StoragePermission.PERMISSION_REQUEST_CODE_STORAGE:
                _permissions.notify("Storage");
                break;

            case MicrophonePermission.PERMISSION_REQUEST_CODE_MICROPHONE:
                _permissions.notify("Microphone");
                break;
        }
    }
}
