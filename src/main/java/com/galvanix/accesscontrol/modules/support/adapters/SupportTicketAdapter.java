/*
 * Shows support tickets from a Realm ordered collection in a RecyclerView. Each row is bound
 * through Butter Knife and filled by ViewHolder.Bind. Bind writes the summary, description, date
 * and state, loads the ticket image with Glide, and colours the state badge from the ticket's
 * colour string. It also shows the contact name to supervisors when the ticket belongs to someone
 * else. Bind changes nothing in the row while AppData reports the app as unregistered.
 */
package com.galvanix.accesscontrol.modules.support.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.utils.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class SupportTicketAdapter extends RealmRecyclerViewAdapter<SupportTicket, SupportTicketAdapter.ViewHolder> {

    public SupportTicketAdapter(@Nullable OrderedRealmCollection<SupportTicket> data) {
        // Passing true makes the Realm adapter refresh rows itself when the collection changes;
        // data may be null, which gives an empty list.
        super(data, true);
    }

    @Override
    public void onBindViewHolder(SupportTicketAdapter.ViewHolder holder, int position) {

        // The Realm adapter's getItem can return null, for example when the data is null or no
        // longer valid. The row is then left as it was.
        SupportTicket SupportTicket = getItem(position);
        if (SupportTicket != null) {
            holder.Bind(SupportTicket);
        }
    }

    @Override
    public SupportTicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_ticket, parent, false);
        return new SupportTicketAdapter.ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSummary)
        TextView tvSummary;

        @BindView(R.id.tvDetails)
        TextView tvDetails;

        @BindView(R.id.tvCreationDate)
        TextView tvCreationDate;

        @BindView(R.id.tvState)
        TextView tvState;

        @BindView(R.id.ivIcon)
        CircleImageView tvIcon;

        @BindView(R.id.support_ticket)
        ConstraintLayout lSupportTicket;

        @BindView(R.id.tvContactName)
        TextView tvContactName;

        @BindView(R.id.icPerson)
        TextView icPerson;

        @BindView(R.id.lPersonIdentifier)
        LinearLayout lPersonIdentifier;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; this must run before
            // Bind, which uses those fields.
            ButterKnife.bind(this, itemView);
        }

        public Context getContext(){
            return tvSummary.getContext();
        }

        private String getThumbnail(String merchantCode){
            // Removes spaces only: "Access Card" becomes "AccessCard.png". A null query type
            // throws here.
            return merchantCode.replace(" ","") + ".png";
        }

        public void Bind(SupportTicket SupportTicket) {

            // When not registered, no view is touched, so a recycled row keeps whatever the
            // previous ticket put in it.
            if(AppData.getInstance().getIsRegistered()) {

                tvDetails.setText(SupportTicket.getDescription());
                // A ticket GUID "abc" with query type "Fault" gives "#abc - Fault".
                tvSummary.setText(String.format("#%s - %s", SupportTicket.getTicketGUID(), SupportTicket.getQueryType()));

                // The literal string "null" is treated the same as a missing photo id.
                if (SupportTicket.getPhotoGUID() != null && !SupportTicket.getPhotoGUID().equals("null")) {
                    String imageUrl = String.format("%s?DrawImageType=Photo&PhotoGuid=%s", APIHelper.getBaseUrlWithPathString("/Data/Image.ashx"), SupportTicket.getPhotoGUID());
                    // The placeholder drawable shows while the server photo loads.
                    Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.design).into(tvIcon);
                } else {
                    // Without a photo, the image comes from a fixed address keyed on the query
                    // type, through getThumbnail.
                    String imageUrl = String.format("https://cdn.supportapp.example/content/Images/supporttickettypes/%s",getThumbnail(SupportTicket.getQueryType()));
                    Glide.with(getContext()).load(imageUrl).into(tvIcon);
                }

                tvCreationDate.setText(DateHelper.getISODateOnlyFormatted(SupportTicket.getCreationDate()));

                if (StringHelper.isNullOrEmpty(SupportTicket.getState())) {
                    tvState.setVisibility(View.GONE);
                } else {
                    tvState.setText(SupportTicket.getState());
                    tvState.setVisibility(View.VISIBLE);
                }

                // A stored colour "FF0000" becomes "#FF0000". An empty or malformed colour makes
                // parseColor throw, and a background that is not a GradientDrawable makes the cast
                // throw. Either way the error is caught and recorded, the badge keeps its previous
                // colours, and the rest of Bind still runs.
                try {
                    GradientDrawable sd = (GradientDrawable) tvState.getBackground();
                    // The stroke width is 2 pixels, in the same colour as the fill, so the border
                    // blends into the badge.
                    sd.setStroke(2, Color.parseColor("#" + SupportTicket.getStateColor()));
                    sd.setColor(Color.parseColor("#" + SupportTicket.getStateColor())); // inner color
                    tvState.setTextColor(tvState.getResources().getColor(R.color.white));
                } catch (Exception e) {
                    Crashlytics.getInstance().log("Failed to Set the Support Tickets Color.");
                    Crashlytics.getInstance().recordException(e);
                }

                // The contact line appears only for supervisors, and only when the contact name is
                // present and differs, ignoring case, from the member's own name.
                if(AppData.getInstance().getIsSupervisor() && !StringHelper.isNullOrEmpty(SupportTicket.getContactName()) &&
                        !(SupportTicket.getContactName().equalsIgnoreCase(AppData.getInstance().getMemberName()))){
                    lPersonIdentifier.setVisibility(View.VISIBLE);
                    tvContactName.setText(SupportTicket.getContactName());
                    icPerson.setText(icPerson.getContext().getString(R.string.icon_user));
                    icPerson.setTypeface(AppData.getInstance().getFontAwesome());
                }
                else{
                    // It is hidden explicitly because a recycled row may have shown it for another
                    // ticket.
                    lPersonIdentifier.setVisibility(View.GONE);
                }

            }
        }
    }
}
