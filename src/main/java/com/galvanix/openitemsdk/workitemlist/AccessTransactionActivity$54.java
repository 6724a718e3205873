package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Same URL-photo listener as the one above: it falls back to the stored image, then the
 * placeholder, and can run facial verification.
 */
class AccessTransactionActivity$54 implements RequestListener<String, Bitmap> {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$54(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
      // currentWorkItem is checked for null before it is read.
      if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.ImageIdentity)) {
         AccessTransactionActivity.access$2700(this.activity, this.activity.ivIdentity, OpenItemData.getInstance().currentWorkItem.ImageIdentity);
      } else {
         if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem("ImageIdentityException", "Failed to load Photo Url", "LoadImage", 0, 0);
         }

         this.activity.ivIdentity.setImageDrawable(ResourcesCompat.getDrawable(this.activity.getResources(), com.galvanix.openitemsdk.R.drawable.missing_profile_portrait, null));
      }

      return false;
   }

   public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
      this.activity.personIdentityImageLoaded(new BitmapDrawable(this.activity.getResources(), resource));
      if (OpenItemData.getInstance().currentWorkItem != null) {
         // Facial verification runs only when the list item's flag is set, and its errors go to
         // onFacialVerificationFailure.
         if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
            this.activity.performFacialVerification(resource).subscribe(new AccessTransactionActivity$54$1(this));
         }
      }

      return false;
   }
}
