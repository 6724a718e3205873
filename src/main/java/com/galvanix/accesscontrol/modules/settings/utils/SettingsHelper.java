package com.galvanix.accesscontrol.modules.settings.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings Helper contains various handy functions for the Settings Module
 */
public class SettingsHelper {

    /**
     * Tag for logging
     */
    private static final String TAG = "SettingsHelper";

    /**
     * Key for email preferences
     */
    public static final String EMAIL_PREFERENCES = "EmailPreferences";

    /**
     * Key for the preferred email address
     */
    public static final String PREFERED_EMAIL = "EmailAddress";

    /**
     * Method that returns a non-camel case readable version of a setting
     * notification type
     *
     * @param type Setting notification type
     * @return Non-camel case Setting string
     */
    public static String getFriendlyNotificationType(String type) {
        // Unknown types fall through and are returned unchanged; a null type throws, because a
        // switch on a String needs a non-null value.
        String output = type;
        switch (type) {
            case "Enter":
                output = "Entry (visitor arrival)";
                break;

            case "Exit":
                output = "Exit (visitor departure)";
                break;

            case "Emergency":
                output = "Emergencies";
                break;

            case "Bulk":
                output = "General announcements";
                break;

            case "Golf":
                output = "Golf";
                break;

            case "Promotions":
                output = "Promotions";
                break;

            case "Newsletters":
                output = "Newsletters";
                break;
        }

        return output;
    }

    /**
     * Method that returns a file path from a file uri
     *
     * @param context Application context
     * @param uri File URI
     * @return File absolute path
     */
    public static String getPath(Context context, Uri uri) {
        // The DATA column may be absent or null for some providers, in which case an empty string
        // is returned.
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        String result = null;
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndex(column);
                if (column_index >= 0) {
                    result = cursor.getString(column_index);
                }
            }
            cursor.close();
        }
        // Callers always get a non-null string, empty when no path was found.
        result = result == null ? "" : result;
        return result;
    }

    /**
     * Method that loads an image url into a rounded ImageView.
     *
     * @param view Imageview to load rounded image
     * @param placeholder Placeholder while loading
     * @param url Image url
     */
    public static void loadAvatar(ImageView view, int placeholder, String url) {
        loadAvatar(Glide.with(view.getContext())
                .load(url), view, placeholder);
    }

    /**
     * Method that loads an Uri image into a rounded ImageView.
     *
     * @param view Imageview to load rounded image
     * @param placeholder Placeholder while loading
     * @param uri Image Uri
     */
    public static void loadAvatar(ImageView view, int placeholder, Uri uri) {
        loadAvatar(Glide.with(view.getContext())
                .load(uri), view, placeholder);
    }

    /**
     * Method that loads a drawable request into a rounded ImageView.
     *
     * @param request DrawableTypeRequest request
     * @param imageView ImageView to house image
     * @param placeholder Placeholder while loading
     */
    public static void loadAvatar(DrawableTypeRequest request, ImageView imageView, int placeholder) {
        // The placeholder shows while the load runs; the result is centre-cropped, then drawn as a
        // circle.
        request.asBitmap()
                .centerCrop()
                .placeholder(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Method to scale a bitmap
     *
     * @param bitmap Bitmap to scale
     * @param maxImageSize Maximum width or height of the scaled bitmap
     * @param filter Whether or not bitmap is filtered
     * @return Scaled bitmap
     */
    public static Bitmap scaleDown(Bitmap bitmap, float maxImageSize, boolean filter) {
        // The smaller ratio keeps the aspect ratio so neither side exceeds the maximum; 1600x1200
        // with max 800 gives ratio 0.5, so 800x600.
        float ratio = Math.min(
                maxImageSize / bitmap.getWidth(),
                maxImageSize / bitmap.getHeight());
        int width = Math.round(ratio * bitmap.getWidth());
        int height = Math.round(ratio * bitmap.getHeight());

        // Images smaller than the maximum are scaled up, since the ratio is then above 1.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, filter);
        return newBitmap;
    }

    /**
     * Method that converts an resource to a base 64 string. These are used to
     * convey their contents through text.
     *
     * @param context Application context
     * @param path Image resource path
     * @return Image Base 64 String
     */
    public static String convertToBase64(Context context, String path) {
        try {
            // Returns null when the file cannot be decoded or any step throws.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                bitmap = scaleDown(bitmap, 800f, true);
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                // JPEG at quality 100, after scaling to at most 800 pixels per side.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                return Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
            }
        } catch (Exception ex) {
            Log.d(TAG, "Covert to Base64 Exception: " + ex.toString());
        }
        return null;
    }

    /**
     * Method that converts an resource to a base 64 string. These are used to
     * convey their contents through text.
     *
     * @param context Application context
     * @param uri Image resource uri
     * @return Image Base 64 String
     */
    public static String convertToBase64(Context context, Uri uri) {
        try {
            // Same as the path variant, but reading through the content resolver; returns null on
            // failure.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            if (bitmap != null) {
                bitmap = scaleDown(bitmap, 800f, true);
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                return Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
            }
        } catch (Exception ex) {
            Log.d(TAG, "Covert to Base64 Exception: " + ex.toString());
        }
        return null;
    }

    /**
     * Method to show the app listing in google play store.
     *
     * @param context Application Context
     */
    public static void showAppInStore(Context context) {
        if(context!=null) {
            // Uses the market scheme, which needs an app that handles it; startActivity throws if
            // none does.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName())));
        }
    }

    public static void showDeviceAppSettings(Activity activity) {
        if(activity!=null && !activity.isFinishing()) {
            // Opens the system details screen for this app's package.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Utility Class for Uploading Images
     */
    public static class UploadAvatarTask extends AsyncTask<Object, Integer, Void> {
        private ImageView ivAvatar;
        private int placeholder;
        private ProgressDialog dialog;

        /**
         * The dialog must not be null because it is configured here straight away.
         */
        public UploadAvatarTask(ProgressDialog dialog, ImageView ivAvatar, int placeholder) {
            this.ivAvatar = ivAvatar;
            this.placeholder = placeholder;
            this.dialog = dialog;
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Uploading Photo");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected Void doInBackground(Object... objects) {
            // Arguments must be given in the order url, path, uri, or the casts throw.
            final String url = (String) objects[0];
            final String path = (String) objects[1];
            final Uri uri = (Uri) objects[2];

            // Create parameters for Request
            Map params = new HashMap();

            // Make sure we can convert the image to Base 64 String
            String imgBase64 = SettingsHelper.convertToBase64(ivAvatar.getContext(), path);

            // Try and fix base 64 string
            if(StringHelper.isNullOrEmpty(imgBase64)) {
                // The uri fallback is used only when the path gives no image.
                imgBase64 = SettingsHelper.convertToBase64(ivAvatar.getContext(), uri);
            }

            // Add Photo data to parameters
            params.put("PhotoData", imgBase64);

            Log.d("UploadTask", "Image attached");

            // Upload the image to the web service
            HttpClientHelper.volleyPOSTFormData(url, params, result -> {
                // The avatar is reloaded from the uri only on success; the dialog is dismissed in
                // both cases.
                if(result.Error == null) {
                    SettingsHelper.loadAvatar(ivAvatar, placeholder, uri);
                }
                dialog.dismiss();
            });
            return null;
        }
    }
}
