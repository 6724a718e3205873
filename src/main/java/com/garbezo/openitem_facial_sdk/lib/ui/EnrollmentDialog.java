package com.garbezo.openitem_facial_sdk.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.mlkit.vision.common.InputImage;
import com.garbezo.openitem_facial_sdk.R;

import java.lang.ref.WeakReference;

/**
 * Built through Builder so the activity reference is set; the public no-arg constructor exists for
 * system recreation, where mCtx stays null.
 */
public class EnrollmentDialog extends DialogFragment {

    private static final String TAG = "EnrollmentDialog";
    /**
     * Weak so a dialog held after its activity finishes does not keep that activity alive.
     */
    private WeakReference<FragmentActivity> mCtx;
    /**
     * Set once show() succeeds and never cleared, so a given instance shows at most once.
     */
    private boolean mShowing = false;
    private InputImage mImage;
    private Dialog mDialog;
    private OnEnrollListener mEnrollListener = null;

    public EnrollmentDialog() {

    }

    private EnrollmentDialog(FragmentActivity activity) {
        mCtx = new WeakReference<>(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept so the enroll listener receives the same Dialog that is on screen.
        mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        return mDialog;
    }

    /**
     * When fragment dismiss due to device rotation, it calls super.onSaveInstanceState(outState); before dismiss
     * what then reappears the dialog on screen, because is called before calling dismiss, so to avoid it, just overwrite the:
     *
     *
     * onCreate(Bundle savedInstanceState), is executed before calling dismiss, so we can check the Bundle for the key "onResume",
     * if we found it, means that the fragment was on screen when was destroyed, and call dismiss in that case.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_EnrollmentDialog);

        // "onResume" is written in onSaveInstanceState, so a recreated instance dismisses itself.
        if (savedInstanceState != null && savedInstanceState.getBoolean("onResume"))
            dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("onResume", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View enrollmentDialogView = inflater.inflate(R.layout.facial_enrollment_dialog, container, false);

        ImageView ivFacialImage = enrollmentDialogView.findViewById(R.id.iv_facial_image);
        Button btnFacialEnroll = enrollmentDialogView.findViewById(R.id.btn_facial_enroll);
        TextInputEditText etEnrollmentLabel = enrollmentDialogView.findViewById(R.id.et_enrollment_label);

        if (mImage != null) {
            ivFacialImage.setVisibility(View.VISIBLE);

            // The same bitmap is read again when enroll is tapped, so the preview and the enrolled
            // image match.
            Bitmap bmp = mImage.getBitmapInternal();
            ivFacialImage.setImageBitmap(bmp);
        } else {
            ivFacialImage.setVisibility(View.INVISIBLE);
        }

        // Without a listener the enroll button is hidden, making the dialog preview-only.
        if (mEnrollListener != null) {
            btnFacialEnroll.setVisibility(View.VISIBLE);
            btnFacialEnroll.setOnClickListener(v -> {
                if (mImage != null && etEnrollmentLabel != null) {
                    Bitmap bmp = mImage.getBitmapInternal();

                    String enrollmentLabel = etEnrollmentLabel.getText().toString();
                    // Empty labels show an error on the field instead of reaching the listener;
                    // whitespace-only labels pass.
                    if (enrollmentLabel != null && !enrollmentLabel.equalsIgnoreCase("")) {
                        mEnrollListener.onEnroll(mDialog, bmp, enrollmentLabel);
                    } else {
                        etEnrollmentLabel.setError("Invalid Enrollment Label");
                    }
                }
            });
        } else {
            btnFacialEnroll.setVisibility(View.GONE);
        }

        return enrollmentDialogView;
    }

    public void setInputImage(InputImage image) {
        mImage = image;
    }

    public void setOnEnrollListener(OnEnrollListener enrollListener) {
        mEnrollListener = enrollListener;
    }

    /**
     * Returns the builder's activity while it is alive, falling back to the attached context
     * otherwise.
     */
    @Override
    public Context getContext() {
        // a fragment recreated by the system has no activity reference of its own
        return mCtx != null ? mCtx.get() : super.getContext();
    }

    /**
     * Show dialog, using the activity passed to the builder
     */
    public void show() {

        Log.d(TAG, "Context: " + getContext() + " isFinishing: "
                + (getContext() instanceof FragmentActivity && ((FragmentActivity) getContext()).isFinishing()));

        // Requires a FragmentActivity because the support fragment manager is needed to show the
        // dialog.
        if (!mShowing && getContext() != null && getContext() instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            // check if activity was destroyed in order to avoid crash when trying to show dialog on a destroyed activity
            if (((FragmentActivity) getContext()).isFinishing() || manager.isStateSaved())
                return;

            // The tag is fixed, so separate instances use the same tag in the manager.
            show(manager, "EnrollmentDialog");

            mShowing = true;
        }
    }

    /**
     * Configures the single instance created in the constructor; build() returns that same object
     * each time.
     */
    public static class Builder {

        private EnrollmentDialog mInstance;

        public Builder(FragmentActivity activity) {
            mInstance = new EnrollmentDialog(activity);
        }

        public Builder setImage(InputImage image) {
            mInstance.setInputImage(image);

            return this;
        }

        public Builder setOnEnroll(OnEnrollListener enrollListener) {
            mInstance.setOnEnrollListener(enrollListener);

            return this;
        }

        public EnrollmentDialog build() {
            return this.mInstance;
        }
    }

    public interface OnEnrollListener {
        void onEnroll(Dialog dialog, Bitmap bmp, String enrollmentLabel);
    }
}
