/*
 * Shows a bottom sheet that lists share options from the ShareManager singleton, together with a
 * privacy policy link and a cancel button. onCreateView binds the layout and builds a
 * ShareOptionsAdapter. When an option is tapped, the fragment's arguments bundle goes to that
 * option's onShare, after which the optional click listener is notified and the sheet closes. The
 * unbinder kept in onCreateView is released in onDestroyView. On API 27 and above, the sheet
 * window also gets a white strip below the display area.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.ShareOptionsAdapter;

public class NotifyViaSheetFragment extends BottomSheetDialogFragment {

  //========Instance VARIABLES==========
  @BindView(R.id.rvShareOptions)
  RecyclerView rvShareOptions;

  //Private data members
  private static final String TAG = "NotifyViaSheetFragment";
  private ShareOptionsAdapter mAdapter;
  private Unbinder unbinder;
  private View.OnClickListener listener;

  //========BUTTON ACTIONS==============
  @OnClick(R.id.btn_privacy_policy)
  public void onPrivacyPolicy() {
    // The URL comes from a string resource and opens in whatever app handles ACTION_VIEW.
    String privacyUrl = getContext().getString(R.string.privacy_policy);
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(privacyUrl));
    startActivity(i);
  }

  @OnClick(R.id.btnMessageTypeActionSheetCancel)
  public void onCancel(View view) {
    // Clicks that arrive while the sheet is not visible are ignored.
    if (isVisible()) {
      this.dismiss();
    }
  }

  //========OVERRIDDEN=========
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog returnvalue = super.onCreateDialog(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setWhiteNavigationBar(returnvalue);
    }
    return returnvalue;
  }

  private void setWhiteNavigationBar(Dialog dialog) {
    Window window = dialog.getWindow();
    if (window != null) {
      DisplayMetrics metrics = new DisplayMetrics();
      window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

      GradientDrawable dimDrawable = new GradientDrawable();

      GradientDrawable navigationBarDrawable = new GradientDrawable();
      navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
      navigationBarDrawable.setColor(Color.WHITE);

      Drawable[] layers = {dimDrawable, navigationBarDrawable};

      LayerDrawable windowBackground = new LayerDrawable(layers);
      // Layer 1, the white rectangle, starts heightPixels below the top; with a height of 1920,
      // only the window area below y 1920 is painted white, while the dim layer, which has no
      // color set, stays transparent.
      windowBackground.setLayerInsetTop(1, metrics.heightPixels);

      window.setBackgroundDrawable(windowBackground);
    }
  }

  /**
   * The listener is called with a null view after a share attempt, so it must not rely on its
   * argument.
   */
  public NotifyViaSheetFragment(View.OnClickListener listener) {
    this.listener = listener;
  }

  public NotifyViaSheetFragment() {
    this.listener = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.message_type_action_sheet, container, false);
    unbinder = ButterKnife.bind(this, v);

    //Get the data from the fragment arguments
    final Bundle bundle = getArguments();
    if (bundle != null) {
      Log.d(TAG, "Message" + bundle.getString("EXTRA_RESULT"));
    }
    mAdapter = new ShareOptionsAdapter(ShareManager.getInstance().getOptions());
    mAdapter.setOnShareListener((shareImplementation) -> {
      try {
        // All three must be present; without an arguments bundle, a tap does nothing and the sheet
        // stays open.
        if (shareImplementation != null && getContext() != null && bundle != null) {
          // A returned failure is only logged and the sheet still closes, while a Throwable thrown
          // out of onShare jumps to the catch below and skips the listener and the dismissal.
          Throwable exception = shareImplementation.onShare(getContext(), bundle);
          if (exception != null) {
            Log.d(TAG, "Unable to Share via Option: " + shareImplementation + " Exception: " + exception.getMessage());
          }

          if (listener != null) {
            listener.onClick(null);
          }

          this.dismiss();
        }
      } catch (Throwable exception) {
        Log.d(TAG, "Unable to Share via Option: " + shareImplementation + " Exception: " + exception.getMessage());
      }
    });

    rvShareOptions.setLayoutManager(new LinearLayoutManager(getContext()));
    rvShareOptions.setAdapter(mAdapter);

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the bind in onCreateView; calling unbind a second time throws.
    unbinder.unbind();
  }
}
