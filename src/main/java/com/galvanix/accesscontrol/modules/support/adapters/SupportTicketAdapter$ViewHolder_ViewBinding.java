/*
 * Butter Knife binding for SupportTicketAdapter.ViewHolder, run when the holder calls
 * ButterKnife.bind. The constructor finds each view by id in the row and assigns it to the
 * matching holder field. The lookup fails at bind time if a view is missing or has the wrong type.
 * unbind clears the same fields and may run only once per binding.
 */
package com.galvanix.accesscontrol.modules.support.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupportTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupportTicketAdapter.ViewHolder target;

  @UiThread
  public SupportTicketAdapter$ViewHolder_ViewBinding(SupportTicketAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can later null out the same holder's fields.
    this.target = target;

    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.tvCreationDate = Utils.findRequiredViewAsType(source, R.id.tvCreationDate, "field 'tvCreationDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The holder field is named tvIcon, but it is bound to the view with id ivIcon as a
    // CircleImageView, not a TextView.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'tvIcon'", CircleImageView.class);
    target.lSupportTicket = Utils.findRequiredViewAsType(source, R.id.support_ticket, "field 'lSupportTicket'", ConstraintLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.icPerson = Utils.findRequiredViewAsType(source, R.id.icPerson, "field 'icPerson'", TextView.class);
    target.lPersonIdentifier = Utils.findRequiredViewAsType(source, R.id.lPersonIdentifier, "field 'lPersonIdentifier'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportTicketAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, which keeps a cleared binding from
    // being used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the holder keeps no reference to
    // the row's views.
    target.tvSummary = null;
    target.tvDetails = null;
    target.tvCreationDate = null;
    target.tvState = null;
    target.tvIcon = null;
    target.lSupportTicket = null;
    target.tvContactName = null;
    target.icPerson = null;
    target.lPersonIdentifier = null;
  }
}
