/*
 * Builds an ActionDialog with the maintenance-break title from resources, the given message and an
 * "Ok" button that dismisses it, and show() displays that dialog.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;

public class MaintenanceMessageDialog
{
	private ActionDialog mDialog;

	public MaintenanceMessageDialog( FragmentActivity ctx,  String message )
	{
		mDialog = new ActionDialog.Builder(ctx)
								  .setTitle( ctx.getResources().getString( R.string.maintenance_break ) )
								  .setMessage( message )
								  .setPrimaryAction( new ActionDialogButton( "Ok", ( action, view ) -> action.dismiss() ) )
								  .create();
	}

	public void show()
	{
		if ( mDialog != null )
			mDialog.show();
	}
}
