/*
 * Scan control for a medical certificate. It shows the certificate's display text plus medical and
 * induction expiry dates, each coloured by whether it has expired. setMedicalCertificateContract
 * stores the certificate, fills the views and re-runs validation. Which dates appear depends on
 * flags of the current work item held in OpenItemData. The constructor inflates its own layout and
 * loads a hospital picture as the scan image.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.MedicalCertificateContract;

public class OpenItemScanMedicalCertificateControl extends OpenItemScanControl {
    protected TextView tvMedicalExpiryDate;
    protected TextView tvInductionExpiryDate;
    /**
     * Kept once set, because a null argument to the setter does not clear it.
     */
    protected MedicalCertificateContract medicalCertificateContract;
    public MedicalCertificateContract getMedicalCertificateContract()  {
        return this.medicalCertificateContract;
    }

    public void setMedicalCertificateContract(MedicalCertificateContract medicalCertificateContract)  {
        if(medicalCertificateContract!=null) {
            this.medicalCertificateContract = medicalCertificateContract;
        }
        // Views are filled only for a certificate with a non-empty id. Otherwise the previous text
        // stays.
        if (medicalCertificateContract != null && !StringHelper.isNullOrEmpty(medicalCertificateContract._id())) {
            tvValue.setText(medicalCertificateContract._displaySelect());
            // Each date appears only when its view exists and the current work item's list entry
            // asks for it. The background uses the warning colour when the date has expired and
            // the success colour otherwise.
            if(tvInductionExpiryDate!=null && OpenItemData.getInstance().currentWorkItem!=null && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowInductionExpiry()) {
                tvInductionExpiryDate.setText(medicalCertificateContract.getInductionExpiryDateString());
                tvInductionExpiryDate.setBackgroundColor(getResources().getColor(medicalCertificateContract.isInductionExpiryDateExpired() ? R.color.warning : R.color.success));
                tvInductionExpiryDate.setVisibility(VISIBLE);
            }
            if(tvMedicalExpiryDate!=null && OpenItemData.getInstance().currentWorkItem!=null && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowMedicalCertificate()) {
                tvMedicalExpiryDate.setText(medicalCertificateContract.getMedicalExpiryDateString());
                tvMedicalExpiryDate.setBackgroundColor(getResources().getColor(medicalCertificateContract.isMedicalExpiryDateExpired() ? R.color.warning : R.color.success));
                tvMedicalExpiryDate.setVisibility(VISIBLE);
            }
        }
        // Runs even for a null argument, which refreshes the validity indicator.
        this.isValid();
    }

    @Override
    public String getValidationMessage() {
        if(this.tvValueLabel!=null && !TextUtils.isEmpty(this.tvValueLabel.getText())) {
            // Example: a label of "scan your certificate" gives "Please scan your certificate". An
            // empty or missing label falls back to the parent's message.
            return "Please " + this.tvValueLabel.getText().toString();
        }else{
            return super.getValidationMessage();
        }
    }

    @Override
    public boolean isValid() {
        // Unlike the parent, no photo is ever required. A display item, an optional field or a
        // stored certificate is enough.
        boolean isValid = (this.getDisplayItem() != null || !this.required || this.medicalCertificateContract != null);

        if (this.tvValueValid != null) {
            this.tvValueValid.setEnabled(!isValid);
        }

        return isValid;
    }

    public OpenItemScanMedicalCertificateControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemScanControl,
                0, 0);
        // Reads the same attribute as the parent constructor but with a false default, so the
        // photo is hidden unless the XML turns it on.
        this.showPhoto = a.getBoolean(R.styleable.OpenItemScanControl_showPhoto, false);
        a.recycle();

        // init runs only after the attributes above have been read.
        this.init(context);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_medicalcertificate, this, true);

        this.tvMedicalExpiryDate = (TextView) findViewById(R.id.tv_MedicalExpiryDate);
        this.tvInductionExpiryDate = (TextView) findViewById(R.id.tv_InductionExpiryDate);

        // INVISIBLE keeps the dates' layout space while no certificate is set, and the setter
        // makes them visible.
        if(tvMedicalExpiryDate!=null && medicalCertificateContract==null) {
            tvMedicalExpiryDate.setVisibility(INVISIBLE);
        }
        if(tvInductionExpiryDate!=null && medicalCertificateContract==null) {
            tvInductionExpiryDate.setVisibility(INVISIBLE);
        }

        this.initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        // This control always uses the hospital image, except in edit mode.
        if (this.iv_scan != null && !this.isInEditMode()) {
            Glide.with(this.iv_scan.getContext()).load(R.drawable.hospital).into(this.iv_scan);
        }
    }


}
