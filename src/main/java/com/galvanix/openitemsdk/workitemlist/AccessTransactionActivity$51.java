package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Same byte-image listener as the one above. Returning false keeps Glide's default target
 * handling.
 */
class AccessTransactionActivity$51 implements RequestListener<byte[], Bitmap> {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$51(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
      return false;
   }

   /**
    * Passes the loaded bitmap to the activity as a drawable.
    */
   public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
      this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
      return false;
   }
}
