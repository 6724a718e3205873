/*
 * A person-identification scan control that extends the base scan control with an optional visitor
 * contract, a tag barcode, fingerprint status and facial template and verification checks. Setters
 * such as setVisitorContract, setTagBarcode and setFingerprintStatus update the shown views and
 * the stored state, and isValid combines every enabled requirement into one result. isValid also
 * sets the validity indicator to match. The required-flag setters do not re-run isValid, so a
 * changed requirement shows only on the next isValid call, for example one made by
 * setVisitorContract or setTagBarcode.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;

public class OpenItemScanPersonControl extends OpenItemScanControl {
    // Fields
    protected boolean isTagRequired = false;
    protected boolean isFingerprintRequired = false;
    protected boolean isFingerValid = false;
    protected boolean isFacialRequired = false;

    protected FacialVerificationResult facialVerificationResult;
    protected boolean isFacialVerificationRequired = false;
    public boolean requirePersonIdentity = false;

    protected VisitorContract visitorContract;
    protected TextView tv_fingerprint;
    protected TextView tv_tag;
    protected View fp_container;
    protected View tag_container;
    protected ImageView fp_image;
    protected String tagBarcode = "";
    protected String facialTemplateBase64;

    public OpenItemScanPersonControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // showPhoto is read from the shared OpenItemScanControl attributes before init runs, so
        // inflation and initAfterInflate see it; it defaults to true when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanControl, 0, 0);
        this.showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, true);
        a.recycle();

        init(context);
    }

    /** Visitor Contract*/
    public VisitorContract getVisitorContract() {
        return visitorContract;
    }

    /**
     * Null is not stored: the field and the shown visitor are left unchanged and only isValid runs
     * again.
     */
    public void setVisitorContract(VisitorContract visitorContract) {
        // A null argument is not stored, so a visitor that was set before stays in place.
        if (visitorContract != null)
            this.visitorContract = visitorContract;
        // The name and photo are shown only for a visitor with a non-empty VisitorName. The
        // visitor's FacialImage is used only when no photo has been taken, so a captured photo is
        // never replaced by the contract image.
        if (visitorContract != null && !StringHelper.isNullOrEmpty(visitorContract.VisitorName)) {
            tvValue.setText(visitorContract.getDisplayName());
            if (!StringHelper.isNullOrEmpty(visitorContract.FacialImage) && photoTaken == false)
                this.setPhotoBase64(visitorContract.FacialImage);
        }
        isValid();
    }

    @Override
    public String getValidationMessage() {
        // Builds the message from the label text, for example a label "scan your badge" gives
        // "Please scan your badge". An empty or missing label falls back to the base message.
        if(tvValueLabel!= null && !TextUtils.isEmpty( tvValueLabel.getText())){
            return "Please " + tvValueLabel.getText().toString();
        }

        return super.getValidationMessage();
    }

    public String getTagBarcode() {
        // A CredentialBase or VisitorContract display item overwrites the cached tagBarcode with
        // its own value. Any other display item, or none, returns whatever setTagBarcode last
        // stored.
        if (getDisplayItem() != null) {
            if (getDisplayItem() instanceof CredentialBase)
                tagBarcode = ((CredentialBase) getDisplayItem()).TagBarcode;
            else if (getDisplayItem() instanceof VisitorContract)
                tagBarcode = ((VisitorContract) getDisplayItem()).TagBarcode;
        }
        return tagBarcode;
    }

    public void setTagBarcode(String value) {
        this.tagBarcode = value;

        // The value is written to both the credential display item and the visitor contract, so a
        // later getTagBarcode reads it back from either source.
        if (getDisplayItem() instanceof CredentialBase) {
            ((CredentialBase) getDisplayItem()).TagBarcode = value;
        }
        if (visitorContract != null)
            visitorContract.TagBarcode = value;

        // When no tag is required the row is hidden and the method returns before isValid runs.
        if (!isTagRequired()) {
            tag_container.setVisibility(View.GONE);
            return;
        } else {
            tag_container.setVisibility(View.VISIBLE);
        }
        // An empty value only shows the "Tag required" hint. A non-empty one is shown as the hint
        // and re-validates the control.
        if(TextUtils.isEmpty(value)){
            tv_tag.setHint( "Tag required");
        }else{
            tv_tag.setHint( value);
            this.isValid();
        }
    }

    public String getFacialTemplate() {
        return this.facialTemplateBase64;
    }

    public void setFacialTemplate(String facialTemplateBase64) {
        this.facialTemplateBase64 = facialTemplateBase64;
    }


    @Override
    public boolean isValid() {
        boolean result = true;
        // With a required photo, a missing image counts as a failure only when no photo was taken
        // and the visitor has no FacialImage. A generic placeholder image fails the check even
        // when those other sources are present.
        if (this.showPhoto == true && photoRequired == true) {
            if (getDisplayItem() instanceof IPhotoDisplayItem) {
                if (!((IPhotoDisplayItem) getDisplayItem()).hasImage())
                    if (photoTaken == false) {
                        if (visitorContract == null || visitorContract.FacialImage == null) {
                            if (!photoTaken)
                                result = false;
                        }
                    }
            }
            if(getDisplayItem() == null) {
                if (visitorContract == null || visitorContract.FacialImage == null) {
                    if (!photoTaken)
                        result = false;
                }
            }

            if (isGenericImage)
                result = false;
        } else {
            // Without a required photo, the check fails only when there is no display item, no
            // visitor and no taken photo.
            if (getDisplayItem() == null) {
                if (visitorContract == null) {
                    if (!photoTaken)
                        result = false;
                }
            }
        }

        // Each later check runs only while result is still true, so the first failing requirement
        // decides the outcome.
        if (result && isFacialVerificationRequired) {
            // A verification result that carries an error counts the same as having no result.
            if (facialVerificationResult == null || facialVerificationResult.getError() != null)
                result = false;
        }
        if (result && requirePersonIdentity) {
            if (getDisplayItem() == null || StringHelper.isNullOrEmpty(getDisplayItem()._displaySelect()))
                result = false;
        }

        if (result && isFacialRequired) {
            if (StringHelper.isNullOrEmpty(facialTemplateBase64))
                result = false;
        }

        if (result && isFingerprintRequired) {
            // isFingerValid changes only through setFingerprintStatus, so this check reflects the
            // last fingerprint event that was reported.
            if (isFingerValid == false)
                result = false;
        }

        if (result && isTagRequired()) {
            if (StringHelper.isNullOrEmpty(getTagBarcode()))
                result = false;
        }

        // The indicator is enabled while the control is invalid and disabled once every check
        // passes.
        if (tvValueValid != null)
            tvValueValid.setEnabled(!result);
        return result;
    }

    @Override
    protected void onButtonPhotoPressed() {
        // Taking a photo is blocked until an identity document has been scanned, when identity is
        // required; an alert is shown instead.
        if (requirePersonIdentity && getDisplayItem() == null) {
            DialogHelper.showAlertDialog(self.getContext(), getResources().getString(R.string.validation),  getResources().getString(R.string.scan_id_doc));
            return;
        }
        super.onButtonPhotoPressed();
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_person, this, true);
        initAfterInflate();
    }


    @Override
    public void initAfterInflate(){
        super.initAfterInflate();
        // The scan image is loaded only when the view is attached and not in the layout editor.
        // Any load exception is ignored so the rest of setup still runs.
        if (iv_scan != null && isInEditMode() == false && getParent() != null) {
            try {
                Glide.with(iv_scan.getContext())
                    .load(R.drawable.scan_identity).into(iv_scan);
            }
            catch (Exception ignore) {
            }
        }
        tv_tag = findViewById(R.id.tv_tag);
        tag_container = findViewById(R.id.tag_container);
        // Container visibility follows the required flags as they stand at inflation time.
        // setTagRequired does not update it later, though setFingerprintRequired does for the
        // fingerprint row.
        if (tag_container != null)
            tag_container.setVisibility(isTagRequired() ? VISIBLE : GONE);
        tv_fingerprint = findViewById(R.id.tv_fingerprint);
        fp_container = findViewById(R.id.fp_container);
        if (fp_container != null)
            fp_container.setVisibility(isFingerprintRequired() ? VISIBLE : GONE);
        fp_image = findViewById(R.id.fp_image);

        isValid();
    }

    public boolean setFingerprintStatus(FingerEventType eventType) {
        // Returns false before the views exist.
        if (tv_fingerprint == null || fp_container == null)
            return false;

        // When fingerprints are not required, the row is hidden and the icon reset, and false is
        // returned whatever the event.
        if (!isFingerprintRequired()) {
            fp_container.setVisibility(GONE);
            fp_image.setImageResource(R.drawable.fingerprint_black);
            return false;
        }

        fp_container.setVisibility(VISIBLE);

        // Only VALIDATED or MATCHED set the finger valid and only INVALID_FINGER clears it.
        // PROCESSING and NO_FINGER change just the icon, so the method returns the earlier
        // validity for them.
        if (eventType == FingerEventType.FINGER_VALIDATED || eventType == FingerEventType.FINGER_MATCHED) {
            isFingerValid = true;
            fp_image.setImageResource(R.drawable.fingerprint);

        } else if (eventType == FingerEventType.INVALID_FINGER) {
            fp_image.setImageResource(R.drawable.fingerprint);
            fp_container.setVisibility(VISIBLE);
            this.isFingerValid = false;
            fp_image.setImageResource(R.drawable.fingerprint_red);
        } else if (eventType == FingerEventType.FINGER_PROCESSING) {
            fp_container.setVisibility(VISIBLE);
            fp_image.setImageResource(R.drawable.fingerprint_black);
        } else if (eventType == FingerEventType.NO_FINGER) {
            fp_image.setImageResource(R.drawable.fingerprint_red);
        }

        return isFingerValid;
    }

    public boolean isTagRequired() {
        return isTagRequired;
    }

    public boolean isFingerprintRequired() {
        return isFingerprintRequired;
    }

    public void setTagRequired(boolean isTagRequired) {
        this.isTagRequired = isTagRequired;
    }

    public void setFacialRequired(boolean enable) {
        this.isFacialRequired = enable;
    }
    public void setFacialVerificationRequired(boolean enable) {
        this.isFacialVerificationRequired = enable;
    }


    public void disablePhotoCapture() {
        // Sets the inherited isDisabled flag; nothing else here changes.
        this.isDisabled = true;
    }

    public void setFingerprintRequired(boolean enable) {
        this.isFingerprintRequired = enable;
        if (fp_container != null) {
            fp_container.setVisibility(enable ? VISIBLE : GONE);
            // Enabling or disabling resets the icon to the neutral state but leaves isFingerValid
            // as it was.
            fp_image.setImageResource(R.drawable.fingerprint_black);
        }
    }
}
