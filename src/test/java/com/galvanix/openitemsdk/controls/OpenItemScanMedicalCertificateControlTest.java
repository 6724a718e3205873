/*
 * Builds a work item whose list entry turns on the medical certificate and induction expiry
 * fields, and makes it the current item. It then gives OpenItemScanMedicalCertificateControl a
 * certificate whose medical expired a day ago and whose induction runs thirty more days. The test
 * checks that the two date fields get warning and success backgrounds, that the validation message
 * names the lapsed medical date, and that the control still reports itself valid.
 */
package com.galvanix.openitemsdk.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.MedicalCertificateContract;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Job: a guard checks a worker's medical certificate and induction; a lapsed one is flagged. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemScanMedicalCertificateControlTest {

    @Test
    public void aLapsedMedicalIsFlaggedAndACurrentInductionPasses() throws Exception {
        WorkItem entry = new WorkItem();
        entry.workItemListItem = new WorkItemListItem();
        entry.workItemListItem.addWorkItemProperty("shouldShowMedicalCertificate", "true");
        entry.workItemListItem.addWorkItemProperty("shouldShowInductionExpiry", "true");
        // Made current before the control is built, so the two flags above are already on the
        // current item when it is created.
        OpenItemData.getInstance().currentWorkItem = entry;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenItemScanMedicalCertificateControl control = new OpenItemScanMedicalCertificateControl(activity, null);
        MedicalCertificateContract certificate = new MedicalCertificateContract();
        certificate.CertificateNumber = "MC-2291";
        // 86400000 ms is one day, so the medical expired yesterday.
        certificate.MedicalExpiryDate = new Date(System.currentTimeMillis() - 86400000L);
        // 30 * 86400000 is 2,592,000,000, above int's maximum, so the L suffix keeps the product a
        // long.
        certificate.InductionExpiryDate = new Date(System.currentTimeMillis() + 30 * 86400000L);

        control.setMedicalCertificateContract(certificate);

        TextView medical = control.findViewById(R.id.tv_MedicalExpiryDate);
        TextView induction = control.findViewById(R.id.tv_InductionExpiryDate);
        assertEquals(ContextCompat.getColor(activity, R.color.warning), ((ColorDrawable) medical.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.success), ((ColorDrawable) induction.getBackground()).getColor());
        assertTrue(certificate.getValidationMessage().contains("Medical Expired on : " + certificate.getMedicalExpiryDateString()));
        // A lapsed medical is flagged in colour and in the message, yet isValid() stays true.
        assertTrue(control.isValid());
    }
}
