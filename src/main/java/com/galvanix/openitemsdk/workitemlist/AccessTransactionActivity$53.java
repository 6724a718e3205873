package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.PhotoHelper;

import java.io.File;

/**
 * Byte-image listener that can also trigger facial verification.
 */
class AccessTransactionActivity$53 implements RequestListener<byte[], Bitmap> {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$53(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
      return false;
   }

   public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
      this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
      // Both the singleton and the work item are checked before workItemListItem is dereferenced.
      if (OpenItemData.getInstance() != null && OpenItemData.getInstance().currentWorkItem != null) {
         if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
            // This path saves the bitmap to a file and verifies from that file, not from the
            // bitmap itself.
            File imagePath = PhotoHelper.savePhotoToGalleryForFacialVerification(this.activity, resource);
            this.activity.performFacialVerification(imagePath).subscribe(new AccessTransactionActivity$53$1(this));
         }
      }

      return false;
   }
}
