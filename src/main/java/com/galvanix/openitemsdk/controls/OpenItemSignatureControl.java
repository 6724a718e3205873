/*
 * A form input control that captures a handwritten signature on a SignaturePad and reports it as
 * Base64 text. The pad's signed and cleared callbacks recompute validity and send the current
 * Base64 value to the input listener. A clear button appears once drawing starts and hides again
 * when the pad is cleared. isValid treats a hidden or optional control as always valid.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.PhotoHelper;

public class OpenItemSignatureControl extends OpenItemInputControl {

    //region Properties

    private static final String TAG = "OpenItemSignature";


    private Button bClearSignature;
    private SignaturePad signaturePad;

    //endregion

    //region Construction

    public OpenItemSignatureControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before init so the pad callbacks pass this control to the listener.
        this.self = this;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemSignatureControl,
                0, 0);
        a.recycle();
        init(context);
    }


    @Override
    protected void init(Context context) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) context.getSystemService(infService);
        // Inflated into this control, so findViewById on this finds the button and the pad.
        View v = li.inflate(R.layout.openitem_signature, this, true);
        tvValueLabel = v.findViewById(R.id.tv_value_label);
        tvValueValid = v.findViewById(R.id.tv_value_tick);
        bClearSignature = (Button) findViewById(R.id.button_clear_signature);
        signaturePad = (SignaturePad) findViewById(R.id.signature_pad);

        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();

        // All Controls
        if (bClearSignature != null) {
            // The clear button stays hidden until the first stroke begins.
            bClearSignature.setVisibility(GONE);
            bClearSignature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signaturePad.clear();
                }
            });
        }
        if (signaturePad != null) {
            signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                @Override
                public void onStartSigning() {
                    bClearSignature.setVisibility(VISIBLE);
                }

                @Override
                public void onSigned() {
                    // Validity is updated before the listener hears the new value, so a listener
                    // reading state sees it current.
                    OpenItemSignatureControl.this.updateValidity();
                    if (openItemInputControlListener != null) {
                        openItemInputControlListener.onOpenItemInputControlValueChanged(OpenItemSignatureControl.this.self, getSignatureAsBase64String(), true);
                    }
                }

                @Override
                public void onClear() {
                    bClearSignature.setVisibility(GONE);
                    OpenItemSignatureControl.this.updateValidity();
                    if (openItemInputControlListener != null) {
                        // After clearing, the reported value is the empty string.
                        openItemInputControlListener.onOpenItemInputControlValueChanged(OpenItemSignatureControl.this.self, getSignatureAsBase64String(), true);
                    }
                }
            });
        }
        this.self.setEnabled(true);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    //endregion

    //region Public Helpers

    @Override
    public boolean isValid()
    {
        if (this.getVisibility() == View.GONE)
            return true;

        if (required)
            return !signaturePad.isEmpty();

        return true;
    }

    /**
     * Returns "" when nothing is drawn, otherwise the transparent-background signature bitmap
     * converted to Base64 by PhotoHelper.
     */
    public String getSignatureAsBase64String() {
        if (signaturePad.isEmpty()) {
            return "";
        }
        Bitmap bmp = signaturePad.getTransparentSignatureBitmap(true);
        return PhotoHelper.bitmapToBase64(bmp);
    }

    //endregion
}
