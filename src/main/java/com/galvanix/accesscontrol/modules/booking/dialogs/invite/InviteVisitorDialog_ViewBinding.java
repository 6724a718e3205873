/*
 * Connects InviteVisitorDialog's view fields and its two click handlers to the inflated layout. It
 * is created when ButterKnife.bind(this, view) runs in the dialog's onCreateView. The constructor
 * looks up each id with ButterKnife's required-view helpers, which throw if a view is missing or
 * of the wrong type. unbind() later clears those fields and the click listeners.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class InviteVisitorDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private InviteVisitorDialog target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewBtnInvite;
    private View viewIcDismiss;

    @UiThread
    public InviteVisitorDialog_ViewBinding(InviteVisitorDialog target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message to name the field whose view
        // could not be found or cast.
        target.etBookingDate = Utils.findRequiredViewAsType(source, R.id.etBookingDate, "field 'etBookingDate'", EditText.class);
        target.tvContactCounter = Utils.findRequiredViewAsType(source, R.id.tvContactCounter, "field 'tvContactCounter'", TextView.class);
        target.dVisitorType = Utils.findRequiredViewAsType(source, R.id.etVisitorType, "field 'dVisitorType'", AutoCompleteTextView.class);
        target.dInviteVia = Utils.findRequiredViewAsType(source, R.id.etInviteVia, "field 'dInviteVia'", AutoCompleteTextView.class);
        target.dContactNumber = Utils.findRequiredViewAsType(source, R.id.etContactNumber, "field 'dContactNumber'", AutoCompleteTextView.class);
        target.dEmailAddress = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'dEmailAddress'", AutoCompleteTextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.lContactEmail = Utils.findRequiredViewAsType(source, R.id.lContactEmail, "field 'lContactEmail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnInvite, "method 'onInvite'");
        viewBtnInvite = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onInvite only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInvite(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.icDismiss, "method 'onDismiss'");
        viewIcDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDismiss(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteVisitorDialog target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to views from the old layout.
        target.etBookingDate = null;
        target.tvContactCounter = null;
        target.dVisitorType = null;
        target.dInviteVia = null;
        target.dContactNumber = null;
        target.dEmailAddress = null;
        target.tvContactName = null;
        target.lContactEmail = null;

        // Removing the listeners means the views no longer hold the dialog through the click
        // callbacks.
        viewBtnInvite.setOnClickListener(null);
        viewBtnInvite = null;
        viewIcDismiss.setOnClickListener(null);
        viewIcDismiss = null;
    }
}
