/*
 * Shows a bottom sheet with cancel, delete, resend and dial buttons and reports the chosen action
 * to an ActionTypeActionSheetListener as one of its int constants. Each action handler acts only
 * while the sheet is visible, notifies the listener first and then dismisses. On API 27 and later,
 * the dialog window gets a layered background whose white layer covers only the area below the
 * display height.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvanix.accesscontrol.R;

public class PreApprovalSheetFragment extends BottomSheetDialogFragment {

	/**
	 * Set only by the one-argument constructor; the no-argument constructor leaves it null.
	 */
	private ActionTypeActionSheetListener listener;
	private Unbinder unbinder;

	@OnClick(R.id.btnQuickBookRowSelectActionSheetCancel)
	public void onCancel(View view) {
		if(isVisible()) {
			dismiss();
		}
	}

	public PreApprovalSheetFragment(ActionTypeActionSheetListener listener) {
		this.listener = listener;
	}

	public PreApprovalSheetFragment() {

	}

	@OnClick(R.id.btnQuickBookRowSelectActionSheetDelete)
	public void onDelete(View view) {
		// isVisible ignores clicks that arrive once the sheet is no longer visible. The listener
		// is notified before dismiss: a delete tap calls onAction(0) and then closes the sheet.
		if(isVisible()) {
			if(listener != null) {
				listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_DELETE);
			}

			dismiss();
		}
	}

	@OnClick(R.id.btnQuickBookRowSelectActionSheetResend)
	public void onResend(View view) {
		if(isVisible()) {
			if(listener != null) {
				listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_RESEND);
			}

			dismiss();
		}
	}

	@OnClick(R.id.btnQuickBookRowSelectActionSheetDialNumber)
	public void onDial(View view) {
		if(isVisible()) {
			if(listener != null) {
				listener.onAction(ActionTypeActionSheetListener.ACTION_TYPE_DIAL);
			}

			dismiss();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.quick_book_row_select_action_sheet, container, false);

		// Kept so onDestroyView can release the bindings made here.
		unbinder = ButterKnife.bind(this, v);

		// Without a listener no button could report anything, so the sheet dismisses itself right
		// after inflating; this happens when the no-argument constructor was used.
		if(listener == null){
			dismiss();
		}
		
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	private void setWhiteNavigationBar(Dialog dialog) {
		Window window = dialog.getWindow();

		if (window != null) {
			DisplayMetrics metrics = new DisplayMetrics();
			window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			GradientDrawable dimDrawable = new GradientDrawable();
			GradientDrawable navigationBarDrawable = new GradientDrawable();
			navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
			navigationBarDrawable.setColor(Color.WHITE);

			Drawable[] layers;
			layers = new Drawable[]{dimDrawable, navigationBarDrawable};

			LayerDrawable windowBackground = new LayerDrawable(layers);
			// Layer 1, the white rectangle, is inset from the top by the display height, so it
			// paints only below that height; with heightPixels 2000 the white starts at y = 2000.
			// Layer 0 has no color set.
			windowBackground.setLayerInsetTop(1, metrics.heightPixels);

			window.setBackgroundDrawable(windowBackground);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// setLayerInsetTop needs API 23; the NewApi warning is suppressed because this call is
		// reached only on O_MR1 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
			setWhiteNavigationBar(dialog);

		return dialog;
	}

	public interface ActionTypeActionSheetListener {
		int ACTION_TYPE_DELETE = 0;
		int ACTION_TYPE_RESEND = 1;
		int ACTION_TYPE_DIAL = 2;

		void onAction(int type);
	}
}
