/*
 * Shows a dialog that lists lookup items, lets the user pick one and optionally enter a reason,
 * then confirms through a primary action. The Builder stores the adapter, title, message and
 * action on a new instance without touching any views, and onCreateView applies them after
 * binding. Tapping a row records its contract in mSelected and shows the reason field only for the
 * "(other)" code. The primary button passes the selection and the reason text to the action's
 * handler and then dismisses.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.adapters.LookUpItemAdapter;
import com.galvanix.accesscontrol.lib.ui.dialog.model.LookupItem;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;

import java.lang.ref.WeakReference;

public class LookupListeItemDialog extends DialogFragment
{
	private static final String TAG = "LookupListeItemDialog";

	@BindView(R.id.tvActionDialogTitle) public AutoResizeTextView tvTitle;
	@BindView(R.id.tvActionDialogMessage) public TextView tvMessage;
	@BindView(R.id.btnActionDialogCancel) public TextView mCancelButton;
	@BindView(R.id.lvItems) public ListView lvList;
	@BindView(R.id.btnActionDialogPrimaryAction) public Button btnPrimaryAction;
	@BindView(R.id.etReason) public TextInputEditText etReason;
	@BindView(R.id.lReason) public TextInputLayout lReason;


	private Dialog mDialog;
	/**
	 * Held weakly so the dialog does not keep the activity alive; only the Builder path sets it.
	 */
	private WeakReference<FragmentActivity> mCtx;
	private View mView = null;
	private LookUpItemAdapter mAdapter = null;
	/**
	 * Set by show() after a successful show and never cleared here, so show() attaches a given
	 * instance at most once.
	 */
	private boolean mShowing = false;

	private String mTitle;
	private String mMessage;

	private AdapterView.OnItemClickListener mAdapterAction;
	private LookupItemDialogAction mPrimaryAction;
	/**
	 * Holds the contract of the last tapped row and stays null until a row is tapped.
	 */
	private LookupItemContract mSelected;
	private String mReason;

	private LookupListeItemDialog( FragmentActivity ctx )
	{
		super();
		mCtx = new WeakReference<>( ctx );
	}

	/**
	 * Used when the framework recreates the fragment; such an instance has no activity reference,
	 * adapter, title, message or action, because none of them is saved to the bundle.
	 */
	public LookupListeItemDialog()
	{
		super();
	}

	static public class Builder
	{
		private LookupListeItemDialog mInstance;

		public Builder(FragmentActivity ctx)
		{
			mInstance = new LookupListeItemDialog( ctx );
		}

		public Builder setAdapter(LookUpItemAdapter adapter)
		{
			mInstance.setAdapter( adapter );
			return this;
		}

		public Builder setTitle( String title )
		{
			mInstance.setTitle( title );
			return this;
		}

		public Builder setMessage( String message )
		{
			mInstance.setMessage( message );
			return this;
		}

		public Builder setPrimaryAction( LookupItemDialogAction action )
		{
			mInstance.setPrimaryAction( action );
			return this;
		}

		public LookupListeItemDialog build()
		{
			return mInstance;
		}

	}

	@NonNull
	@Override
	public Dialog onCreateDialog( @Nullable Bundle savedInstanceState )
	{
		mDialog =  super.onCreateDialog( savedInstanceState );

		mDialog.setCancelable( false );
		mDialog.setCanceledOnTouchOutside( true );
		return mDialog;
	}

	@Override
	public void onCreate( Bundle savedInstanceState)
	{
		super.onCreate( savedInstanceState );

		// setStyle has to run before the dialog is created, which happens later in onCreateDialog.
		setStyle(STYLE_NORMAL, R.style.AppTheme_ActionDialog );

		if ( savedInstanceState != null )
		{
			// A restored instance whose bundle carries a true "onResume" flag is dismissed right
			// away.
			if ( savedInstanceState.getBoolean( "onResume" ) )
			{
				// Restored with onResume set: auto dismiss.
				dismiss();
			}
		}
	}

	@Override
	public Context getContext()
	{
		// While a weak reference exists, its target is returned even after it has been collected,
		// which gives null without falling back to the fragment's own context.
		if ( mCtx != null )
			return mCtx.get();

		if ( super.getContext() != null )
			return super.getContext();

		return null;
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		super.onCreateView( inflater, container, savedInstanceState );

		if ( getContext() == null )
		{
			dismiss();
			return null;
		}

		View view = inflater.inflate(R.layout.dialog_action_list, container, false);
		if ( view == null )
			return view;

		ButterKnife.bind( this, view );

		if ( mAdapter != null )
		{
			lvList.setAdapter(mAdapter);
			lvList.setOnItemClickListener( new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick( AdapterView<?> adapterView, View view, int pos, long l )
				{
					((LookUpItemAdapter) adapterView.getAdapter()).itemSelected(pos);

					// The adapter is told about the selection first, then the tapped LookupItem's
					// contract becomes the current selection.
					LookupItem item = (LookupItem) adapterView.getItemAtPosition( pos );
					mSelected = item.getItemContract();

					// The comparison ignores case, so "(OTHER)" also reveals the reason field;
					// picking any other row clears previously typed text so it cannot carry over.
					if ( "(other)".equalsIgnoreCase( mSelected.realmGet$Code() ) )
					{
						lReason.setVisibility( View.VISIBLE );
					}
					else
					{
						etReason.setText( "" );
						lReason.setVisibility( View.GONE );
					}
				}
			});
		}

		if ( mCancelButton != null )
			mCancelButton.setOnClickListener(v -> dismiss());

		if ( mPrimaryAction != null )
		{
			btnPrimaryAction.setText( mPrimaryAction.getLabel() );
			btnPrimaryAction.setVisibility( View.VISIBLE );

			btnPrimaryAction.setOnClickListener( ( _view ) ->
			{
				// Reason
				if ( etReason != null )
				{
					// Blank?
					if ( StringHelper.isNullOrEmpty( etReason.getText().toString() ) )
					{
						// No reason
						mPrimaryAction.getOnClickHandler().onClick( LookupListeItemDialog.this, _view, mSelected, "" );
					}
					else
					{
						// Use reason
						mPrimaryAction.getOnClickHandler().onClick( LookupListeItemDialog.this, _view, mSelected, etReason.getText().toString() );
					}
				}

				// Dismissal follows whether or not the handler was called, including when etReason
				// is unbound.
				dismiss();
			} );

		}
		else
		{
			btnPrimaryAction.setVisibility( View.GONE );
		}

		// A null or empty title or message hides its view instead of leaving blank space.
		if ( !StringHelper.isNullOrEmpty( mTitle ) )
		{
			tvTitle.setVisibility( View.VISIBLE );
			tvTitle.setText( mTitle );
		}
		else
		{
			tvTitle.setVisibility( View.GONE );
		}

		if ( !StringHelper.isNullOrEmpty( mMessage ) )
		{
			tvMessage.setVisibility( View.VISIBLE );
			tvMessage.setText( mMessage );
		}
		else
		{
			tvMessage.setVisibility( View.GONE );
		}

		return view;
	}

	public void setAdapter( LookUpItemAdapter adapter )
	{
		mAdapter = adapter;
	}

	public void setTitle( String title )
	{
		mTitle = title;

		// Before onCreateView the view is unbound, so only the field is stored for onCreateView to
		// apply; after binding, the text is also pushed to the view on the UI thread.
		if ( tvTitle != null )
		{
			getActivity().runOnUiThread( () -> { tvTitle.setText( title ); } );
		}
	}

	public void setMessage( String message )
	{
		mMessage = message;

		if ( tvMessage != null )
		{
			getActivity().runOnUiThread( () -> { tvMessage.setText( message ); } );
		}
	}

	public void setPrimaryAction( LookupItemDialogAction action )
	{
		mPrimaryAction = action;
	}

	public void show()
	{
		// Logs the current context, which may be null when no activity is available.
		Log.d( TAG, "Context: " + getContext() + " isFinishing: " + ( getContext() instanceof FragmentActivity && ( (FragmentActivity) getContext() ).isFinishing() ) );
		// The dialog is shown only if it has not been shown yet, its context is a FragmentActivity
		// that is not finishing, and the fragment manager has not saved state, because a fragment
		// transaction after state saving throws.
		if (!mShowing && getContext() != null && getContext() instanceof  FragmentActivity) {
			FragmentActivity ctx = (FragmentActivity)getContext();
			FragmentManager fm = ctx.getSupportFragmentManager();
			if ( !ctx.isFinishing() && !fm.isStateSaved() ) {
				show(fm, TAG);
				mShowing = true;
			}
		}
	}
}
