/*
 * Connects CalendarSheetFragment's list field and click handlers to the inflated sheet layout, and
 * undoes that in unbind. The constructor looks up the list and the two buttons by ID. It then sets
 * debounced click listeners that call onPrivacyPolicy and onCancel on the fragment.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class CalendarSheetFragment_ViewBinding implements Unbinder
{
	private CalendarSheetFragment target;

	private View privacyPolicyView;
	private View cancelView;

	public CalendarSheetFragment_ViewBinding( final CalendarSheetFragment target, View source )
	{
		this.target = target;

		// The lookup fails with an exception naming the field if the layout lacks the ID.
		target.rvEventOptions = Utils.findRequiredViewAsType( source, R.id.rvEventOptions, "field 'rvEventOptions'", RecyclerView.class );

		privacyPolicyView = Utils.findRequiredView( source, R.id.btn_privacy_policy, "method 'onPrivacyPolicy'" );
		privacyPolicyView.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View p0 )
			{
				target.onPrivacyPolicy();
			}
		} );

		cancelView = Utils.findRequiredView( source, R.id.btnCalendarActionSheetCancel, "method 'onCancel'" );
		cancelView.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View p0 )
			{
				target.onCancel( p0 );
			}
		} );
	}

	@Override
	public void unbind()
	{
		CalendarSheetFragment target = this.target;
		if ( target == null )
		{
			// A second unbind throws, which is why the fragment nulls its Unbinder after calling
			// this.
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;

		target.rvEventOptions = null;

		privacyPolicyView.setOnClickListener( null );
		privacyPolicyView = null;
		cancelView.setOnClickListener( null );
		cancelView = null;
	}
}
