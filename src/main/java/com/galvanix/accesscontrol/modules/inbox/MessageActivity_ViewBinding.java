/*
 * Connects MessageActivity's view fields to the views with matching ids in a layout, and clears
 * those fields again later. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor searches any given root view. Both fill every field at once,
 * so each id must exist in the layout and hold a view of the listed type. Call unbind at most once
 * per binding, because it clears the fields and the stored activity.
 */
package com.galvanix.accesscontrol.modules.inbox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.galvanix.accesscontrol.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards, which is how a repeated unbind is detected.
   */
  private MessageActivity target;

  /**
   * The decor view is the search root, so the activity's content view must already be set when
   * this constructor is called.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the given class, and the quoted text names the field if the
    // lookup fails. Field names do not always match ids: lAnchor is bound to anchor and vAnchor to
    // message.
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
    target.lAnchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'lAnchor'", CoordinatorLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share_message, "field 'ivShare'", ImageButton.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_message, "field 'ivDelete'", ImageButton.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.tvLinkifyDate = Utils.findRequiredViewAsType(source, R.id.tv_linkifydate, "field 'tvLinkifyDate'", TextView.class);
    target.ivWatermark = Utils.findRequiredViewAsType(source, R.id.iv_watermark, "field 'ivWatermark'", ImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tv_response_selected = Utils.findRequiredViewAsType(source, R.id.tv_response_selected, "field 'tv_response_selected'", TextView.class);
    target.responseButtonsLayout = Utils.findRequiredViewAsType(source, R.id.response_buttons, "field 'responseButtonsLayout'", RelativeLayout.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", IconTextView.class);
    target.vAnchor = Utils.findRequiredViewAsType(source, R.id.message, "field 'vAnchor'", LinearLayout.class);
    target.vNetworkError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'vNetworkError'", LinearLayout.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means the binding no longer holds the activity after
    // unbinding.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line in this method.
    target.tvMessageType = null;
    target.lAnchor = null;
    target.ivIcon = null;
    target.ivShare = null;
    target.ivDelete = null;
    target.tvDate = null;
    target.tvSubject = null;
    target.tvBody = null;
    target.tvLinkifyDate = null;
    target.ivWatermark = null;
    target.ivBanner = null;
    target.tv_response_selected = null;
    target.responseButtonsLayout = null;
    target.tvFile = null;
    target.vAnchor = null;
    target.vNetworkError = null;
    target.ivLink = null;
  }
}
