package com.galvanix.openitemsdk.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * This Helper Class assists with several download-related functions within the app.
 */

public class DownloadHelper {

    static final String TAG = "DownloadHelper";
    static ProgressDialog mDownloadProgressDialog;

    /**
     * This method checks if the given Url is an OpenItem Url.
     * @param url
     * @return
     */
    public static boolean isOpenItemUrl(String url) {

        if(StringHelper.isNullOrEmpty(url))
            return false;

        // Host matching is a plain substring test on the lower-cased URL, so these domains match
        // anywhere in the string, including in the path or query.
        return (url.toLowerCase().contains("galvanix.com") || url.toLowerCase().contains("galvanix.co.za") || url.toLowerCase().contains("residentry.co.za") || url.toLowerCase().contains("pintry.co.za") || url.toLowerCase().contains("openitem.online"));
    }

    /**
     * This method checks if the given file type is supported in our application.
     *
     * @param filetype
     * @return true/false
     */
    public static boolean isSupportedExtension(String url, String filetype) {
        // This is a substring test on the whole URL, not a suffix test, so ".doc" also matches
        // ".docx" and any URL that merely contains the text, for example in a query string.
        // Callers are expected to lower-case the URL first, because filetype is compared as given.
        return url.toLowerCase().contains(filetype);
    }

    /**
     * This method checks if the given asset download url contains a supported file extension/file type.
     *
     * @param url
     * @return true/false
     */
    public static boolean isDownloadSupported(String url) {

        if(StringHelper.isNullOrEmpty(url))
            return false;

        String checkUrl = url.toLowerCase();
        String[] types = getSupportedFileTypes();

        for(String type : types) {
            if(isSupportedExtension(checkUrl, type))
                return true;
        }

        return false;
    }

    /**
     * This method checks if the given asset download url is a PDF file.
     *
     * @param url
     * @return true/false
     */
    public static boolean isPdfUrl(String url) {

        if(StringHelper.isNullOrEmpty(url))
            return false;

        String checkUrl = url.toLowerCase();
        String[] types = getSupportedPDFFileTypes();

        for(String type : types) {
            if(isSupportedExtension(checkUrl, type))
                return true;
        }

        return false;
    }

    /**
     * This method checks if the given asset download url is a Microsoft Office Word document or not.
     *
     * @param url
     * @return true/false
     */
    public static boolean isMSWordUrl(String url) {

        if(StringHelper.isNullOrEmpty(url))
            return false;

        String checkUrl = url.toLowerCase();
        String[] types = getSupportedMSWordFileTypes();

        for(String type : types) {
            if(isSupportedExtension(checkUrl, type))
                return true;
        }

        return false;
    }

    /**
     * This method is used to check if a URL contains a PowerPoint presentation link.
     * @param url
     * @return
     */
    public static boolean isMSPowerPointUrl(String url) {

        if(StringHelper.isNullOrEmpty(url))
            return false;

        String checkUrl = url.toLowerCase();
        String[] types = getSupportedMSPowerPointFileTypes();

        for(String type : types) {
            if(isSupportedExtension(checkUrl, type))
                return true;
        }

        return false;
    }

    /**
     * This method checks if the given asset download url is JPG/JPEG or PNG image or not.
     *
     * @param url
     * @return true/false
     */
    public static boolean isImageUrl(String url) {

        if(StringHelper.isNullOrEmpty(url))
            return false;

        String checkUrl = url.toLowerCase();
        String[] types = getSupportedImageFileTypes();

        for(String type : types) {
            if(isSupportedExtension(checkUrl, type))
                return true;
        }

        return false;
    }

