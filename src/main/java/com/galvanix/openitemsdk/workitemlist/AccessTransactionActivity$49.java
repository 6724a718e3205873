package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for an identity image decoded from bytes. Returning false lets Glide still set
 * the image on the target.
 */
class AccessTransactionActivity$49 implements RequestListener<byte[], Bitmap> {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$49(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   /**
    * Failure is left to Glide's default handling and no fallback image is set.
    */
   public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
      return false;
   }

   public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
      this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
      return false;
   }
}
