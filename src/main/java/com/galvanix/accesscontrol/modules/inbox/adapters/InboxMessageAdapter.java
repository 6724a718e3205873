/*
 * Shows inbox messages from a Realm collection in a RecyclerView and tracks which rows the user
 * has selected. Binding fills each row from its message: subject visibility, read state, icon,
 * small badge icon, and click handlers. A short click either opens a message, which clears any
 * selection, or deselects a selected row. A long click adds a row to the selection. Both kinds of
 * click report to the registered listeners. The bulk actions gather the selected messages and pass
 * them to a caller-supplied callback that makes the real change, then clear the selection.
 */
package com.galvanix.accesscontrol.modules.inbox.adapters;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.lib.OnMessageDeleted;
import com.galvanix.accesscontrol.modules.inbox.utils.InboxHelper;
import com.galvanix.accesscontrol.modules.inbox.utils.OnInboxMessageSelectListener;
import com.galvanix.accesscontrol.modules.inbox.utils.OnMessageClickListener;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Contains method required for a recycler view
 * Allows messages to be bound to layouts
 */

public class InboxMessageAdapter extends RealmRecyclerViewAdapter<InboxMessage, InboxMessageAdapter.ViewHolder> {

    // <editor-fold desc="Private Class Members">
    final private static String FIELD_MESSAGE_GUID =   "messageGuid";
    /**
     * Log tag, also used for Crashlytics error logging.
     */
    final protected static String TAG =   "InboxMessageAdapter";
    private OnMessageClickListener onClickListener;
    private OnInboxMessageSelectListener onInboxMessageSelectListener;
    /**
     * Keys are adapter positions, not message identifiers, so an entry refers to whichever message
     * sits at that position when it is read.
     */
    private SparseBooleanArray selected = new SparseBooleanArray();
    // </editor-fold>

    // <editor-fold desc="Callback Methods">
    public interface OnMarkAsReadCallback { void onRead(ArrayList<InboxMessage> data); }

    /**
     * These callbacks perform the actual data changes; the adapter only passes the selection along
     * and then clears it.
     */
    public interface OnMarkAllAsReadCallback {
        void onRead();
    }

    public interface OnDeleteCallback { void onDelete(ArrayList<InboxMessage> data); }

    public interface OnMarkAllAsDeletedCallback { void onDelete(); }
    // </editor-fold>

    // <editor-fold desc="Constructors">
    /**
     * Constructor
     *
     * @param data Data within the the recycler view
     */
    public InboxMessageAdapter(OrderedRealmCollection<InboxMessage> data) {
        // Passing true turns on auto-update, so the adapter listens to the Realm collection and
        // refreshes rows when it changes.
        super(data, true);
    }
    // </editor-fold>

