/*
 * Fills the seven public view fields of LookupListeItemDialog from the inflated dialog layout by
 * ID and type, and clears them again in unbind. No click listeners are set here, because the
 * dialog wires its own in onCreateView.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;

public class LookupListeItemDialog_ViewBinding implements Unbinder
{
	private LookupListeItemDialog target;


	public LookupListeItemDialog_ViewBinding( LookupListeItemDialog target, View source)
	{
		this.target = target;

		// Each lookup throws if the layout lacks the ID or the view has a different type, so the
		// layout must provide all seven views.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvActionDialogTitle, "field 'tvTitle'", AutoResizeTextView.class);
		target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvActionDialogMessage, "field 'tvMessage'", TextView.class);
		target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.btnActionDialogCancel, "field 'mCancelButton'", TextView.class);
		target.lvList = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvList'", ListView.class);
		target.btnPrimaryAction = Utils.findRequiredViewAsType(source, R.id.btnActionDialogPrimaryAction, "field 'btnPrimaryAction'", Button.class);
		target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", TextInputEditText.class);
		target.lReason = Utils.findRequiredViewAsType(source, R.id.lReason, "field 'lReason'", TextInputLayout.class);

	}

	@Override
	public void unbind()
	{
		LookupListeItemDialog target = this.target;
		// unbind may run only once per binding, and a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling these fields makes the dialog's null checks, such as those in setTitle and
		// setMessage, treat it as unbound again.
		target.tvTitle = null;
		target.tvMessage = null;
		target.mCancelButton = null;
		target.lvList = null;
		target.btnPrimaryAction = null;
		target.etReason = null;
		target.lReason = null;
	}
}
