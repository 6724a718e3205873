/*
 * Shows the NFC access points derived from AppData's access tags, plus a collapsible info panel.
 * onCreate checks the NFC feature and builds the adapter once, so the adapter outlives view
 * recreation and each onCreateView reattaches it. onCreateView binds the views, sets up the list
 * and switches the panel to a warning when NFC is missing, and onDestroyView releases the
 * bindings. Toggle flips the panel between shown and hidden.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;

public class AccessPointFragment extends Fragment {

    public static final String TAG = "NFCFragment";

    View _view;
    private Unbinder _unbinder;

    /**
     * Panel state starts false, so the first Toggle shows the panel.
     */
    private boolean toggled = false;
    private boolean mNFCSupported = false;

    @BindView(R.id.l_access_points) RecyclerView lAccessPoints;
    @BindView(R.id.ic_info) TextView icInfo;
    @BindView(R.id.ic_toggle) TextView icToggle;
    @BindView(R.id.tv_info_desc) TextView tvDialogDesc;

    private AccessPointAdapter mAccessPointAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no context yet, NFC stays marked unsupported, so the rows and the panel show the
        // warning.
        if (getContext() != null) {
            mNFCSupported = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        }

        mAccessPointAdapter = new AccessPointAdapter(AccessPointHelper.getAccessPointsAsArraylist(AppData.getInstance().getAccessTags()), mNFCSupported);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (container == null) {
            _view = super.onCreateView(inflater, null, savedInstanceState);
        } else {
            _view = inflater.inflate(R.layout.setting_access_points_fragment, container, false);
        }

        // Binding must come before the views below are used; the unbinder is released in
        // onDestroyView.
        _unbinder = ButterKnife.bind(this, _view);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        lAccessPoints.setHasFixedSize(true);
        lAccessPoints.setLayoutManager(new LinearLayoutManager(getActivity()));
        lAccessPoints.setAdapter(mAccessPointAdapter);
        lAccessPoints.addItemDecoration(new VerticalSpacingDecorator(8));

        // Only the missing-NFC case changes the panel; otherwise the layout's own icon and text
        // remain.
        if (!mNFCSupported) {
            icInfo.setText(R.string.icon_warning);
            tvDialogDesc.setText(R.string.nfc_not_supported);
            icInfo.setTextColor(getResources().getColor(R.color.error_color));
        }

        // Both icon views draw their glyph strings in the FontAwesome typeface from AppData.
        icInfo.setTypeface(AppData.getInstance().getFontAwesome());
        icToggle.setTypeface(AppData.getInstance().getFontAwesome());

        return _view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice; the unbinder is cleared once released.
        if (_unbinder != null) {
            _unbinder.unbind();
            _unbinder = null;
        }
        // Dropping the root view reference lets it be collected after the view is destroyed.
        _view = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.ic_toggle) public void Toggle(View view) {
        // Expanding shows the panel under a down chevron. Collapsing uses GONE, so the panel takes
        // no space, and shows an up chevron.
        if (!toggled) {
            icToggle.setText(R.string.icon_chevron_down);
            icInfo.setVisibility(View.VISIBLE);
            tvDialogDesc.setVisibility(View.VISIBLE);

            toggled = true;
        } else {
            icToggle.setText(R.string.icon_chevron_up);
            icInfo.setVisibility(View.GONE);
            tvDialogDesc.setVisibility(View.GONE);

            toggled = false;
        }
    }
}