    // <editor-fold desc="Views">
    /**
     * Overload of RecyclerView.ViewHolder, facilitates linking xml to this class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // <editor-fold desc="Members">
        TextView tvDate;
        TextView tvBody;
        TextView tvSubject;
        ImageView ivUnread;
        ImageView ivIcon;
        ImageView ivIconSmall;
        ImageView ivDelete;
        RelativeLayout message;
        // </editor-fold>

        // <editor-fold desc="Constructors">
        /**
         * Constructor
         *
         * @param view View of single message in list
         */
        ViewHolder(View view) {
            super(view);
            // Any exception here is logged and the holder is still created; fields not yet looked
            // up stay null.
            try {
                tvSubject = view.findViewById(R.id.tv_subject);
                tvBody = view.findViewById(R.id.tv_body);
                tvDate = view.findViewById(R.id.tv_date);
                ivUnread = view.findViewById(R.id.iv_unread);
                ivIcon = view.findViewById(R.id.iv_icon);
                ivIconSmall = view.findViewById(R.id.iv_icon_small);
                ivDelete = view.findViewById(R.id.iv_delete);
                message = view.findViewById(R.id.inbox_message);
            } catch (Exception e) {
                Log.e(TAG, "Could not attach view from viewholder.", e);
            }
        }
        // </editor-fold>
    }
    // </editor-fold>

    // <editor-fold desc="Initialise Adapter">
    @NonNull
    @Override
    public InboxMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Create view for holder from inbox_item xml
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inbox_item, parent, false);

            // Set view holder
            return new InboxMessageAdapter.ViewHolder(v);
        } catch (OutOfMemoryError err) {
            // On OutOfMemoryError the failure is reported and garbage collection is requested
            // before one more inflation attempt.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view.");
            Crashlytics.getInstance().recordException(err);
            System.gc();
            try {
                // Create view for holder from inbox_item xml
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.inbox_item, parent, false);

                // Set view holder
                return new InboxMessageAdapter.ViewHolder(v);
            } catch (OutOfMemoryError e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view a second time.");
                Crashlytics.getInstance().recordException(err);
                // If the retry also fails, a bare View is wrapped so the RecyclerView still gets a
                // holder. Its view fields are null because the bare view has none of the ids.
                return new InboxMessageAdapter.ViewHolder(new View(parent.getContext()));
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Bind Data to Views">
    /**
     * Initialises views within each ViewHolder
     *
     * @param mHolder   ViewHolder associated with each message
     * @param position position of message within list
     */
    @Override
    public void onBindViewHolder(@NonNull final InboxMessageAdapter.ViewHolder mHolder, final int position) {
        // A null item leaves the reused holder showing whatever it last displayed.
        final InboxMessage message = getItem(position);
        if (message != null) {
            try {
                // Highlight state is set on every bind because holders are reused for other
                // positions.
                if (selected.get(position)) {
                    mHolder.message.setSelected(true);
                } else {
                    mHolder.message.setSelected(false);
                }
                mHolder.tvDate.setText(InboxHelper.dateFriendly(message.getCreationDate()));
                mHolder.tvBody.setText(message.realmGet$body());
                mHolder.tvSubject.setText(message.getSubject());

                // Displays subject if there is one
                if ((StringHelper.isNullOrEmpty(message.realmGet$subject())) ||
                        (message.realmGet$messageType().equalsIgnoreCase("Enter")) ||
                        (message.realmGet$messageType().equalsIgnoreCase("Exit"))) {
                    mHolder.tvSubject.setVisibility(View.GONE);
                } else {
                    mHolder.tvSubject.setVisibility(View.VISIBLE);
                }

                // Show unread image and change text accordingly
                if (message.realmGet$isRead()) {
                    mHolder.ivUnread.setVisibility(View.INVISIBLE);
                    mHolder.tvSubject.setTypeface(null, Typeface.NORMAL);
                    mHolder.tvBody.setTypeface(null, Typeface.NORMAL);
                } else {
                    mHolder.ivUnread.setVisibility(View.VISIBLE);
                    mHolder.tvSubject.setTypeface(null, Typeface.BOLD);
                    mHolder.tvBody.setTypeface(null, Typeface.BOLD);
                }

                // If a subject is shown have only 2 lines to the body
                if (!StringHelper.isNullOrEmpty(message.realmGet$subject()) && mHolder.tvSubject.getVisibility() != View.GONE) {
                    mHolder.tvBody.setMaxLines(2);
                } else {
                    mHolder.tvBody.setMaxLines(4);
                }
                mHolder.tvBody.setEllipsize(TextUtils.TruncateAt.END);

                // Show message type icon
                int iconResource = R.drawable.mail;
                if (message.realmGet$messageType().equalsIgnoreCase("Enter") || message.realmGet$messageType().equalsIgnoreCase("Exit")) {
                    iconResource = R.drawable.missing_profile_portrait;
                }

                // Loads the thumbnail if there is one
                if (!message.realmGet$thumbnail().isEmpty()) {
                    Log.d("SUPPORT", message.realmGet$thumbnail());
                    Glide.with(mHolder.ivIcon.getContext()).load(message.realmGet$thumbnail()).placeholder(iconResource).into(mHolder.ivIcon);
                } else {
                    Glide.with(mHolder.ivIcon.getContext()).load(iconResource).into(mHolder.ivIcon);
                }

                // Badge priority is Enter, then Exit, then attachment, then none. A file URL of
                // the literal text "null" counts as no attachment.
                if (message.realmGet$messageType().equalsIgnoreCase("Enter")) {
                    Glide.with(mHolder.ivIconSmall.getContext())
                            .load(R.drawable.enter_green)
                            .into(mHolder.ivIconSmall);
                    mHolder.ivIconSmall.setVisibility(View.VISIBLE);
                } else if (message.realmGet$messageType().equalsIgnoreCase("Exit")) {
                    Glide.with(mHolder.ivIconSmall.getContext())
                            .load(R.drawable.exit_red)
                            .into(mHolder.ivIconSmall);
                    mHolder.ivIconSmall.setVisibility(View.VISIBLE);
                } else if (!message.realmGet$fileURL().isEmpty() && !message.realmGet$fileURL().equals("null")) {
                    Glide.with(mHolder.ivIconSmall.getContext())
                            .load(R.drawable.paperclip)
                            .into(mHolder.ivIconSmall);
                    mHolder.ivIconSmall.setVisibility(View.VISIBLE);
                } else {
                    // Clears any badge left from a recycled row. INVISIBLE, rather than GONE,
                    // keeps the badge's space in the layout.
                    mHolder.ivIconSmall.setImageResource(android.R.color.transparent);
                    mHolder.ivIconSmall.setVisibility(View.INVISIBLE);
                }

                // Set listeners on each message
                mHolder.message.setOnClickListener((v) -> {
                    // The position is read at click time, not captured at bind time, because the
                    // row may have moved. NO_POSITION occurs while the row is being removed or
                    // laid out.
                    int pos = mHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    InboxMessage item = getItem(pos);
                    if (item == null) {
                        return;
                    }
                    // A click on a selected row only deselects it. A click on an unselected row
                    // clears all selections and opens the message.
                    if (selected.get(pos)) {
                        // Deselect message
                        selected.put(pos, false);
                        if (onInboxMessageSelectListener != null) {
                            onInboxMessageSelectListener.onItemDeselect(item, pos);
                        }
                    } else {
                        // Deselect any items already selected and open message
                        mHolder.message.setSelected(true);
                        // clearSelection also triggers a full refresh, so the highlight set on the
                        // line above lasts only until the rows are rebound.
                        clearSelection();
                        if (onClickListener != null) {
                            onClickListener.OnClick(v, item);
                        }
                    }
                    // Rebinding every row makes each row's highlight match the selected array.
                    notifyDataSetChanged();
                });

                // Returning true consumes the event, so no short click follows. Long-pressing a
                // row that is already selected changes nothing. Repeated long clicks can select
                // several rows, whereas a short click leaves at most none.
                mHolder.message.setOnLongClickListener((v) -> {
                    int pos = mHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return true;
                    }
                    InboxMessage item = getItem(pos);
                    if (item == null) {
                        return true;
                    }
                    if (!selected.get(pos)) {
                        //select message
                        mHolder.message.setSelected(true);
                        selected.put(pos, true);
                        if (onInboxMessageSelectListener != null) {
                            onInboxMessageSelectListener.OnItemSelect(item, pos);
                        }
                        notifyDataSetChanged();
                    }
                    return true;
                });
            } catch (OutOfMemoryError err) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not bind viewholder.");
                Crashlytics.getInstance().recordException(err);
                System.gc();
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Adapter Actions">
    public void addOnInboxMessageSelectListener(OnInboxMessageSelectListener listener) {
        this.onInboxMessageSelectListener = listener;
    }

    public void addOnClickListener(OnMessageClickListener listener) { this.onClickListener = listener; }

    /**
     * Retrieves all checked messages
     *
     * @return array of checked messages
     */
    public ArrayList<InboxMessage> getMessageSelection() {
        ArrayList<InboxMessage> selectedMessages = new ArrayList<>();
        for (int x = 0; x < selected.size(); x++) {
            // Deselected positions stay in the array with the value false, so each value is
            // checked. Keys come back in ascending order, so the list follows row order.
            if (selected.get(selected.keyAt(x))) {
                InboxMessage message = getItem(selected.keyAt(x));
                selectedMessages.add(message);
            }
        }
        return selectedMessages;
    }

    /**
     * Clears all checked messages
     */
    public void clearSelection() {
        // Entries are set to false and reported one by one only when a select listener is
        // registered. The keys themselves remain in the array.
        if (onInboxMessageSelectListener != null) {
            for (int x = 0; x < selected.size(); x++) {
                int key = selected.keyAt(x);
                if (selected.get(key)) {
                    selected.put(key, false);
                    onInboxMessageSelectListener.onItemDeselect(getItem(key), key);
                }
            }
        }
        // The refresh runs even when nothing was selected.
        notifyDataSetChanged();
    }

    /**
     * Deletes array of checked messages
     *
     * @param callback Inner interface on delete
     */
    public void delete(OnDeleteCallback callback) {
        // The selection is collected before it is cleared, so the callback receives the messages
        // that were selected at call time.
        callback.onDelete(getMessageSelection());
        clearSelection();
        // A fresh array drops every stored position, because the positions no longer match rows
        // once messages are deleted.
        selected = new SparseBooleanArray();
    }

    /**
     * Deletes message from inbox list
     *
     * @param position    Position of message in list
     * @param callback Inner interface on delete
     */
    public void delete(int position, OnDeleteCallback callback){
        ArrayList<InboxMessage> list = new ArrayList<>();
        // Only the message at this position is passed, whatever is selected; the selection is
        // still cleared afterwards.
        list.add(getItem(position));
        callback.onDelete(list);
        clearSelection();
        selected = new SparseBooleanArray();
    }

    /**
     * Delete All inbox messages from list
     *
     * @param callback Inner interface on delete all
     */
    public void markAllAsDeleted(OnMessageDeleted callback) {
        // The callback does the deletion; the adapter only clears the selection afterwards.
        callback.onDelete();
        clearSelection();
    }

    /**
     * Marks array of checked messages as read
     *
     * @param callback Inner interface on read
     */
    public void markAsRead(OnMarkAsReadCallback callback) {
        // The selected messages are collected before clearing so the callback can mark them.
        // Clearing then refreshes every row's bold state and highlight.
        ArrayList<InboxMessage> data = getMessageSelection();
        callback.onRead(data);
        clearSelection();
    }

    /**
     * Mark All inbox messages from list as read
     *
     * @param callback Inner interface on read all
     */
    public void markAllAsRead(OnMarkAllAsReadCallback callback) {
        // The callback marks everything as read; the adapter only clears the selection, which also
        // refreshes the rows.
        callback.onRead();
        clearSelection();
    }
    // </editor-fold>
}
