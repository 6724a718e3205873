/*
 * Shows support contacts in a RecyclerView, one row per entry of the list passed to the
 * constructor. onCreateViewHolder inflates the contact row layout, and onBindViewHolder hands the
 * entry at that position to ViewHolder.bind. bind writes the name and contact string, then asks
 * getContactType to classify the contact string. The result decides which icon appears and whether
 * the details text stays visible. Rows are recycled, so bind resets the visibility of the icon
 * views and the details text before it branches.
 */
package com.galvanix.accesscontrol.modules.support.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.support.model.SupportContact;

import java.util.List;

public class SupportContactAdapter extends RecyclerView.Adapter<SupportContactAdapter.ViewHolder> {

    /**
     * Stored as passed, with no copy; if the caller later changes this list, the adapter must be
     * notified before rows reflect it.
     */
    private List<SupportContact> mContacts;

    public SupportContactAdapter(List<SupportContact> contactList) {
        this.mContacts = contactList;
    }

    @NonNull
    @Override
    public SupportContactAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.support_ticket_contact, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SupportContactAdapter.ViewHolder holder, int position) {
        SupportContact SupportContact = mContacts.get(position);
        holder.bind(SupportContact);
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    /**
     * Unlike onBindViewHolder, this returns null for a position past the end instead of throwing:
     * with 3 contacts, position 3 gives null. A negative position still reaches List.get and
     * throws.
     */
    public SupportContact getItem(int position){
        SupportContact mContact = null;
        if(position < getItemCount()){
            mContact = mContacts.get(position);
        }
        return  mContact;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContact;
        public TextView tvIcon;
        public ImageView ivIcon;
        public TextView tvDetails;

        public ViewHolder(View itemView) {
            super(itemView);

            tvContact = (TextView) itemView.findViewById(R.id.tvContact);
            tvIcon = (TextView) itemView.findViewById(R.id.tvIcon);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvDetails = (TextView) itemView.findViewById(R.id.tvDetails);
        }

        /**
         * Assumes mContactNumber is non-null, since getContactType calls contains on it.
         */
        public void bind(SupportContact SupportContact) {
            tvContact.setText(SupportContact.mContactName);
            tvDetails.setText(SupportContact.mContactNumber);
            // These defaults undo a W8R or WhatsApp row that earlier hid the text views and showed
            // the image on this recycled holder.
            tvDetails.setVisibility(View.VISIBLE);

            tvIcon.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);

            Log.d("Contact","View Contact: " + SupportContact.mContactName);

            switch(getContactType(SupportContact.mContactNumber)){
                // A W8R contact is shown by its app drawable alone, with the glyph and the details
                // text hidden.
                case W8R:
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(ivIcon.getContext(),R.drawable.ic_app_w8r));
                    ivIcon.setVisibility(View.VISIBLE);
                    tvIcon.setVisibility(View.GONE);
                    tvDetails.setVisibility(View.GONE);
                    break;
                case TELEPHONE:
                    tvIcon.setText(tvContact.getContext().getString(R.string.icon_phone));
                    break;
                case WHATSAPP_LINK:
                case WHATSAPP:
                    // Converts dp to pixels using the screen density. At density 2.0 the icon
                    // becomes 64 px high and 70 px wide, with 10 px left and 8 px right padding.
                    // requestLayout is needed so the new size takes effect.
                    ivIcon.getLayoutParams().height = (int) (32 * ivIcon.getContext().getResources().getDisplayMetrics().density);
                    ivIcon.getLayoutParams().width = (int) (35 * ivIcon.getContext().getResources().getDisplayMetrics().density);
                    ivIcon.setPadding((int) (5 * ivIcon.getContext().getResources().getDisplayMetrics().density), 0, (int) (4 * ivIcon.getContext().getResources().getDisplayMetrics().density), 0 );
                    ivIcon.requestLayout();
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(ivIcon.getContext(),R.drawable.whatsapp_brands));
                    ivIcon.setVisibility(View.VISIBLE);
                    tvIcon.setVisibility(View.GONE);
                    tvDetails.setVisibility(View.GONE);
                    break;
                case LINK:
                    tvIcon.setText(tvContact.getContext().getString(R.string.icon_external_link));
                    break;
                case MAIL:
                    tvIcon.setText(tvContact.getContext().getString(R.string.icon_email));
                    break;
            }
            // Applied after every branch so the glyph strings set above draw as icons from the
            // icon font.
            tvIcon.setTypeface(AppData.getInstance().getFontAwesome());
        }
    }

    public enum ContactType {
        TELEPHONE,
        WHATSAPP,
        WHATSAPP_LINK,
        LINK,
        MAIL,
        DEFAULT,
        W8R
    }

    public static ContactType getContactType(String contactNumber){
        if (contactNumber.contains("tel:"))
            return ContactType.TELEPHONE;
        else if (contactNumber.contains("https://wa.me"))
            return ContactType.WHATSAPP_LINK;
        else if (contactNumber.contains("whatsapp"))
            return ContactType.WHATSAPP;
        else if (contactNumber.contains("w8r.app"))
            return ContactType.W8R;
        else if (contactNumber.contains("https://"))
            return ContactType.LINK;
        else if (contactNumber.contains("mailto"))
            return ContactType.MAIL;
        else
            return ContactType.TELEPHONE;
    }
}
