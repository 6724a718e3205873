package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera and gallery photos for the screens (an instance per screen, answering to the activity or
 * to the fragment given), and the image conversions: Base64, resizing and JPEG compression.
 */
public class PhotoHelper {

    private static final String TAG = "PhotoHelper";
    private static final String PHOTOS_DIR = "photos";

    private final Activity activity;
    private final Fragment fragment;
    private Uri imageUri;

    public interface CompressImageListener {
        void onCompressed(Uri uri, File compressedFile) throws Exception;
    }

    /**
     * Every instance method needs the activity. With a null fragment, the camera result goes to
     * the activity.
     */
    public PhotoHelper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** Opens the camera to take a photo into the photos folder; the result comes back with requestCode. */
    public void takePhoto(String fileName, int requestCode) {
        // This is the app's own external folder, so writing to it needs no storage permission.
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), PHOTOS_DIR);
        // A failed mkdirs is only logged, and the camera is started regardless.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "takePhoto: cannot create " + dir);
        }
        File photo = new File(dir, fileName);
        imageUri = Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority has to match the FileProvider's declared authority, or getUriForFile
        // throws IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", photo));
        // Lets the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The file of the last photo taken. */
    public Uri getImageUri() {
        // Null until takePhoto runs on this instance; each call replaces it.
        return imageUri;
    }

    /** Scales the photo to fit width x height and saves it as JPEG of the given quality, then calls the listener. */
    public void compressImageFromFile(Uri uri, int width, int height, int quality, CompressImageListener listener) {
        // Any failure here is only logged: an unreadable image, a write error, or an exception the
        // listener throws.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // decodeStream gives null for data it cannot read. resize passes null through, so
            // compress throws and the catch logs it without calling the listener.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Each call makes a new, uniquely named file in the cache, and nothing here deletes
            // it.
            File out = File.createTempFile("compressed_", ".jpg", activity.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                // A width or height of 0 or less skips the scaling. Quality is Bitmap.compress's 0
                // to 100.
                resize(bitmap, width, height).compress(Bitmap.CompressFormat.JPEG, quality, os);
            }
            listener.onCompressed(uri, out);
        } catch (Exception ex) {
            Log.e(TAG, "compressImageFromFile", ex);
        }
    }

    /** Opens the gallery to pick an image; the result comes back with requestCode. */
    public static void requestImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file path of a picked image; for a file Uri its path. */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception ex) {
            Log.e(TAG, "getImagePath", ex);
        }
        // No row, no DATA column or a failed query all end here with the Uri's own path.
        return uri.getPath();
    }

    /** Saves the face photo as a JPEG in the device's Pictures so the verification can read it from a file. */
    public static File savePhotoToGalleryForFacialVerification(Context context, Bitmap bitmap) {
        try {
            // The app's own external Pictures folder, in the subfolder facial.
            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "facial");
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(TAG, "savePhotoToGalleryForFacialVerification: cannot create " + dir);
            }
            // The millisecond time stamp in the name gives each call a new file.
            File file = new File(dir, "facial_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The gallery entry is optional: a refused insert is only logged, and the saved file
            // is still returned.
            try {
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception ex) {
                Log.w(TAG, "Photo not added to the gallery: " + ex.getMessage());
            }
            return file;
        } catch (Exception ex) {
            Log.e(TAG, "savePhotoToGalleryForFacialVerification", ex);
            // Null when the file could not be written.
            return null;
        }
    }

    // ---- conversions ----------------------------------------------------------------------------

    /** JPEG (quality 100) in Base64; null for no bitmap. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** Base64 or a data URL ("data:image/jpeg;base64,...") to bytes; null for none. */
    public static byte[] base64Decode(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return null;
        }
        // For a data URL, everything up to the first comma is dropped. Otherwise comma is -1 and
        // the whole text is decoded. Malformed Base64 throws IllegalArgumentException.
        int comma = value.startsWith("data:") ? value.indexOf(',') : -1;
        return Base64.decode(value.substring(comma + 1), Base64.DEFAULT);
    }

    /** Re-encodes image bytes as JPEG of the given quality; null for no or unreadable data. */
    public static byte[] compressImage(byte[] data, int quality) {
        if (data == null) {
            return null;
        }
        // decodeByteArray gives null for bytes that are no image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** Scales to fit inside maxWidth x maxHeight, keeping the aspect ratio. */
    public static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        // The smaller ratio makes both sides fit: 4000x3000 into 1024x1024 gives 0.256 and
        // 1024x768. Smaller images are scaled up: 100x50 into 400x400 gives 400x200.
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // At least one pixel on each side, for very thin images.
        int width = Math.max(1, Math.round(ratio * bitmap.getWidth()));
        int height = Math.max(1, Math.round(ratio * bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static byte[] readFileToBytes(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // read may return fewer bytes than asked for, so this loops until the array is full or
            // the stream ends.
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) != -1) {
                offset += read;
            }
        }
        return data;
    }

    public static void loadImageBase64(ImageView imageView, String base64) {
        // Malformed Base64 throws IllegalArgumentException from base64Decode.
        loadImageBytes(imageView, base64Decode(base64));
    }

    /** Shows the image bytes; none clears the view. */
    public static void loadImageBytes(ImageView imageView, byte[] data) {
        if (imageView == null) {
            return;
        }
        if (data == null || data.length == 0) {
            imageView.setImageDrawable(null);
            return;
        }
        // Bytes that are no image decode to null, which also clears the view.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
