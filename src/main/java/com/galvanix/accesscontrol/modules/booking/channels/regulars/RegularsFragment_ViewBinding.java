/*
 * Fills a RegularsFragment's view fields from a root view the caller supplies. These cover add,
 * delete, edit and cancel-edit buttons, a banner image, two search boxes, the list container, its
 * swipe-refresh wrapper and a loading view. unbind clears the same ten fields and forgets the
 * fragment; a second call throws.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public class RegularsFragment_ViewBinding implements Unbinder {
    private RegularsFragment target;


    /**
     * There is no single-argument form here: the caller passes the root it inflated, and every id
     * below must exist under it or construction throws.
     */
    public RegularsFragment_ViewBinding(RegularsFragment target, View source) {
        this.target = target;

        target.btnRegularsAddEvent = Utils.findRequiredViewAsType(source, R.id.button_add, "field 'btnRegularsAddEvent'", Button.class);
        target.btnDeleteVisitors = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'btnDeleteVisitors'", Button.class);
        target.btnEditVisitors = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'btnEditVisitors'", Button.class);
        target.btnCancelEditVisitors = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'btnCancelEditVisitors'", Button.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearchRegulars, "field 'etSearch'", EditText.class);
        target.etSearchAdd = Utils.findRequiredViewAsType(source, R.id.etSearchPossibleRegulars, "field 'etSearchAdd'", EditText.class);
        target.viewRegularsList = Utils.findRequiredViewAsType(source, R.id.viewRegularsList, "field 'viewRegularsList'", LinearLayout.class);
        // The SDK's own SwipeRefreshLayout class is requested, so the layout must use that class
        // at this id or the typed lookup fails.
        target.viewRegularsSwipeContainer = Utils.findRequiredViewAsType(source, R.id.viewRegularsSwipeContainer, "field 'viewRegularsSwipeContainer'", SwipeRefreshLayout.class);
        // No type is checked for the loading view; any view with this id satisfies it.
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind() {
        RegularsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields makes unbind usable once; a later call finds
        // null and throws IllegalStateException.
        this.target = null;

        target.btnRegularsAddEvent = null;
        target.btnDeleteVisitors = null;
        target.btnEditVisitors = null;
        target.btnCancelEditVisitors = null;
        target.ivBanner = null;
        target.etSearch = null;
        target.etSearchAdd = null;
        target.viewRegularsList = null;
        target.viewRegularsSwipeContainer = null;
        target.loading = null;
    }
}
