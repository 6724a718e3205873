/*
 * Shows contacts in a RecyclerView list in two views: a customer view with one row per customer
 * ID, and a contact view that lists the contacts, active pins and active schedules of one chosen
 * customer. The constructor and swap fill original from the data and derive the deduplicated,
 * name-sorted customers list. refreshWithContactMode rebuilds neighbours for a customer ID, and
 * the filter searches original plus the active schedules. residents points at whichever list is on
 * screen, and getItemCount and onBindViewHolder read rows from it. The verification and
 * package-counter flags narrow neighbours only when refreshWithContactMode runs, so they must be
 * set before calling it.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BitmapUtils;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactRealmSelectionAdapter
        extends GenericRealmSelectionAdapterTemplate<ContactRealmSelectionAdapter.ViewHolder>
        implements Filterable {
    private static final String TAG = ContactRealmSelectionAdapter.class.getName();

    /**
     * The list on screen. It is an alias, not a copy, of original, customers, neighbours or a
     * filter result, so add, remove and moveItem change whichever of those it points to.
     */
    public ArrayList<IContactDisplayItem> residents;
    /**
     * Every contact from the constructor's data or from swap. The constructor casts each item to
     * ContactContract, so any other item type throws ClassCastException during construction.
     */
    public ArrayList<IContactDisplayItem> original;
    /**
     * Holds the first item seen for each customer ID in original, sorted by customer name ignoring
     * case. It is shown while isContactMode is false.
     */
    public ArrayList<IContactDisplayItem> customers;
    /**
     * Holds the rows for the customer chosen in refreshWithContactMode: matching pins, schedules
     * and contacts, sorted by sequence.
     */
    public ArrayList<IContactDisplayItem> neighbours;
    public boolean isResidentMode = false;
    /**
     * Phone-number mask. It is read lazily from the current work item on the first bind, and once
     * it is non-null it is not read again.
     */
    public String mask;
    private boolean isSearchMode = false;
    /**
     * Chooses the contact view (neighbours or original) over the customer view (customers). It
     * decides the displayed list, the row text, the placeholders and the search grouping.
     */
    public boolean isContactMode = false;
    /**
     * When true, pins are skipped, schedules need a facial template photo GUID and contacts need a
     * photo URL to become neighbours. Binding then also loads contact photos.
     */
    public boolean isContactVerificationMode = false;
    /**
     * When true, only pins whose purpose of visit is PackageDelivery are kept, and no schedule is
     * added at all.
     */
    public boolean isPackageCounterMode = false;
    public String currentCustomerID;


    public interface RecyclerClickListener {
        void onItemClick(View view, int position);
    }

    public ContactRealmSelectionAdapter(ArrayList<IDisplayItem> dataSet,
                                        String identifier) {
        super(dataSet, identifier);

        // Gives the template a listener whose holder creation delegates to this adapter's own
        // onCreateViewHolder.
        setListener(new GenericRealmSelectionAdapterTemplateListener() {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ContactRealmSelectionAdapter.this.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(Object holder, int position, IDisplayItem item) {
                ViewHolder vHolder = ContactRealmSelectionAdapter.this
                        .onCreateViewHolder((ViewGroup) holder, position);
            }
        });

        original = new ArrayList<>(dataSet.size());
        original.addAll(Stream.of(dataSet)
                .map(item -> (ContactContract) item)
                .collect(Collectors.toList()));

        residents = new ArrayList<>();
        customers = new ArrayList<>();
        neighbours = new ArrayList<>();

        // Deduplicates by customer ID and keeps the first item for each ID. For example, items
        // with IDs A, B, A give customers [first A item, B].
        List<String> customerIds = new ArrayList<>();
        for (IContactDisplayItem item : original) {

            if (!customerIds.contains(item._CustomerID())) {
                customerIds.add(item._CustomerID());
                customers.add(item);
            }
        }

        // Case-insensitive sort by customer name, so "acme" and "Acme" compare equal.
        Collections.sort(customers,
                (IContactDisplayItem item1, IContactDisplayItem item2)
                        -> item1._CustomerName().compareToIgnoreCase(item2._CustomerName()));
        // isContactMode is still false inside the constructor, so the list always starts in
        // customer view showing customers.
        residents = isContactMode ? original : customers;
    }

    /**
     * Inserts into whatever list residents aliases and tells the RecyclerView that one row
     * appeared. position must be within 0..size.
     */
    public void add(int position, ContactContract item) {
        residents.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be in residents. indexOf returns -1 for an absent item, and remove(-1) then
     * throws an IndexOutOfBoundsException.
     */
    public void remove(ContactContract item) {
        int position = residents.indexOf(item);
        residents.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removing first and then inserting at toPosition in the shortened list matches RecyclerView's
     * move semantics, so the row ends up at toPosition.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final IContactDisplayItem movedItem = residents.remove(fromPosition);
        residents.add(toPosition, movedItem);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Clears and refills the existing list objects instead of replacing them, so any alias of
     * original or customers sees the new data. neighbours is emptied and stays empty until the
     * next refreshWithContactMode.
     */
    public void swap(ArrayList<ContactContract> data) {
        original.clear();
        customers.clear();
        neighbours.clear();
        original.addAll(data);
        List<String> customerIds = new ArrayList<>();
        for (IContactDisplayItem item : original) {

            if (!customerIds.contains(item._CustomerID())) {
                customerIds.add(item._CustomerID());
                customers.add(item);
            }
        }

        Collections.sort(customers,
                (IContactDisplayItem item1, IContactDisplayItem item2)
                        -> item1._CustomerName().compareToIgnoreCase(item2._CustomerName()));
        // In contact view this shows all of original, not one customer's neighbours.
        residents = isContactMode ? original : customers;
        notifyDataSetChanged();
    }

    /**
     * Switches to contact view over every contact. Because residents aliases original, sorting
     * original in place by customer name is what the list then shows.
     */
    public void showAllContacts() {
        residents = original;
        Collections.sort(original,
                (IContactDisplayItem item1, IContactDisplayItem item2)
                        -> item1._CustomerName().compareToIgnoreCase(item2._CustomerName()));
        isContactMode = true;
        notifyDataSetChanged();
    }

    @Override
    public void refreshWithSearchMode(boolean isSearchMode) {
        this.isSearchMode = isSearchMode;
        notifyDataSetChanged();
    }

    /**
     * No redraw happens here. The flag takes effect at the next refreshWithContactMode or row
     * bind.
     */
    public void setContactVerificationMode(boolean isContactVerification) {
        this.isContactVerificationMode = isContactVerification;
    }

    /**
     * Like setContactVerificationMode, this does not redraw. It narrows neighbours only at the
     * next refreshWithContactMode and changes placeholders at the next bind.
     */
    public void setPackageCounterMode(boolean isPackageCounterMode) {
        this.isPackageCounterMode = isPackageCounterMode;
    }

    /**
     * Rebuilds neighbours in three passes: active pins, then active schedules, then contacts from
     * original. Each item is kept only when its customer ID matches customerID ignoring case. Pins
     * and schedules also require isContactMode while contacts do not, so in customer view
     * neighbours can still fill with contacts even though customers is what is shown.
     */
    public void refreshWithContactMode(boolean isContactMode, String customerID) {
        this.isContactMode = isContactMode;
        this.currentCustomerID = customerID;
        Log.d("ContactVerificationMode", "Is Contact Verification Mode: " + isContactVerificationMode);
        neighbours.clear();

        // Pins are gathered only outside verification mode. In package-counter mode each pin is
        // cast to CaseContract and kept only if its purpose of visit equals PackageDelivery,
        // ignoring case.
        if (!this.isContactVerificationMode) {
            Realm pRealm = Realm.getDefaultInstance();
            ArrayList<IContactDisplayItem> pins = RealmHelper.getAllActivePins(
                    new String[] {"pre-book-CollectionsDeliveries",
                            "VerifyMemberAndCreatePinDelivery"});

            for (IContactDisplayItem item : pins) {
                if (item._CustomerID().equalsIgnoreCase(customerID) && isContactMode) {
                    if (isPackageCounterMode) {
                        CaseContract c = (CaseContract) item;

                        if ("PackageDelivery".equalsIgnoreCase(c.realmGet$PurposeOfVisit())) {
                            neighbours.add(item);
                        }
                    } else {
                        neighbours.add(item);
                    }
                }
            }
        }

        Realm sRealm = Realm.getDefaultInstance();
        ArrayList<IContactDisplayItem> schedules = RealmHelper.getAllActiveSchedules();
        for (IContactDisplayItem item : schedules) {
            if (item._CustomerID().equalsIgnoreCase(customerID) && isContactMode) {
                // Package-counter mode adds no schedule. In verification mode a schedule needs a
                // non-empty facial template photo GUID.
                if (this.isPackageCounterMode) {

                } else {
                    if (this.isContactVerificationMode) {
                        RegularContract c = (RegularContract) item;
                        if (!StringHelper.isNullOrEmpty(c.realmGet$FacialTemplatePhotoGuid())) {
                            neighbours.add(item);
                        }

                    } else {
                        neighbours.add(item);
                    }
                }
            }
        }

        // Contacts are matched by customer ID alone. In verification mode a contact without a
        // photo URL is dropped.
        for (IContactDisplayItem item : original) {
            if (item._CustomerID().equalsIgnoreCase(customerID)) {
                if (this.isContactVerificationMode) {
                    ContactContract c = (ContactContract) item;
                    Log.d(TAG, "Contact: " + c.realmGet$ContactName() + " " + c.getPhotoUrl());
                    if (!StringHelper.isNullOrEmpty(c.getPhotoUrl())) {
                        neighbours.add(item);
                    }
                } else {
                    neighbours.add(item);
                }
            }
        }

        // Sorts by _Sequence ascending, interleaving pins, schedules and contacts; for example,
        // sequences 3, 1, 2 become 1, 2, 3.
        residents = isContactMode ? neighbours : customers;
        if (isContactMode) {
            Collections.sort(neighbours,
                    (IContactDisplayItem item1, IContactDisplayItem item2) -> item1._Sequence() - item2._Sequence());
        }
        notifyDataSetChanged();
        Log.d("ContactVerificationMode", "Contacts: " + neighbours.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.supervisor_item, parent, false);

            return new ViewHolder(v);
        } catch (OutOfMemoryError ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view.");
            Crashlytics.getInstance().recordException(ex);
            System.gc();

            try {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.supervisor_item, parent, false);

                return new ViewHolder(v);
            } catch (OutOfMemoryError ex1) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view a second time.");
                Crashlytics.getInstance().recordException(ex);
                return new ViewHolder(new View(parent.getContext()));
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes residents, the list currently displayed.
        IContactDisplayItem item = residents.get(position);
        String customerName = "";
        String customerAddress = "";
        // The mask is fetched once from the current work item. After it is set it is not reread,
        // even if the work item changes.
        if (this.mask == null &&
                OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
            this.mask = OpenItemData.getInstance().currentWorkItem.workItemListItem.residentContactNumberMask();
        }

        // The default body is the contact number passed through the mask.
        customerAddress = StringHelper.maskTelephoneNumber(this.mask, item._ContactNumber());

        // The title is the contact name in contact view. In customer view it is the customer name
        // plus " - ID", unless name and ID match ignoring case. For example, Acme and C12 give
        // "Acme - C12", while C12 and c12 give just "C12".
        if (isContactMode) {
            customerName = item._ContactName();
        } else
        if (item._CustomerName().equalsIgnoreCase(item._CustomerID())) {
            customerName = item._CustomerName();
        } else {
            customerName = item._CustomerName() + " - " + item._CustomerID();
        }

        // In customer view the masked number is replaced by the address, with the contact name on
        // a second line.
        if (!isContactMode) {
            customerAddress = item._CustomerAddress() + "\n" + item._ContactName();
        }

        boolean isPIN = item instanceof CaseContract;
        boolean isRegularContact = item instanceof RegularContract;

        // Pins and regular contacts show only the address, overriding both earlier body choices.
        if (isPIN || isRegularContact) {
            customerAddress = item._CustomerAddress();
        }

        // In contact view a second title line names the row kind: "Resident" for contacts, or the
        // visitor type name for regular contacts. Pins get no second line.
        if (isContactMode) {
            if (item instanceof ContactContract) {
                customerName += "\nResident";
            } else
            if (item instanceof RegularContract) {
                RegularContract r = (RegularContract)item;
                customerName += "\n" + r.realmGet$VisitorTypeName();
            }
        }

        holder.tvSubject.setText(customerName);
        holder.tvBody.setText(customerAddress);

        // Pins hide the sequence line, and every other row shows it.
        if (!isPIN) {
            holder.tvOrderId.setVisibility(View.VISIBLE);
            holder.tvOrderId.setText("Sequence: " + item._Sequence());
        } else {
            holder.tvOrderId.setVisibility(View.GONE);
        }

        int placeHolder = 0;

        // Placeholder precedence in contact view is pin, then package-counter mode, then
        // verification mode, then the phone icon. Customer view always uses the house icon.
        if (isContactMode) {
            if (isPIN) {
                placeHolder = R.drawable.delivery_truck;
            } else if (isPackageCounterMode){
                placeHolder = R.drawable.selected;
            } else if (isContactVerificationMode) {
                placeHolder = R.drawable.avatar;
            } else {
                placeHolder = R.drawable.phone_call;
            }
        } else {
            placeHolder = R.drawable.house_color;
        }

        // Regular contacts load their photo as a bitmap in every mode. The listener returns false
        // so that Glide still delivers the bitmap to the target.
        if (item instanceof RegularContract) {
            Log.d(TAG, "Regular Contact: " + ((RegularContract) item).realmGet$ContactName());
            final IContactDisplayItem resident = item;
            String photoUrl = ((RegularContract) item).getPhotoUrl();
            try {
                Glide.with(holder.ivIcon.getContext())
                        .load(photoUrl)
                        .asBitmap()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // As a side effect of binding, stores the output of
                                // PhotoHelper.resize(resource, 400, 400), encoded as Base64, in
                                // the item's ImageBase64 field.
                                RegularContract r = (RegularContract) resident;
                                r.ImageBase64 = PhotoHelper.bitmapToBase64(PhotoHelper.resize(resource, 400, 400));
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            // The target shows the photo with the biometric drawable applied
                            // through BitmapUtils.applyOverlay. No placeholder is set on this
                            // path.
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                                Bitmap newBitmap = BitmapUtils.applyOverlay(holder.ivIcon.getContext(), bitmap, R.drawable.biometric);
                                holder.ivIcon.setImageBitmap(newBitmap);
                            }
                        });
            } catch (Exception x) {
                Logger.e(TAG, "RegularContract load photo failed.", x);
            }
        } else if (this.isContactMode && this.isContactVerificationMode && item instanceof ContactContract) {
            String photoUrl = ((ContactContract) item).getPhotoUrl();
            final IContactDisplayItem i = item;
            Log.d("ContactVerificationMode", "" + photoUrl);
            if (!StringHelper.isNullOrEmpty(photoUrl)) {
                try {
                    Glide.with(holder.ivIcon.getContext())
                            .load(photoUrl)
                            .asBitmap()
                            .listener(new RequestListener<String, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Writes the Base64 of the resized photo through
                                    // realmSet$ImageBase64 before Glide shows the image.
                                    ContactContract r = (ContactContract) i;
                                    r.realmSet$ImageBase64(PhotoHelper.bitmapToBase64(PhotoHelper.resize(resource, 400, 400)));
                                    return false;
                                }
                            })
                            .placeholder(placeHolder)
                            .into(holder.ivIcon);
                } catch (Exception ex) {
                    Logger.e("ContactVerificationMode", "Contact load photo failed.", ex);
                }
            } else {
                Glide.with(holder.ivIcon.getContext())
                        .load(placeHolder)
                        .into(holder.ivIcon);
            }
        } else {
            Glide.with(holder.ivIcon.getContext())
                    .load(placeHolder)
                    .into(holder.ivIcon);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while residents is null.
        return this.residents != null ? this.residents.size() : 0;
    }

    /**
     * Holds the four views of supervisor_item that onBindViewHolder fills.
     */
    public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder  {
        public TextView tvSubject;
        public TextView tvBody;
        public ImageView ivIcon;

        public TextView tvOrderId;


        public ViewHolder(View itemView) {
            super(itemView);
            this.tvSubject = (TextView)itemView.findViewById(R.id.tv_subject);
            this.tvBody = (TextView)itemView.findViewById(R.id.tv_body);
            this.ivIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
            this.tvOrderId = (TextView)itemView.findViewById(R.id.tvOrderId);

        }
    }

    @Override
    public Filter getFilter() {
        // Builds a new Filter on each call. As with any Android Filter, performFiltering runs on a
        // worker thread and publishResults runs on the UI thread.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<String> customerIds = new ArrayList<>();
                ArrayList<IContactDisplayItem> search = new ArrayList<>();

                // Each whitespace-separated token of the query must appear in the item's
                // lowercased search string. For example, "john main" matches "john smith 12 main
                // st" but not "john smith".
                if (charSequence != null && !charSequence.toString().isEmpty()) {
                    if (original != null && original.size() > 0) {
                        for (IContactDisplayItem item : original) {
                            try {
                                boolean add = true;
                                for (String s : charSequence.toString().split("\\s+")) {
                                    add = add && item._toSearchString().toLowerCase()
                                            .contains(s.toLowerCase());
                                }

                                // A numeric query of at least six characters also matches by
                                // phone. The query is passed through StringHelper.trimStartChar
                                // with '0' and looked for in the contact number, and a hit adds
                                // the item even if the tokens failed.
                                if (StringHelper.isNumeric(charSequence.toString()) && charSequence.length() >= 6) {
                                    String phoneNumber = StringHelper.trimStartChar(charSequence.toString(), '0');
                                    if (item._ContactNumber().contains(phoneNumber)) {
                                        add = true;
                                    }
                                }

                                // Contact view keeps every match. Customer view keeps only the
                                // first match for each customer ID.
                                if (isContactMode && add) {
                                    search.add(item);
                                } else {
                                    if (!customerIds.contains(item._CustomerID()) && add) {
                                        Log.d(TAG, "" + item._toSearchString());
                                        customerIds.add(item._CustomerID());
                                        search.add(item);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "Search exception: " + ex.getMessage());
                            }
                        }
                    }

                    // Active schedules are searched with the same token rule but without the phone
                    // match. customerIds carries over from the contact pass, so in customer view a
                    // schedule whose customer was already matched is skipped.
                    ArrayList<IContactDisplayItem> schedules = RealmHelper.getAllActiveSchedules();
                    if (original != null & original.size() > 0) {
                        for (IContactDisplayItem item : schedules) {
                            try {
                                boolean add = true;
                                for (String s : charSequence.toString().split("\\s+")) {
                                    add = add && item._toSearchString().toLowerCase()
                                            .contains(s.toLowerCase());
                                }

                                if (isContactMode && add) {
                                    search.add(item);
                                } else {
                                    if (!customerIds.contains(item._CustomerID()) && add) {
                                        customerIds.add(item._CustomerID());
                                        search.add(item);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "Search exception: " + ex.getMessage());
                            }
                        }
                    }

                    // Only customer view re-sorts by customer name. Contact view keeps matched
                    // contacts first, in original order, followed by schedules.
                    if (!isContactMode) {
                        Collections.sort(search,
                                (IContactDisplayItem item1, IContactDisplayItem item2)
                                        -> item1._CustomerName().compareToIgnoreCase(item2._CustomerName()));
                    }

                    filterResults.values = search;
                } else {
                    // A null or empty query restores neighbours or customers by reference, not as
                    // a copy.
                    filterResults.values = isContactMode ? neighbours : customers;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values != null) {
                    // residents is pointed at the result list itself, which for an empty query is
                    // neighbours or customers.
                    residents = (ArrayList<IContactDisplayItem>)filterResults.values;
                } else {
                    residents.clear();
                }

                notifyDataSetChanged();
            }
        };
    }
}
