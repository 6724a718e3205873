/*
 * Connects RemoteBarcodeFragment's five bound view fields to the inflated layout and sends clicks
 * on the scan card to onScanBarcode. unbind reverses both steps. It keeps the fragment and the
 * card view so their references and the click listener can be cleared later.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class RemoteBarcodeFragment_ViewBinding implements Unbinder {
  private RemoteBarcodeFragment target;

  private View viewCardBarcodeScan;

  public RemoteBarcodeFragment_ViewBinding(final RemoteBarcodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent from the layout, so every one of these ids must
    // exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.btnRequestPermissions, "field 'btnRequestPermissions'");
    target.btnRequestPermissions = Utils.castView(view, R.id.btnRequestPermissions, "field 'btnRequestPermissions'", Button.class);
    view = Utils.findRequiredView(source, R.id.tvPermissionRequest, "field 'tvPermissionRequest'");
    target.tvPermissionRequest = Utils.castView(view, R.id.tvPermissionRequest, "field 'tvPermissionRequest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lPermissionRequest, "field 'lPermissionRequest'");
    target.lPermissionRequest = Utils.castView(view, R.id.lPermissionRequest, "field 'lPermissionRequest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txScanRemoteChevron, "field 'tvChevron'");
    target.tvChevron = Utils.castView(view, R.id.txScanRemoteChevron, "field 'tvChevron'", TextView.class);
    // The scan card is both a bound field and the click source, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.cardBarcodeScan, "field 'mContainer' and method 'onScanBarcode'");
    target.mContainer = Utils.castView(view, R.id.cardBarcodeScan, "field 'mContainer'", CardView.class);
    // The card view is kept so that unbind can remove its listener.
    viewCardBarcodeScan = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts at most one scan
    // flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScanBarcode(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RemoteBarcodeFragment target = this.target;
    // A second call to unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after its view is destroyed.
    target.btnRequestPermissions = null;
    target.tvPermissionRequest = null;
    target.lPermissionRequest = null;
    target.tvChevron = null;
    target.mContainer = null;

    viewCardBarcodeScan.setOnClickListener(null);
    viewCardBarcodeScan = null;
  }
}
