/*
 * RecyclerView adapter that renders each share target in a list as a button showing its label and
 * left icon. A click on a button passes that row's target to the OnShareListener set on the
 * adapter.
 */
package com.galvanix.accesscontrol.lib.sharing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;

import java.util.List;

public class ShareOptionsAdapter extends RecyclerView.Adapter<ShareOptionsAdapter.ViewHolder> {

    private List<IShareVia> mShareOptions;
    private OnShareListener mOnShareListener;

    public ShareOptionsAdapter(List<IShareVia> shareOptions) {
        // Keeps the caller's list itself, so later changes to it appear only after the adapter is
        // notified.
        this.mShareOptions = shareOptions;
    }

    public void setOnShareListener(OnShareListener shareListener) {
        mOnShareListener = shareListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_share_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareOptionsAdapter.ViewHolder holder, int position) {
        holder.onBind(mShareOptions.get(position));
    }

    @Override
    public int getItemCount() {
        return mShareOptions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Button mShare;

        public ViewHolder(View view) {
            super(view);
            mShare = view.findViewById(R.id.btnShareOption);
        }

        public void onBind(IShareVia shareVia) {
            mShare.setText(shareVia.getLabel());
            // The label and icon are ints, so they are treated as resource IDs; the zeros leave
            // the top, right and bottom drawables empty.
            mShare.setCompoundDrawablesWithIntrinsicBounds(shareVia.getIcon(), 0, 0, 0);

            // The click handler is attached only if a listener is already set when the row binds,
            // so set it before the list is shown.
            if (mOnShareListener != null) {
                mShare.setOnClickListener(view -> mOnShareListener.onShare(shareVia));
            }
        }
    }

    public interface OnShareListener {
        void onShare(IShareVia option);
    }


}
