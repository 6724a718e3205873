/*
 * Builds an indefinite Snackbar whose built-in text is hidden and replaced by an inflated banner
 * layout holding a message and confirm and dismiss buttons. make creates and sizes it,
 * setConfirmAction and setDismissAction label and wire the buttons and return the same Banner for
 * chaining, and show displays it. The views are found in make, so every other method relies on
 * make having run first.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.R;

public class Banner {

    //region Private Members
    private Snackbar mSnackbar;
    private TextView mMessage;
    private Button mBtnConfirm;
    private Button mBtnDismiss;
    //endregion

    //region Private Methods
    private Banner(View view, String message) {

        // LENGTH_INDEFINITE gives the banner no timeout; the buttons dismiss it.
        mSnackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_INDEFINITE);
    }
    //endregion

    //region Public Static Methods
    public static Banner make(View rootView, String message) {
        Banner banner = new Banner(rootView, message);


        // calculate pixels based on DPI
        float dpi = rootView.getContext().getResources().getDisplayMetrics().xdpi;
        float bannerHeightDp = 172f;
        // Converts 172 dp to pixels using the horizontal physical dpi over the 160 baseline; at an
        // xdpi of 320 this gives 320 / 160 × 172 = 344 px.
        int bannerHeightPx = Math.round(dpi / (float) DisplayMetrics.DENSITY_DEFAULT * bannerHeightDp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeightPx);

        // size the snackbar container
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) banner.mSnackbar.getView();
        snackbarLayout.setMinimumHeight(bannerHeightPx);
        // Zero padding lets the custom layout fill the container edge to edge.
        snackbarLayout.setPadding(0,0,0,0);

        // hide default snackbar message
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        // INVISIBLE hides the built-in text while it still takes its place in the layout.
        textView.setVisibility(View.INVISIBLE);

        // add custom layout to banner
        LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so its size comes from the params passed when it is added to
        // the snackbar layout.
        View view = inflater.inflate(R.layout.banner, null);

        // register components
        banner.mMessage = view.findViewById(R.id.tvDetails);
        banner.mBtnConfirm = view.findViewById(R.id.btnConfirm);
        banner.mBtnDismiss = view.findViewById(R.id.btnDismiss);

        // set textview data
        banner.mMessage.setText(message);

        // add custom layout to banner container
        snackbarLayout.addView(view, params);
        return banner;
    }
    //endregion

    //region Public Methods
    public Banner setConfirmAction(String actionText, View.OnClickListener action){
        mBtnConfirm.setText(actionText);
        // The action runs before the banner is dismissed; a null action leaves the button doing
        // nothing, not even dismissing.
        mBtnConfirm.setOnClickListener(view -> {
            if (action != null) {
                action.onClick(view);
                mSnackbar.dismiss();
            }
        });

        return this;
    }

    public Banner setDismissAction(String actionText){
        mBtnDismiss.setText(actionText);
        mBtnDismiss.setOnClickListener(view -> {
            mSnackbar.dismiss();
        });
        return this;
    }

    /**
     * Targets the built-in snackbar text view, not the inflated message view.
     */
    public void setTextColor(int color){
        View snackbarView = mSnackbar.getView();
        TextView snackbarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(color);
    }

    /**
     * Actions should be set before showing, since the buttons have no listener until then.
     */
    public void show(){
        mSnackbar.show();
    }
    //endregion


}
