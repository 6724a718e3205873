/*
 * Pairs a label or drawable with a callback for a lookup dialog button. The dialog uses the label
 * as button text and calls the handler with itself, the clicked view, the selected contract and
 * the reason.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

public class LookupItemDialogAction
{
	private OnClick mOnClick;
	private String label;
	private Drawable drawable;

	public interface OnClick
	{
		void onClick( DialogFragment sender, View view, LookupItemContract lookupItemContract, String reason );
	}

	public LookupItemDialogAction(String label, OnClick onClick )
	{
		this.label = label;
		this.mOnClick = onClick;
	}

	public LookupItemDialogAction(OnClick onClick )
	{
		this.label = "";
		this.mOnClick = onClick;
	}

	/**
	 * The label is not set here, so getLabel returns null for an action built this way.
	 */
	public LookupItemDialogAction(Drawable drawable, OnClick onClick )
	{
		this.drawable = drawable;
		this.mOnClick = onClick;
	}

	public String getLabel()
	{
		return label;
	}

	public OnClick getOnClickHandler()
	{
		return mOnClick;
	}
}
