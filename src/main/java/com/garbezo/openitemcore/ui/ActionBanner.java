/*
 * Shows an indefinite-length Material Snackbar whose stock content is replaced by an inflated
 * banner_action layout with a message and an optional action button. make is the only way to get
 * an instance: the private constructor creates the Snackbar, then make hides the stock text,
 * strips the padding, wires the button to the caller's OnClick and adds the custom layout. show
 * and dismiss go straight to that Snackbar.
 */
package com.garbezo.openitemcore.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class ActionBanner {

    private TextView mMessage;
    private Button   mBtnAction;
    private Snackbar mSnackbar;

    /**
     * The callback receives the banner itself, so a handler can dismiss or restyle the banner that
     * raised it.
     */
    public interface OnClick {
        void onClick(ActionBanner banner);
    }


    /**
     * Holds the label and listener for the single banner button; a null listener makes clicks do
     * nothing.
     */
    public static class ActionButton{

        private String  mLabel;
        private OnClick mOnClick;

        public ActionButton(String label, OnClick onClick){
            mLabel = label;
            mOnClick = onClick;
        }


        public void onClick(ActionBanner banner) {
            if (mOnClick != null) {
                mOnClick.onClick(banner);
            }
        }

        public String getLabel(){
            return mLabel;
        }

        public OnClick getListener(){
            return mOnClick;
        }
    }


    private ActionBanner(View parentView, String message) {
        // LENGTH_INDEFINITE keeps the banner on screen until dismiss is called.
        mSnackbar = Snackbar.make(parentView, message, BaseTransientBottomBar.LENGTH_INDEFINITE);
    }


    public static ActionBanner make(View parentView, String message, ActionButton actionButton) {
        ActionBanner banner = new ActionBanner(parentView, message);

        Snackbar.SnackbarLayout rootLayout = (Snackbar.SnackbarLayout) banner.mSnackbar.getView();
        rootLayout.setPadding(0, 0, 0, 0);

        TextView txt = rootLayout.findViewById(R.id.snackbar_text);
        // The stock text is only hidden, so the custom message is the only text that shows.
        txt.setVisibility(View.INVISIBLE);

        // Inflating with a null parent drops the layout root's own layout params, so the params
        // built below apply instead.
        View banner_layout = ((LayoutInflater) parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.garbezo.openitemcore.R.layout.banner_action, null);

        banner.mMessage = banner_layout.findViewById(com.garbezo.openitemcore.R.id.tvDetails);
        banner.mBtnAction
            = banner_layout.findViewById(com.garbezo.openitemcore.R.id.btnAction);
        banner.mMessage.setText(message);

        if (actionButton == null) {
            banner.mBtnAction.setVisibility(View.GONE);
        } else {
            banner.mBtnAction.setVisibility(View.VISIBLE);
            banner.mBtnAction.setText(actionButton.getLabel());
            // The lambda captures this banner, so the callback always gets the same instance that
            // make returns.
            banner.mBtnAction.setOnClickListener((view) -> {
                OnClick clickListener = actionButton.getListener();
                if (clickListener != null) {
                    clickListener.onClick(banner);
                }
            });
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

        rootLayout.addView(banner_layout, params);
        return banner;
    }


    public void setTextColor(int color) {
        TextView txt = mSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        txt.setTextColor(color);
    }

    /**
     * color_id is a colour resource ID that is resolved through ctx's resources; returning this
     * lets the call be chained after make.
     */
    public ActionBanner setBannerColor(Context ctx, int color_id) {
        TextView txt = mSnackbar.getView().findViewById(com.garbezo.openitemcore.R.id.tvBanner);
        txt.setBackgroundColor(ctx.getResources().getColor(color_id));
        return this;
    }

    public void show() {
        mSnackbar.show();
    }

    public void dismiss() {
        mSnackbar.dismiss();
    }
}
