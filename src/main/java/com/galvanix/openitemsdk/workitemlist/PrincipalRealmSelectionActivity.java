/*
 * Lets the user pick a principal record from a searchable list built on the generic
 * realm-selection template. The template asks for an adapter through onAdapterRequired. The
 * adapter binds each principal's name and address and filters the original list as the query
 * changes. onCreate shows a progress dialog, and onResume closes it. A scanned barcode is turned
 * into a person, whose identification number is put in the search box and submitted.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class PrincipalRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<PrincipalRealmSelectionActivity.PrincipalSelectionAdapter> {


    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Android calls onResume after onCreate, so this dialog stays up only until the activity
        // first resumes.
        mDialog = new ProgressDialog(this);
        mDialog.setTitle("Loading Principal");
        mDialog.show();

    }

    /**
     * The adapter keeps the unfiltered items in original and the shown rows in genericList. The
     * filter below swaps genericList, so both lists must hold PrincipalContract items.
     */
    public class PrincipalSelectionAdapter extends GenericRealmSelectionAdapterTemplate<PrincipalSelectionAdapter.ViewHolder> {
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName, tvDetails; // init the item view's
            public ImageView ivPhoto, ivDisclosureIndicator; // init the item view's


            public ViewHolder(View v) {
                super(v);

                tvDisplayName = (TextView) v.findViewById(R.id.tv_subject);
                tvDetails = (TextView) v.findViewById(R.id.tv_body);
                ivPhoto = (ImageView) v.findViewById(R.id.iv_icon);

            }
        }

        public PrincipalSelectionAdapter(ArrayList<IDisplayItem> displayItems, String queryText) {
            super(displayItems, queryText);


            // Inflating and binding rows are handed to this listener rather than done by
            // overriding adapter methods.
            this.setListener(new GenericRealmSelectionAdapterTemplateListener() {

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.principal_item, parent, false);
                    return new ViewHolder(v);
                }

                @Override
                public void onBindViewHolder(Object viewHolder, int position, IDisplayItem displayItem) {


                    ViewHolder vh = (ViewHolder) viewHolder;

                    // The cast assumes every item is a PrincipalContract. Any other IDisplayItem
                    // throws a ClassCastException here.
                    PrincipalContract prin = (PrincipalContract) displayItem;


                    vh.tvDisplayName.setText(prin.realmGet$PrincipalName());
                    vh.tvDetails.setText(prin.realmGet$Address());

                }

            });
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults oReturn = new FilterResults();
                    List<IDisplayItem> resultsData = new ArrayList<>();
                    int matches = 0;

                    // A null or empty query skips matching and publishes the whole original list.
                    if (charSequence !=null && !charSequence.toString().isEmpty()) { //If _QueryText Exists
                        if (original !=null && original.size() > 0) {
                            for (IDisplayItem item : original) { //For Each Contract
                                try {
                                    PrincipalContract prin = (PrincipalContract) item;


                                    // The flag is reset to 1 for each item, and any query word
                                    // missing from the name clears it, so every word must appear.
                                    // For example, "jo sm" matches "John Smith", but "jo x" does
                                    // not.
                                    matches = 1;
                                    String[] words = charSequence.toString().split("\\s+"); //= "how how are, hoW doing"

                                    for (String word : words) //'how', 'how', 'are'...
                                    {
                                        if (!(prin.realmGet$PrincipalName().toLowerCase().contains("" + word.toLowerCase())))
                                            matches = 0;
                                    }




                                    // A long numeric query also matches on the telephone number
                                    if (StringHelper.isNumeric(charSequence.toString()) && charSequence.length() >= 6) {
                                        // The length of at least 6 is checked before leading zeros
                                        // are stripped. For example, "0012345" becomes "12345" and
                                        // is then looked for inside the telephone number. A hit
                                        // sets the flag back to 1 even when the name words failed.
                                        String CleanIDN = StringHelper.trimStartChar(charSequence.toString(),'0');


                                        if (prin.realmGet$PrincipalTelNo().contains(CleanIDN))
                                            matches = 1;
                                    }


                                    if (matches == 1) {
                                        resultsData.add(item);
                                    }


                                } catch (Exception ex) {
                                    // A failure on one item, such as a null name or telephone
                                    // number, is logged and only that item is left out. The loop
                                    // goes on.
                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Search exception: " + ex.getMessage());
                                }
                            }
                        }

                        // If original is null or empty, the query yields an empty list.
                        oReturn.values = resultsData;

                    } else {

                        oReturn.values = original;
                    }

                    return oReturn;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {



                    // The displayed list is replaced wholesale, and notifyDataSetChanged makes the
                    // list redraw from it. With an empty query this is the same list object as
                    // original.
                    genericList = (ArrayList<IDisplayItem>) filterResults.values;
                    notifyDataSetChanged();

                }
            };
        }


    }



    @Override
    protected void BarcodeProcessGeneric(final byte barcodeBytes[], final String barcodeText) {
        super.BarcodeProcessGeneric(barcodeBytes,barcodeText);


        // The callback acts only when the scan yields a credential with a non-empty identification
        // number.
        ScanHelper.getPersonFromBarcode(PrincipalRealmSelectionActivity.this,barcodeBytes,barcodeText,(CredentialBase oBase) -> {
            //Check if User Exists FIRST
            if (oBase != null && !StringHelper.isNullOrEmpty(oBase.PersonIdentificationNumber)) {
                etSearch.setQuery(oBase.PersonIdentificationNumber,true);
                // setQuery with true submits the query. search() is called only while isSearchMode
                // is false.
                if (!isSearchMode) search();
            }
        });

    }

    @Override
    public PrincipalSelectionAdapter onAdapterRequired(final ArrayList<IDisplayItem> displayItems, final String queryText) {

        // Each call builds a new adapter from the given items and query text.
        return new PrincipalSelectionAdapter(displayItems,queryText);
    }



    @Override
    public void onResume() {
        super.onResume();
        if (mDialog !=null) {
            mDialog.dismiss();
        }
    }
}
