/*
 * Shows a searchable list of visitors and, after a fingerprint template load behind a progress
 * dialog, marks each visitor's fingerprint state. onAdapterRequired may drop visitors without a
 * facial image before building the adapter. The adapter binds masked identifiers, company, photo
 * and fingerprint icon, and supplies its own Filter. The Filter matches name or company keywords,
 * or contact numbers for numeric queries. When nothing matches a valid ID number, it blocks its
 * worker thread on a remote lookup, stores the visitor in Realm and shows it as the only result.
 * Barcode scans feed a person identification number into the same search.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.repositories.VisitorRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The type parameter ties the generic realm selection screen to VisitorSelectionAdapter so the
 * base class receives this adapter type.
 */
public class VisitorRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<VisitorRealmSelectionActivity.VisitorSelectionAdapter> {

    private static final String TAG = "VisitorSelection";
    /**
     * Loading dialog shown in onCreate; it is dismissed by the template loader's completion
     * callback and again in onResume.
     */
    private ProgressDialog mDialog;
    /**
     * Created in onCreate and disposed in onDestroy, where it is also set to null.
     */
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup, including one from the base onCreate, goes to
        // ExceptionHelper instead of escaping onCreate.
        try {

            super.onCreate(savedInstanceState);

            mDialog = new ProgressDialog(VisitorRealmSelectionActivity.this);
            mDialog.setTitle("Loading Visitors");
            mDialog.show();

            mDisposable = new CompositeDisposable();

            // The completion callback passed here is what closes the loading dialog once the
            // fingerprint templates are loaded.
            RealmHelper.loadFingerPrintTemplatesFromLastEditDate(Realm.getDefaultInstance(), this, "", () -> {
                mDialog.dismiss();
            });


        } catch (Exception e) {
            ExceptionHelper.handleException(getWeakContext(), e);
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] genericData, String genericScan) {
        // Base-class barcode handling runs before the person lookup.
        super.BarcodeProcessGeneric(genericData, genericScan);

        ScanHelper.getPersonFromBarcode(this,
                genericData,
                genericScan,
                loyaltyCardScanData -> {
                    // A null result or one without a person identification number leaves the
                    // search untouched.
                    if (loyaltyCardScanData != null && !StringHelper.isNullOrEmpty(loyaltyCardScanData.PersonIdentificationNumber)) {
                        etSearch.setQuery(loyaltyCardScanData.PersonIdentificationNumber, true);
                        if (!isSearchMode) search();
                    }
                });
    }

    @Override
    public VisitorSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> genericList, String searchText) {

        Log.d("SelectVisitor", "getAdapter");
        // When the current work item requires facial verification, visitors without a facial image
        // are dropped, e.g. 10 visitors of which 4 have one leave 4 rows. Otherwise the list
        // passes through unchanged.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
            ArrayList<IDisplayItem> newIdisplayList = new ArrayList<>();

            for (IDisplayItem contract : genericList) {
                // The cast assumes every item is a VisitorRealmContract; any other IDisplayItem
                // throws ClassCastException here.
                VisitorRealmContract visitor = (VisitorRealmContract) contract;
                if (visitor.hasFacialImage())
                    newIdisplayList.add(contract);
            }
            Log.d("SelectVisitor", "Facial Templates: " + newIdisplayList.size());
            genericList = newIdisplayList;
        }
        return new VisitorSelectionAdapter(genericList, searchText);
    }

    public class VisitorSelectionAdapter extends GenericRealmSelectionAdapterTemplate<VisitorSelectionAdapter.ViewHolder> {


        /**
         * Besides the common views it keeps the identifier and company rows as layouts so a whole
         * row, label included, can be hidden, plus the fingerprint indicator.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvIdentifier;
            public TextView tvCompany;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;
            public ImageView ivFingerPrint;
            public LinearLayout lCompany;
            public LinearLayout lIdentifier;


            public ViewHolder(final View view) {
                super(view);

                tvDisplayName = view.findViewById(R.id.tv_subject);
                tvIdentifier = view.findViewById(R.id.tvIdentifier);
                tvCompany = view.findViewById(R.id.tvCompany);
                ivPhoto = view.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = view.findViewById(R.id.iv_disclosure);
                ivFingerPrint = view.findViewById(R.id.iv_fingerprint);

                lCompany = view.findViewById(R.id.lCompany);
                lIdentifier = view.findViewById(R.id.lPersonIdentifier);
            }
        }

        public VisitorSelectionAdapter(ArrayList<IDisplayItem> genericList, String searchText) {
            super(genericList, searchText);

            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                    // Visitors use their own row layout, which must contain every view id the
                    // ViewHolder looks up.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitor_item, parent, false);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem selectItem) {
                    Log.d(TAG, "Visitor");

                    ViewHolder selectionHolder = (ViewHolder) holder;
                    VisitorRealmContract visitor = (VisitorRealmContract) selectItem;
                    selectionHolder.tvDisplayName.setText(visitor.realmGet$VisitorName());

                    // The masking call sits inside the try so any failure hides the identifier row
                    // and is recorded, instead of aborting the whole bind.
                    try {
                        // When there is no identifier, the identifier row is hidden so a recycled
                        // row does not keep a previous visitor's identifier.
                        if (!StringHelper.isNullOrEmpty(visitor.realmGet$PersonIdentifier())) {
                            selectionHolder.lIdentifier.setVisibility(View.VISIBLE);
                            // only the first six characters of the identifier stay readable
                            selectionHolder.tvIdentifier.setText(StringHelper.maskString(visitor.realmGet$PersonIdentifier(), 6, visitor.realmGet$PersonIdentifier().length(), '#'));
                        } else
                            selectionHolder.lIdentifier.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        selectionHolder.lIdentifier.setVisibility(View.GONE);
                        Crashlytics.getInstance().recordException(ex);
                    }

                    // Both branches set visibility, so a recycled row never shows another
                    // visitor's company.
                    if (!StringHelper.isNullOrEmpty(visitor.realmGet$Company())) {
                        selectionHolder.lCompany.setVisibility(View.VISIBLE);
                        selectionHolder.tvCompany.setText(visitor.realmGet$Company());
                    } else
                        selectionHolder.lCompany.setVisibility(View.GONE);

                    // Without a photo URL the placeholder portrait is loaded directly; with one,
                    // it shows until the URL loads, and both paths replace a recycled row's
                    // request.
                    int placeholderImage = R.drawable.missing_profile_portrait;
                    if (!TextUtils.isEmpty(visitor.getPhotoUrl())) {

                        Glide.with(selectionHolder.ivPhoto.getContext())
                                .load(visitor.getPhotoUrl())
                                .placeholder(placeholderImage)
                                .into(selectionHolder.ivPhoto);
                    } else {
                        Glide.with(selectionHolder.ivPhoto.getContext())
                                .load(placeholderImage)
                                .into(selectionHolder.ivPhoto);
                    }

                    selectionHolder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);

                    // Visitors with fingerprints show the icon. It is the normal icon when a
                    // template with the visitor's FingerPrintTemplateGuid is stored locally, and
                    // the red one when that lookup finds none.
                    if (visitor.hasFingerprints()) {

                        selectionHolder.ivFingerPrint.setVisibility(View.VISIBLE);

                        // A Realm instance is opened per bind and closed right after the query;
                        // after closing, only the null check of the result is used.
                        Realm realm = Realm.getDefaultInstance();
                        FingerPrintTemplateContract fingerPrintTemplate = realm.where(FingerPrintTemplateContract.class).equalTo("FingerPrintTemplateGuid", visitor.realmGet$FingerPrintTemplateGuid()).findFirst();
                        realm.close();

                        if (fingerPrintTemplate != null) {
                            Glide.with(VisitorRealmSelectionActivity.this.getContext())
                                    .load(R.drawable.fingerprint)
                                    .into(selectionHolder.ivFingerPrint);

                        } else {
                            Glide.with(VisitorRealmSelectionActivity.this.getContext())
                                    .load(R.drawable.fingerprint_red)
                                    .into(selectionHolder.ivFingerPrint);
                        }
                    } else {
                        selectionHolder.ivFingerPrint.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Overrides the base filter with a new Filter on each call. Matching runs in
         * performFiltering off the UI thread, and publishResults swaps the adapter's list.
         */
        @Override
        public Filter getFilter() {

            Log.d(TAG, "Return Selection Filter");
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    final FilterResults results = new FilterResults();
                    List<IDisplayItem> filteredList = new ArrayList<>();

                    Log.d(TAG, "Visitor: " + charSequence);

                    // A null or empty query returns the original list unfiltered.
                    if (charSequence != null && !charSequence.toString().isEmpty()) {

                        if (original != null && original.size() > 0) {
                            for (IDisplayItem row : original) {

                                try {
                                    VisitorRealmContract visitor = (VisitorRealmContract) row;

                                    // A visitor matches only if every whitespace-separated keyword
                                    // appears, ignoring case, in the name or the company. E.g.
                                    // "alpha gamma" matches name "Alpha Beta" at company "Gamma",
                                    // but "alpha delta" does not.
                                    boolean foundKeywords = true;
                                    String[] keywords = charSequence.toString().split("\\s+");
                                    for (String keyword : keywords) {

                                        if (!visitor.realmGet$VisitorName().toLowerCase().contains("" + keyword.toLowerCase()))
                                            if (StringHelper.isNullOrEmpty(visitor.realmGet$Company()) || !visitor.realmGet$Company().toLowerCase().contains("" + keyword.toLowerCase()))
                                                foundKeywords = false;
                                    }

                                    // A numeric query of six or more characters can also match by
                                    // contact number after leading zeros are trimmed, overriding a
                                    // keyword miss. E.g. "0123456" becomes "123456" and matches
                                    // any contact number containing it.
                                    if (StringHelper.isNumeric(charSequence.toString()) && charSequence.length() >= 6) {
                                        String contactNumber = StringHelper.trimStartChar(charSequence.toString(), '0');
                                        if (visitor.realmGet$ContactNumber().contains(contactNumber))
                                            foundKeywords = true;
                                    }

                                    if (foundKeywords)
                                        filteredList.add(row);


                                } catch (Exception exception) {
                                    // A failure on one row, such as a null visitor name or contact
                                    // number, is logged and that row is left out while the loop
                                    // continues.
                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Search exception: " + exception.getMessage());
                                }
                            }
                        }
                        results.values = filteredList;
                    } else {//there is no text to filter by
                        results.values = original;
                    }

                    // no local match for a valid ID number: look the visitor up remotely
                    if (filteredList.size() == 0 && charSequence != null && !charSequence.toString().isEmpty() && StringHelper.isValidSAID(charSequence.toString())) {
                        Log.d(TAG, "Do Visitor Lookup");


                        // This runs on the Filter's worker thread, and the lookup blocks it for up
                        // to 10 seconds, so the dialog is built, shown and dismissed on the UI
                        // thread; the array lets the UI thread hand the dialog back.
                        final ProgressDialog[] nDialog = new ProgressDialog[1];
                        // The dialog is created on the UI thread, so the lookup below may already
                        // be running before the dialog appears.
                        runOnUiThread(() -> {
                            nDialog[0] = new ProgressDialog(getContext());
                            nDialog[0].setTitle("Visitor Lookup");
                            nDialog[0].setMessage("Please Wait While we search for the visitor");
                            nDialog[0].show();
                        });

                        try {
                            // The remote lookup waits at most 10 seconds; a timeout or error lands
                            // in the catch, which falls back to the full original list.
                            VisitorRealmContract selectedVisitor = VisitorRepository.VisitorLookup(charSequence.toString())
                                    .timeout(10, TimeUnit.SECONDS)
                                    .blockingGet();

                            // The found visitor is inserted or updated by primary key in the
                            // default Realm so later local searches find it. It then becomes the
                            // only result.
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(transaction -> {

                                transaction.copyToRealmOrUpdate(selectedVisitor);
                            });
                            realm.close();

                            filteredList.add(selectedVisitor);
                            results.values = filteredList;

                            // Show and dismiss are both posted to the UI thread in order, so
                            // nDialog[0] is assigned before this dismiss runs.
                            runOnUiThread(() -> nDialog[0].dismiss());
                        } catch (Exception ex) {
                            Log.d(TAG, "Exception: " + ex.toString());
                            results.values = original;
                            runOnUiThread(() -> nDialog[0].dismiss());
                        }
                    }

                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the UI thread and replaces the adapter's list with the result, which
                    // may be the original list itself, then redraws every row.
                    genericList = (ArrayList<IDisplayItem>) filterResults.values;

                    notifyDataSetChanged();
                }
            };
        }


    }

    @Override
    public void onResume() {
        // Dismissing an already dismissed dialog has no effect, so closing it here as well as in
        // the loader callback does no harm.
        super.onResume();

        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null and isDisposed checks plus the reset to null mean dispose runs at most once.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

}