    /**
     * These arrays are used to check whether the given file is allowed to be downloaded by this module or not.
     *
     * Only the following file formats are supported:
     *
     * - Microsoft Word Documents (.doc/.docx)
     * - Microsoft PowerPoint Presentations (.ppt/.pptx)
     * - Microsoft Excel Documments (.xls/.xlsx)
     * - PDF Files (Portable Document Format)
     * - JPG/JPEG Images
     * - PNG Images
     *
     * @return string array
     */
    public static String[] getSupportedFileTypes() {
        // The MS Office list is passed twice, so its entries appear twice in the result;
        // duplicates only cost an extra comparison in the membership checks.
        String[] concatenated = StringHelper.concatenateTwoArrays(getSupportedMSFileTypes(), getSupportedMSFileTypes());
        concatenated = StringHelper.concatenateTwoArrays(concatenated, getSupportedImageFileTypes());
        concatenated = StringHelper.concatenateTwoArrays(concatenated, getSupportedPDFFileTypes());
        return concatenated;
    }

    /**
     * These arrays are used when checking if the given file extension is a MS Office file or not.
     *
     * @return string array
     */
    public static String[] getSupportedMSFileTypes() {
        return new String[] {".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx"};
    }

    /**
     * These arrays are used when checking if the given file extension is a MS Word file or not.
     *
     * @return string array
     */
    public static String[] getSupportedMSWordFileTypes() {
        return new String[] {".doc", ".docx"};
    }

    /**
     * These arrays are used when checking if the given file extension is a MS PowerPoint file or not.
     *
     * @return string array
     */
    public static String[] getSupportedMSPowerPointFileTypes() {
        return new String[] {".ppt", ".pptx"};
    }

    /**
     * These arrays are used when checking if the given file extension is a PDF file or not.
     *
     * @return string array
     */
    public static String[] getSupportedPDFFileTypes() {
        return new String[] {".pdf"};
    }

    /**
     * These arrays are used when checking if the given file extension is an image file or not.
     *
     * @return string array
     */
    public static String[] getSupportedImageFileTypes() {
        return new String[] {".png", ".jpg", ".jpeg" };
    }

    /**
     * This method determines the correct Microsoft Office application package name based on the type of document and returns it as a string.
     *
     * @param url The file download URL
     * @return (string) Package name for the correct Microsoft Office Application (Word, Excel, PowerPoint).
     */
    public static String getPackageNameForUrl(String url) {
        // Excel is the default, so any URL that is neither Word nor PowerPoint, including an empty
        // one, maps to the Excel package.
        String packageName = "com.microsoft.office.excel";

        // Word is tested before PowerPoint; a URL containing both extensions maps to Word.
        if(isMSWordUrl(url)) {
            packageName = "com.microsoft.office.word";
        } else if(isMSPowerPointUrl(url)) {
            packageName = "com.microsoft.office.powerpoint";
        }

        return packageName;
    }

    /**
     * This method checks whether the required permission has been granted or nor. If the permission is required and not available, the user is asked to grant it.
     * @param context (Context) The application context.
     * @param activity (Activity) The activity which called this method
     * @return
     */
    public static boolean checkDownloadPermission(Context context, Activity activity) {

        if(context == null)
            return false;

        // Returns false whenever the permission is missing, even after the user taps Accept,
        // because the grant arrives later through the activity's permission callback under request
        // code 176.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Save File Permission");
            builder.setMessage("Permission is required to save a file.");

            builder.setPositiveButton("Accept", (dialog, which) -> {
                // Runtime permission requests exist only from API 23 (M); below that, Accept does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 176);
                }
            });

            builder.setNegativeButton("Cancel", (dialog, which) -> {
                try {
                    dialog.dismiss();
                } catch (Exception exception) {

                }
            });

            builder.show();

