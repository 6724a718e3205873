/*
 * Shows a searchable list of users, each row with display name, user name plus an optional person
 * identifier, and a photo loaded through Glide. The template base class calls onAdapterRequired
 * with the items and search text. The adapter installs a listener that inflates user_item rows and
 * binds each UserContract into a ViewHolder. A scanned barcode goes to the base class first, then
 * ScanHelper resolves a person from it, and a non-empty person identification number becomes the
 * submitted search query.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

/**
 * The type parameter ties the generic realm selection screen to UserSelectionAdapter, so
 * onAdapterRequired hands the base class this exact adapter type.
 */
public class UserRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<UserRealmSelectionActivity.UserSelectionAdapter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Called by the base class with the items to show and the current search text. When a current
     * work item exists it first calls shouldPreformDeviceUserFacialVerification on its list item,
     * then wraps the list as given.
     */
    @Override
    public UserSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> genericList, String searchText) {

        if (OpenItemData.getInstance().currentWorkItem != null)
            OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification();

        return new UserSelectionAdapter(genericList, searchText);
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] genericData, String genericScan) {
        // The super call runs before the person lookup, so base-class barcode handling always
        // happens first.
        super.BarcodeProcessGeneric(genericData, genericScan);

        // The lookup result arrives in the callback and is ignored when it is null or carries no
        // person identification number.
        ScanHelper.getPersonFromBarcode(this,
                genericData,
                genericScan,
                loyaltyCardScanData -> {
                    if (loyaltyCardScanData != null && !StringHelper.isNullOrEmpty(loyaltyCardScanData.PersonIdentificationNumber)) {
                        // Passing true submits the query as well as setting it, and search() then
                        // turns search mode on if it is off.
                        etSearch.setQuery(loyaltyCardScanData.PersonIdentificationNumber, true);
                        if (!isSearchMode) search();
                    }
                });

    }

    public class UserSelectionAdapter extends GenericRealmSelectionAdapterTemplate<UserSelectionAdapter.ViewHolder> {


        /**
         * Looks up the subject, body, icon and disclosure views once per inflated row so binding
         * does not search the view tree again.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(final View view) {
                super(view);

                tvDisplayName = view.findViewById(R.id.tv_subject);
                tvDetails = view.findViewById(R.id.tv_body);
                ivPhoto = view.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = view.findViewById(R.id.iv_disclosure);

            }
        }

        public UserSelectionAdapter(ArrayList<IDisplayItem> genericList, String searchText) {
            super(genericList, searchText);

            // The base template delegates row creation and binding to this listener, so
            // onBindViewHolder can cast back to the ViewHolder that onCreateViewHolder returns.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem selectItem) {

                    ViewHolder selectionHolder = (ViewHolder) holder;
                    // The cast assumes every item is a UserContract; any other IDisplayItem throws
                    // ClassCastException here.
                    UserContract user = (UserContract) selectItem;

                    selectionHolder.tvDisplayName.setText(user.realmGet$DisplayName());
                    // Details start with the user name and gain a second line only for a non-empty
                    // identifier, e.g. user name "abc" and identifier "123" give "abc\n123".
                    String details = user.realmGet$UserName();
                    if (!StringHelper.isNullOrEmpty(user.realmGet$PersonIdentifier()))
                        details += "\n" + user.realmGet$PersonIdentifier();
                    selectionHolder.tvDetails.setText(details);

                    int placeholderImage = R.drawable.missing_profile_portrait;
                    // Both branches go through Glide so a recycled row's earlier image request is
                    // replaced. Without a URL the placeholder portrait itself is loaded; with one,
                    // the placeholder shows until the URL loads.
                    if (!TextUtils.isEmpty(user.getPhotoUrl())) {

                        Glide.with(selectionHolder.ivPhoto.getContext())
                                .load(user.getPhotoUrl())
                                .placeholder(placeholderImage)
                                .into(selectionHolder.ivPhoto);
                    } else {
                        Glide.with(selectionHolder.ivPhoto.getContext())
                                .load(placeholderImage)
                                .into(selectionHolder.ivPhoto);
                    }

                    // The disclosure arrow is hidden on every bound row.
                    selectionHolder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
