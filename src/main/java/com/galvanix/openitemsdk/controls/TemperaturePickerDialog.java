/*
 * A dialog fragment for choosing a Celsius temperature with two NumberPickers, one for whole
 * degrees and one for tenths. The title, degree range and action buttons are stored through
 * setters and read only in onCreateView, so they must be set before the fragment is shown. The
 * primary button sends a string such as "37.5" to its value callback, while the secondary button
 * calls its plain callback. A button left unset is hidden.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.R;

import java.lang.ref.WeakReference;

public class TemperaturePickerDialog extends DialogFragment {

    //region Properties

    private static final String TAG = "TemperaturePickerDialog";

    NumberPicker npDegree;
    NumberPicker npDecimal;
    TextView tvDesc;

    Button btnActionDialogPrimaryAction;
    Button btnActionDialogSecondaryAction;

    private Dialog mDialog;
    private String mTitle;

    /**
     * Both default to 0, which yields a single degree entry "0".
     */
    private int mMax;
    private int mMin;
    private OpenItemValueActionButton mPrimaryActionButton;
    private OpenItemActionButton mSecondaryActionButton;

    TextView tvTitle;

    private Boolean mCancelOnTouchOutside = false;


    /**
     * Weakly held, so the dialog does not keep the activity alive; when set, getContext uses it
     * instead of the fragment's host.
     */
    private WeakReference<FragmentActivity> ctx;

    public TemperaturePickerDialog() {
    }

    private TemperaturePickerDialog(FragmentActivity activity) {
        ctx = new WeakReference<>(activity);
    }
    //endregion

    //region Construction

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // get a default dialog
        mDialog = super.onCreateDialog(savedInstanceState);

        mDialog.setCancelable(true);
        // The back key can cancel, but outside touches do not, because mCancelOnTouchOutside is
        // false.
        mDialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);

        return mDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);

        // When state is restored with the "onResume" flag set, the dialog closes at once.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("onResume")) {
                dismiss();
            }
        }

    }

    @Nullable
    public @Override
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // With no context the dialog is dismissed and no view is created.
        if (getContext() == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.dialog_number_picker, container, false);
        tvDesc = view.findViewById(R.id.tvDesc);
        tvDesc.setText("°C");
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(mTitle);
        npDegree = view.findViewById(R.id.degreePicker);
        npDecimal = view.findViewById(R.id.decimalPicker);
        npDegree.setMinValue(0);
        // The degree picker stores indexes 0 to mMax - mMin and shows mMin + index, so with min 35
        // and max 42 it lists "35" to "42". If mMax is below mMin the array size is negative and
        // construction throws.
        npDegree.setMaxValue(mMax - mMin);
        String[] degrees = new String[mMax - mMin + 1];
        for (int i = 0; i < degrees.length; i++) {
            degrees[i] = String.valueOf(mMin + i);
        }
        npDegree.setDisplayedValues(degrees);
        npDecimal.setMinValue(0);
        npDecimal.setMaxValue(9);
        btnActionDialogPrimaryAction = view.findViewById(R.id.btnActionDialogPrimaryAction);
        if (mPrimaryActionButton != null) {
            btnActionDialogPrimaryAction.setOnClickListener(v -> {
                // The index is turned back into degrees before the decimal is appended, so index 3
                // with min 35 and decimal 5 gives "38.5".
                String resultValue = (npDegree.getValue() + mMin) + "." + npDecimal.getValue();
                mPrimaryActionButton.getOnClickHandler().onClick(TemperaturePickerDialog.this, v, resultValue);
            });
            btnActionDialogPrimaryAction.setText(mPrimaryActionButton.getLabel());
        } else {
            btnActionDialogPrimaryAction.setVisibility(View.GONE);
        }

        btnActionDialogSecondaryAction = view.findViewById(R.id.btnActionDialogSecondaryAction);
        if (mSecondaryActionButton != null) {
            btnActionDialogSecondaryAction.setOnClickListener(v -> mSecondaryActionButton.getOnClickHandler().onClick(TemperaturePickerDialog.this, v));
            btnActionDialogSecondaryAction.setText(mSecondaryActionButton.getLabel());
        } else {
            btnActionDialogSecondaryAction.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * When the weak reference exists it is returned even if the activity has been collected and
     * yields null; the fragment's own context is used only when no reference was set.
     */
    @Override
    public Context getContext() {
        if (ctx != null) {
            return ctx.get();
        }

        if (super.getContext() != null) {
            return super.getContext();
        }

        return null;
    }

    //endregion

    //region Public Methods

    public void setTitle(String title) {
        // Setters only store values; a change made after onCreateView has no effect on the views
        // already shown.
        this.mTitle = title;
    }

    public void setDegreeMax(int max) {
        this.mMax = max;
    }

    public void setDegreeMin(int min) {
        this.mMin = min;
    }

    public void setPrimaryActionButton(OpenItemValueActionButton button) {
        this.mPrimaryActionButton = button;
    }

    public void setSecondaryActionButton(OpenItemActionButton button) {
        this.mSecondaryActionButton = button;
    }


    //endregion

}
