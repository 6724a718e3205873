/*
 * Scan control variant that shows a bundled phone, tablet and laptop picture as its default scan
 * image after the first layout.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class OpenItemScanAssetControl extends OpenItemScanControl {
    public OpenItemScanAssetControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
    }

    @Override
    public void afterLayoutOnce() {
        super.afterLayoutOnce();

        try {
            // The default picture loads only when neither a photo URL nor a placeholder path is
            // set, so it never replaces either of them. It is skipped in edit mode (layout
            // preview).
            if (this.iv_scan != null && !this.isInEditMode() && (StringHelper.isNullOrEmpty(this.photoUrl) && StringHelper.isNullOrEmpty(this.photoPlaceHolderResource))) {
                Glide.with(this.iv_scan.getContext()).load(R.drawable.phone_tablet_and_laptop).into(this.iv_scan);
            }
        } catch (Exception ex) {
            Log.e("ScanAssetControl", "Glide.with(iv_scan.getContext()).load(R.drawable.phone_tablet_and_laptop).into(iv_scan);", ex);
        }
    }
}
