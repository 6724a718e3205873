/*
 * Shows an indefinite-length Material Snackbar whose stock text is hidden and replaced by an
 * inflated banner_info layout with one message line. make checks that the Activity is still alive,
 * picks a parent view when none is given, builds the Snackbar and adds the layout. Any exception
 * along the way makes it return null instead of throwing, so callers must null-check the result
 * before calling show or dismiss.
 */
package com.garbezo.openitemcore.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.garbezo.openitemcore.lib.utils.StringHelper;

public class InfoBanner {

    private TextView mMessage;

    private Snackbar mSnackbar;

    /**
     * If Snackbar.make fails, mSnackbar stays null; make then throws on getView and its own catch
     * returns null.
     */
    private InfoBanner(View parentView, String message) {
        try {
            mSnackbar = Snackbar.make(parentView, message, BaseTransientBottomBar.LENGTH_INDEFINITE);
        } catch (Exception ignored){

        }
    }

    public static InfoBanner make(Activity activity, View parentView, String message) {
        try {
            // A finishing or destroyed Activity gets no banner at all.
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                return null;

            View rootView = null;

            // Fallback order for the parent: the root view above android.R.id.content, then
            // content's first child, then content looked up through the window's decor view.
            if (parentView == null) {
                rootView = activity.findViewById(android.R.id.content).getRootView();

                if (rootView == null) {
                    rootView = (ViewGroup) ((ViewGroup) (activity.findViewById(android.R.id.content))).getChildAt(0);

                    if (rootView == null) {
                        parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                    } else {
                        parentView = rootView;
                    }
                } else {
                    parentView = rootView;
                }
            }

            InfoBanner infoBanner  = new InfoBanner(parentView, message);
            Snackbar.SnackbarLayout rootLayout = (Snackbar.SnackbarLayout) infoBanner.mSnackbar.getView();
            rootLayout.setPadding(0, 0, 0, 0);

            TextView txt = rootLayout.findViewById(com.google.android.material.R.id.snackbar_text);
            txt.setVisibility(View.INVISIBLE);

            View layout = ((LayoutInflater) parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.garbezo.openitemcore.R.layout.banner_info, null);
            infoBanner.mMessage = layout.findViewById(com.garbezo.openitemcore.R.id.tvDetails);

            // A null or empty message hides tvDetails, so only the rest of banner_info shows.
            if (StringHelper.isNullOrEmpty(message)){
                infoBanner.mMessage.setVisibility(View.GONE);
            }
            else {
                infoBanner.mMessage.setText(message);
                infoBanner.mMessage.setVisibility(View.VISIBLE);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            rootLayout.addView(layout, params);

            return infoBanner;
        } catch (Exception ignored){
            return null;
        }
    }

    public void setTextColor(int color) {
        TextView txt = mSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        txt.setTextColor(color);
    }

    /**
     * Unlike ActionBanner.setBannerColor, color is used directly as a colour value rather than a
     * resource ID, and nothing is returned.
     */
    public void setBannerColor(int color) {
        TextView txt = mSnackbar.getView().findViewById(com.garbezo.openitemcore.R.id.tvBanner);
        txt.setBackgroundColor(color);
    }

    public void show() {
        mSnackbar.show();
    }

    public void dismiss() {
        mSnackbar.dismiss();
    }
}
