package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.config.OpenItemData;

/**
 * Byte-image listener that records a failed load and shows the placeholder portrait.
 */
class AccessTransactionActivity$55 implements RequestListener<byte[], Bitmap> {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$55(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
      // The scan item is logged only when a work item exists, but the placeholder is set
      // regardless.
      if (OpenItemData.getInstance().currentWorkItem != null) {
         OpenItemData.getInstance().currentWorkItem.addScanItem("ImageIdentityException", "Failed to load ImageIdentity", "LoadImage", 0, 0);
      }

      this.activity.ivIdentity.setImageDrawable(ResourcesCompat.getDrawable(this.activity.getResources(), com.galvanix.openitemsdk.R.drawable.missing_profile_portrait, null));
      return false;
   }

   public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
      this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
      return false;
   }
}
