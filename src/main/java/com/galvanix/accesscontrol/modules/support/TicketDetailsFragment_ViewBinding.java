/*
 * Connects TicketDetailsFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it, then attaches click listeners for save,
 * back and reply that call the fragment's handler methods. The button views are kept so unbind can
 * detach those listeners. unbind nulls every assigned field and may run only once.
 */
package com.galvanix.accesscontrol.modules.support;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TicketDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private TicketDetailsFragment target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View btnSaveView;
  private View btnBackView;
  private View btnReplyView;

  @UiThread
  public TicketDetailsFragment_ViewBinding(TicketDetailsFragment target, View source) {
    this.target = target;

    target.tvPageHeading = Utils
        .findRequiredViewAsType(source, R.id.tvPageHeading, "field 'tvPageHeading'", TextView
            .class);
    target.mContent = Utils
        .findRequiredViewAsType(source, R.id.content, "field 'mContent'", NestedScrollView.class);
    target.bReplyBar = Utils
        .findRequiredViewAsType(source, R.id.bReplyBar, "field 'bReplyBar'", LinearLayout.class);
    target.tvDescription = Utils
        .findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView
            .class);
    target.tvCreationDate = Utils
        .findRequiredViewAsType(source, R.id.tvCreationDate, "field 'tvCreationDate'", TextView
            .class);
    target.ivAttachment = Utils
        .findRequiredViewAsType(source, R.id.ivAttachment, "field 'ivAttachment'", ImageView
            .class);
    View view;
    // btnSave is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.tvQueryType = Utils
        .findRequiredViewAsType(source, R.id.tvQueryType, "field 'tvQueryType'", TextView.class);
    target.tvTicketReply = Utils
        .findRequiredViewAsType(source, R.id.tvTicketReply, "field 'tvTicketReply'", TextView
            .class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'etReply'", EditText
        .class);
    target.lAnchor = Utils
        .findRequiredViewAsType(source, R.id.anchor, "field 'lAnchor'", CoordinatorLayout.class);
    target.lAttachment = Utils
        .findRequiredViewAsType(source, R.id.lAttachment, "field 'lAttachment'", ConstraintLayout
            .class);
    target.rvTicketHistory = Utils
        .findRequiredViewAsType(source, R.id.rvTicketHistory, "field 'rvTicketHistory'",
            RecyclerView.class);
    target.sStatusTypeSpinner = Utils
        .findRequiredViewAsType(source, R.id.sStatusTypeSpinner, "field 'sStatusTypeSpinner'",
            AutoCompleteTextView.class);
    target.itStatusType = Utils
        .findRequiredViewAsType(source, R.id.itStatusType, "field 'itStatusType'", TextInputLayout
            .class);
    target.pbTicketDetails = Utils
        .findRequiredViewAsType(source, R.id.pbTicketDetails, "field 'pbTicketDetails'",
            ProgressBar.class);
    target.tvDetailsError = Utils
        .findRequiredViewAsType(source, R.id.tvDetailsError, "field 'tvDetailsError'", TextView
            .class);
    target.swipeContainer = Utils
        .findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'swipeContainer'",
            SwipeRefreshLayout.class);
    target.lTicketComments = Utils
        .findRequiredViewAsType(source, R.id.lTicketComments, "field 'lTicketComments'",
            LinearLayout.class);
    target.ivThumbnail = Utils
        .findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", CircleImageView
            .class);
    target.icPerson = Utils.findRequiredViewAsType(source, R.id.icPerson, "field 'icPerson'",
        TextView.class);
    target.lPersonIdentifier = Utils
        .findRequiredViewAsType(source, R.id.lPersonIdentifier, "field 'lPersonIdentifier'",
            LinearLayout.class);
    target.tvContactName = Utils
        .findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView
            .class);
    // btnBack and btnReply have no fields; their views are looked up only to carry the onBack and
    // onReply listeners.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReply, "method 'onReply'");
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call fail at the guard above, while the local
    // copy is still used to null the fields.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tvPageHeading = null;
    target.mContent = null;
    target.bReplyBar = null;
    target.tvDescription = null;
    target.tvCreationDate = null;
    target.ivAttachment = null;
    target.btnSave = null;
    target.tvQueryType = null;
    target.tvTicketReply = null;
    target.etReply = null;
    target.lAnchor = null;
    target.lAttachment = null;
    target.rvTicketHistory = null;
    target.sStatusTypeSpinner = null;
    target.itStatusType = null;
    target.pbTicketDetails = null;
    target.tvDetailsError = null;
    target.swipeContainer = null;
    target.lTicketComments = null;
    target.ivThumbnail = null;
    target.icPerson = null;
    target.lPersonIdentifier = null;
    target.tvContactName = null;

    // Detaching the listeners stops these views from calling back into the fragment.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
  }
}
