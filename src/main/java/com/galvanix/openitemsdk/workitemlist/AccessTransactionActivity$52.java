package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Glide listener for an identity photo loaded from a URL.
 */
class AccessTransactionActivity$52 implements RequestListener<String, Bitmap> {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$52(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
      // currentWorkItem is checked for null before its ImageIdentity is read.
      if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.ImageIdentity)) {
         // Falls back to the stored ImageIdentity when the URL load fails.
         AccessTransactionActivity.access$2700(this.activity, this.activity.ivIdentity, OpenItemData.getInstance().currentWorkItem.ImageIdentity);
      } else {
         // With no stored image, the failure is recorded and a placeholder portrait is shown.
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
         // Verification uses the in-memory bitmap, and only runs when the list item asks for it.
         if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
            this.activity.performFacialVerification(resource).subscribe(new AccessTransactionActivity$52$1(this));
         }
      }

      return false;
   }
}