            return false;

        } else {
            return true;
        }
    }

    /**
     *  Once this method is called, it initializes the PDFDownloadTask and downloads the file.
     * @param context
     * @param PDF_URL
     * @param pdfName
     */
    public static void downloadFileFromURL(final Context context, final String PDF_URL, String pdfName) {

        if(UIHelper.isFinishingOrNull(context))
            return;

        final PDFDownloadTask downloadTask = new PDFDownloadTask(context);
        downloadTask.execute(PDF_URL, pdfName);
    }

    public static class PDFDownloadTask extends AsyncTask<String, Integer, String> {

        private static final String TAG = PDFDownloadTask.class.getSimpleName();
        private WeakReference<Context> context;

        private PowerManager.WakeLock mWakeLock;

        private URL downloadUrl;
        private String urlAsString;
        private PDFDownloadTask task;

        public PDFDownloadTask(Context context) {
            this.context = new WeakReference<>(context);
            task = this;
            // The progress dialog is a static field shared by all tasks, so starting a second task
            // replaces the dialog the first one will dismiss.
            mDownloadProgressDialog = new ProgressDialog(context);
            mDownloadProgressDialog.setMessage("Downloading file...");
            mDownloadProgressDialog.setIndeterminate(true);
            mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDownloadProgressDialog.setCancelable(true);
            // Cancelling the dialog cancels this task with interrupt, which the read loop sees
            // through isCancelled().
            mDownloadProgressDialog.setOnCancelListener(dialog -> task.cancel(true));
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {

                urlAsString = sUrl[0];

                String fileName = sUrl[1];

                Log.d(TAG, "Filename: "+fileName);

                // The folder is per client name under the app's external Documents directory, so
                // writing there needs no storage permission.
                String folder = "/" + OpenItemData.getInstance().getClientName() + "/downloads/";

                File f = new File(context.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), folder);

                if(!f.exists()) {
                    Log.d(TAG, "Folder: "+f.getAbsolutePath()+" Does Not Exist");
                    // The return value of mkdirs() is not checked; a failure shows up later when
                    // the file is opened for writing.
                    f.mkdirs();
                }

                Log.d(TAG, "Directory: "+f.getAbsolutePath()+" Exists: "+f.exists());

                String downloadPath = f.getAbsolutePath() + "/" + fileName;

                File PDF = new File(downloadPath);

                // Resolving both paths canonically makes "..", symlinks and absolute-looking names
                // in fileName resolve to their real location, so a name such as "../x.pdf" is
                // refused before any file is created. The trailing separator keeps a sibling
                // folder like "downloads2" from passing the prefix test.
                if (!PDF.getCanonicalPath().startsWith(f.getCanonicalPath() + File.separator)) {
                    throw new IOException("File name resolves outside of the download folder: " + fileName);
                }

                Log.d(TAG, "PDF: " + PDF.getAbsolutePath());

                try {
                    // A failure here is only logged; the FileOutputStream below creates or
                    // truncates the file anyway.
                    PDF.createNewFile();
                } catch(IOException ex) {
                    Log.e(TAG, "Error creating file for download.", ex);
                }

                Logger.d(TAG, "Downloading " + urlAsString + " to " + downloadPath);

                downloadUrl = new URL(urlAsString);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(downloadUrl.openConnection());

                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String errorMessage = "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();

                    Crashlytics.getInstance().log(Log.ERROR, TAG, errorMessage);
                    return "";
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(downloadPath);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;

                    // getContentLength() is -1 when the server sends no length, and 0 would divide
                    // by zero, so progress is only published for a positive length. For example,
                    // 8192 bytes of a 40960-byte file gives 8192 * 100 / 40960 = 20 percent.
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));

                    output.write(data, 0, count);

                }

                return downloadPath;

            } catch (Exception e) {

                // On any exception the URL is handed to whatever app handles ACTION_VIEW, and the
                // method then falls through to return "", which onPostExecute treats as a failed
                // download.
                Crashlytics.getInstance().recordException(TAG, "[doInBackground] Error downloading file: "+e.getMessage(), e);

                urlAsString = sUrl[0];
                Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAsString));

                try {
                    if(context != null && context.get() != null)
                        context.get().startActivity(downloadIntent);
                } catch (ActivityNotFoundException anfe) {
                    Log.e(TAG, "No application available to view the download URL.", anfe);
                }

            } finally {
                try {

                    if(output != null)
                        output.close();

                    if(input != null)
                        input.close();

                } catch (IOException ignored) {

                }

                if(connection != null)
                    connection.disconnect();
            }
            // An empty string, like the null from a cancelled loop, is the failure signal that
            // onPostExecute checks for; only a completed download returns the file path.
            return "";
        }

        protected void downloadWithDownloadManager() {

            try {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlAsString));

                // Every DownloadManager download goes to the same name "GalvaNix" in the public
                // Downloads folder, whatever the file type.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "GalvaNix");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                DownloadManager dm = (DownloadManager) context.get().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);

            } catch(Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[downloadWithDownloadManager] Download Exception (" + urlAsString + "): "+e.getMessage(), e);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.get().getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,getClass().getName());
            mWakeLock.acquire();
            mDownloadProgressDialog.show();
        }

        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);
            if (mWakeLock != null && mWakeLock.isHeld())
                mWakeLock.release();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mDownloadProgressDialog.setIndeterminate(false);
            mDownloadProgressDialog.setMax(100);
            mDownloadProgressDialog.setProgress(progress[0]);
        }

        /**
         * PDF Specific Display - Displays the PDF based on the download folder and downloaded file name. This function also handles the case when no PDF application has been installed on the device.
         *
         * @param downloadedFileName
         */
        protected void onPDFExecute(String downloadedFileName) {

            Intent intent = new Intent(Intent.ACTION_VIEW);

            try {

                File file = new File(downloadedFileName);
                Uri uri = Uri.fromFile(file);
                Log.d(TAG, "Downloaded file URI: " + uri.getPath());

                // If FileProvider fails, for example because the file lies outside its configured
                // paths, the intent keeps no data and the viewer is started without a file.
                intent.setDataAndType(FileProvider.getUriForFile(context.get(), context.get().getApplicationContext().getPackageName() + ".fileprovider", file), "application/pdf");

            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "File URI error: " + e.getMessage());
            }

            // Let the viewer read the file and clear activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {

                context.get().startActivity(intent);

            } catch (ActivityNotFoundException e) {
                Toast.makeText(context.get(), "No application available to view PDF files.", Toast.LENGTH_SHORT).show();

                AlertDialog.Builder builder = new AlertDialog.Builder(context.get());
                builder.setTitle("No PDF Viewer");
                builder.setMessage("You have no application available to view PDF files. Would you like to download one from Google Play, or view the file online?");

                builder.setPositiveButton("Download", (dialog, which) -> {
                    try {
                        context.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader")));
                    } catch (ActivityNotFoundException anfe) {
                        context.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader")));
                    }
                });

                builder.setNegativeButton("View Online", (dialog, which) -> {
                    // The Google viewer prefix is only added for URLs ending in ".pdf", and the
                    // field itself is rewritten, so a second tap would prefix it again only if it
                    // still ended in ".pdf".
                    if(urlAsString.endsWith(".pdf"))
                        urlAsString = "http://docs.google.com/viewer?url="+urlAsString;

                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                    downloadIntent.setData(Uri.parse(urlAsString));
                    context.get().startActivity(downloadIntent);
                });

                builder.show();
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // The wake lock taken in onPreExecute must be released here on every outcome, or the
            // CPU stays awake after the task ends.
            mWakeLock.release();

            if (mDownloadProgressDialog != null && mDownloadProgressDialog.isShowing())
                mDownloadProgressDialog.dismiss();

            // A null or empty result means cancelled or failed, and the offered retry queues the
            // URL with DownloadManager instead.
            if (result == null || result.isEmpty()) {

                DialogHelper.showAlertDialog(context, context.get().getString(R.string.error_downloading_file), context.get().getString(R.string.error_downloading_file_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadWithDownloadManager();
                    }
                });

            } else {
                Toast.makeText(context.get(), context.get().getString(R.string.file_downloaded) + result, Toast.LENGTH_SHORT).show();
            }

            // After a failure result is null or empty: isPdfUrl and isImageUrl return false for
            // those, so control reaches the last branch, which builds a File from that result.
            if (isPdfUrl(result))
                onPDFExecute(result);
            else if(DownloadHelper.isImageUrl(result)) {
                DialogHelper.showZoomableImageDialog(result, null, context.get());
            } else {

                File file = new File(result);
                Uri uri = Uri.fromFile(file);
                try {
                    DownloadHelper.openFile(context.get(), file, uri);
                } catch(Exception exception) {
                    ExceptionHelper.handleException(context, exception);
                }
            }
        }
    }

    public static void openFile(Context context, File file, Uri uri) throws IOException {

        String url = uri.toString();

        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            Log.d(TAG, "Downloaded file URI: " + Uri.fromFile(file).getPath());

            Uri localPath = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);

            // MS Office Word Documents
            if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                // Word document
                intent.setDataAndType(localPath, "application/msword");
            }
            // PDF file
            else if (url.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(localPath, "application/pdf");
            }
            // MS Office PowerPoint Presentations
            else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(localPath, "application/vnd.ms-powerpoint");
            }
            // MS Office Excel Spreadsheets
            else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(localPath, "application/vnd.ms-excel");
            }
            // Zip Folders
            else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                // Archive file
                intent.setDataAndType(localPath, "application/x-wav");
            }
            // Rich Text Format
            else if (url.toString().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(localPath, "application/rtf");
            }
            // WAV AUDIO FILES
            else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(localPath, "audio/x-wav");
            }
            // GIF IMAGE FILES
            else if (url.toString().contains(".gif")) {
                // GIF file
                intent.setDataAndType(localPath, "image/gif");
            }
            // JPG IMAGE FILES
            else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png")) {
                // JPG file
                intent.setDataAndType(localPath, "image/jpeg");
            }
            // Text Files
            else if (url.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(localPath, "text/plain");
            }
            // 3GP Video Files for example
            else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") || url.toString().contains(".mpeg") || url.toString().contains(".mpe") || url.toString().contains(".mp4") || url.toString().contains(".avi")) {
                // Video files
                intent.setDataAndType(localPath, "video/*");
            }
            // Anything else.
            else {
                // Just assume that all other file types are of this type as well.
                intent.setDataAndType(localPath, "*/*");
            }

            // Start the viewer in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Let the viewer read the file and clear activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {

                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No application available to view File.", Toast.LENGTH_SHORT).show();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("No File Viewer");
                builder.setMessage("You have no application available to view the Files. Would you like to download one from Google Play, or view the file online?");

                builder.setPositiveButton("Download", (dialog, which) -> {
                    // The store target comes from getPackageNameForUrl, so any non-Word,
                    // non-PowerPoint file type is sent to the Excel listing.
                    String packageName = getPackageNameForUrl(url);
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                });

                builder.setNegativeButton("Try to View Online", (dialog, which) -> {
                    String url1 = "http://docs.google.com/viewer?url=" + url;
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                    downloadIntent.setData(Uri.parse(url1));
                    context.startActivity(downloadIntent);
                });

                builder.show();
            }

        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[openFile] File URI Exception: " + ex.getMessage());
        }
    }

    /**
     * This method is used to retrieve the filename of the resource being accessed in the URL.
     *
     * @param fullUrl
     * @return String fileName
     */
    public static String getFileNameFromURL(String fullUrl) {
        String fileName;

        String[] fileUrlArr;

        // When an "=" comes before ".pdf", the name is taken after the last "=", otherwise after
        // the last "/" before any query. For example "a/b?f=My%20Doc.pdf" gives "My Doc.pdf" and
        // "a/b/Guide.pdf?v=2" gives "Guide.pdf".
        if (fullUrl.contains("=") && fullUrl.lastIndexOf("=") < fullUrl.lastIndexOf(".pdf")) {
            fileUrlArr = fullUrl.split("=");
        } else {
            fileUrlArr = fullUrl.split("\\?")[0].split("/");
        }

        fileName = fileUrlArr[fileUrlArr.length - 1];

        try {
            // If decoding fails, the still-encoded name is kept and only '+' is replaced below.
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException exception) {
            Log.e(TAG, "Could not decode file URL.", exception);
        }

        // URLDecoder already turns '+' into a space, so this only affects names kept undecoded
        // after a failure.
        fileName = fileName.replace("+", " ");
        return fileName;
    }
}
