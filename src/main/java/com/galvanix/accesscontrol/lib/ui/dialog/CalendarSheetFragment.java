/*
 * Shows a bottom sheet that lists event options from EventManager and lets the user pick one to
 * act on the event passed in the fragment arguments. onCreateView binds the views, checks the
 * arguments and builds the option list. It then wires each selection to that option's onAction,
 * which receives this fragment and the same argument bundle. The privacy policy and cancel buttons
 * are wired through the binding, and onDestroy releases that binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.events.EventManager;
import com.galvanix.accesscontrol.lib.events.EventOptionsAdapter;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class CalendarSheetFragment extends BottomSheetDialogFragment
{
	private static final String TAG = "CalendarSheet";

	/**
	 * Set in onCreateView and cleared in onDestroy; nulling it after unbind means a later
	 * onDestroy will not unbind twice, which the binding rejects with an exception.
	 */
	private Unbinder unbinder;

	@BindView(R.id.rvEventOptions) RecyclerView rvEventOptions;

	private EventOptionsAdapter mAdapter;

	@OnClick({R.id.btn_privacy_policy})
	public void onPrivacyPolicy()
	{
		// The URL comes from a string resource and is opened by an activity that handles
		// ACTION_VIEW for it.
		String url = getContext().getString( R.string.privacy_policy );
		Intent i = new Intent( Intent.ACTION_VIEW );
		i.setData( Uri.parse( url ) );
		startActivity( i );
	}

	@OnClick({R.id.btnCalendarActionSheetCancel})
	public void onCancel( View view )
	{
		// A tap that arrives after the sheet is hidden is ignored rather than dismissing again.
		if ( !isVisible() )
			return;

		dismiss();
	}

	@Override
	public Dialog onCreateDialog( Bundle savedInstanceState)
	{
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// setWhiteNavigationBar is annotated for API 27, so it is only called on that level or
		// newer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
			setWhiteNavigationBar(dialog);

		return dialog;
	}

	/**
	 * Sets a solid white navigation bar on the specified dialog's window.
	 *
	 * @param dialog The dialog to set the white navigation bar on.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O_MR1 )
	private void setWhiteNavigationBar(@NonNull Dialog dialog) {
		Window window = dialog.getWindow();
		if (window != null) {
			DisplayMetrics metrics = new DisplayMetrics();
			window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			GradientDrawable background = new GradientDrawable();
			GradientDrawable navigationBarDrawable = new GradientDrawable();
			navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
			navigationBarDrawable.setColor(Color.WHITE);
			Drawable[] layers = {background, navigationBarDrawable};

			LayerDrawable windowBackground = new LayerDrawable(layers);
			// The white layer is pushed down by the full display height, so on a 1920-pixel-tall
			// display it begins 1920 pixels below the top of the window background; the first
			// layer has no color set.
			windowBackground.setLayerInsetTop(1, metrics.heightPixels);

			window.setBackgroundDrawable(windowBackground);
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.calendar_action_sheet, container, false );

		unbinder = ButterKnife.bind( this, view );

		Bundle args = getArguments();
		if ( args != null )
		{
			String eventDate = args.getString( "EXTRA_EVENT_DATE" );
			String message = args.getString( "EXTRA_EVENT_MESSAGE" );

			Log.d( TAG, "Date: " + eventDate + " Message: " + message );

			// Dismiss if no message passed.
			if ( StringHelper.isNullOrEmpty( message ) )
				dismiss();
		}
		else
		{
			// No Args, dismiss.
			dismiss();
		}

		// Execution continues after the dismiss() calls above, so the option list is set up in
		// every case.
		mAdapter = new EventOptionsAdapter( EventManager.getInstance().getOptions() );
		mAdapter.setOnEventSelected( ( option ) ->
		{

			try
			{
				// A null option, or a fragment no longer attached to a context, ends the handler
				// without dismissing.
				if ( option == null )
					return;

				if ( getContext() == null )
					return;

				// onAction reports failure by returning a Throwable instead of throwing, and the
				// sheet is dismissed whether or not one is returned.
				Throwable throwable = option.onAction(this, args);
				if ( throwable != null )
				{
					Log.d( TAG, "Unable to Handle Event: " + option + " Exception: " + throwable.toString() );
				}

				dismiss();
			}
			catch ( Throwable e )
			{
				// If onAction or dismiss throws, the exception lands here and the sheet stays
				// open.
				Log.d( TAG, "Unable to Handle Event: " + option + " Exception: " + e.toString() );
			}
		} );

		rvEventOptions.setLayoutManager( new LinearLayoutManager( getContext() ) );
		rvEventOptions.setAdapter( mAdapter );

		return view;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if ( unbinder != null )
		{
			unbinder.unbind();
			unbinder = null;
		}
	}
}
