/*
 * Shows the free space on the app's external storage in a settings row. Tapping the row asks for
 * confirmation before emptying the public Camera and Downloads directories. The view holder routes
 * the row click back to this setting and fills in the free space from
 * getAvailableExternalMemorySize, which formats bytes through formatSize. Confirming starts
 * ClearStorageTask, which shows a progress dialog as soon as it is built. The task deletes
 * directory entries on a background thread, reports each deletion to that dialog and dismisses it
 * when it finishes.
 */
package com.galvanix.accesscontrol.modules.settings.options.storage;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.modules.settings.options.storage.directories.DownloadsDirectory;
import com.galvanix.accesscontrol.modules.settings.options.storage.directories.IDirectory;
import com.galvanix.accesscontrol.modules.settings.options.storage.directories.PhotosDirectory;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Setting which shows the available external storage and lets the user clear the camera and downloads directories.
 */
public class StorageSetting extends Setting {

    public final static String TAG = "StorageSetting";

    List<IDirectory> directories;

    public StorageSetting(Fragment fragment) {
        super(fragment);

        directories = new ArrayList<>();
        directories.add(new DownloadsDirectory());
        directories.add(new PhotosDirectory());
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_storage, viewGroup, false);
        return new StorageViewHolder(view);
    }


    @Override
    public void onClick(View v) {

        // When getContext() returns null the tap does nothing, because the dialog needs the
        // context for its strings.
        if(getContext() != null)
        {

            // The Camera folder under public DCIM and the public Downloads directory, the same
            // paths PhotosDirectory and DownloadsDirectory return, are passed to the task in this
            // order.
            String[] files = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera",
                    "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)};

            ActionDialog dialog = new ActionDialog.Builder((FragmentActivity) getActivity())
                    .setTitle(getContext().getString(R.string.storage))
                    .setMessage(String.format("%s \n Directories: %s",getContext().getString(R.string.storage_alert),"Camera & Downloads"))
                    .setPrimaryAction(new ActionDialogButton(getContext().getString(R.string.ok), (dialog1, button1) -> {

                        // The task is created inside the OK handler, so its progress dialog
                        // appears only after confirmation, and execute hands both paths to
                        // doInBackground off the UI thread.
                        ClearStorageTask task = new ClearStorageTask((FragmentActivity) getActivity());
                        task.execute(files);

                        dialog1.dismiss();
                    }))
                    .setSecondaryAction(new ActionDialogButton(getContext().getString(R.string.cancel), (dialog1, button) -> dialog1.dismiss()))
                    .setAllowDimissOnOutsideClick(true)
                    .create();
            dialog.show();

        }

    }

    @Override
    public boolean onRegister(AppData AppData) {
        // Checks the isGuard flag on the AppData singleton rather than on the passed argument.
        return AppData.getInstance().isGuard();
    }

    @Override
    public String getTitle()
    {
        return TAG;
    }

    /**
     * Holder for the storage view item. This holder is unique to this setting
     */
    public class StorageViewHolder extends SettingViewHolder {

        private TextView tv_settings_desc;
        private TextView tv_internal_storage;

        View v;

        public StorageViewHolder(View itemView) {
            super(itemView);
            v = itemView;

            tv_settings_desc = (TextView) itemView.findViewById((R.id.tv_settings_desc));
            tv_internal_storage = (TextView) itemView.findViewById(R.id.tv_internal_storage);
        }

        @Override
        public void bind(Setting setting) {

            if(setting == null)
                return;

            try {
                // Passing the setting compiles because Setting is a click listener, so row taps
                // reach onClick above.
                v.setOnClickListener(setting);
                // getContext here is the outer setting's, reachable because this holder is a
                // non-static inner class, and any failure is passed to ExceptionHelper with the
                // view's context.
                tv_internal_storage.setText(getAvailableExternalMemorySize(getContext()));

            } catch (Exception e) {
                if (v != null)
                    ExceptionHelper.handleException(v.getContext(), e);
            }
        }
    }

    /**
     * Checks if external storage is mounted
     */
    public static boolean externalMemoryAvailable() {
        try {
            String externalStorageState = Environment.getExternalStorageState();
            // Any exception while reading the state counts as not mounted.
            return Environment.MEDIA_MOUNTED.equalsIgnoreCase(externalStorageState);
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * Get available external memory size
     *
     * @return Formatted text of the available external memory
     */
    public static String getAvailableExternalMemorySize(Context context) {

        try {
            if (externalMemoryAvailable() && context != null) {

                // Compute the size of external memory
                File path = context.getApplicationContext().getExternalFilesDir(null);
                // If getExternalFilesDir returns null, the resulting exception is caught below and
                // the error text is returned.
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                // For example, 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes,
                // which formatSize turns into 3,906MB, so the row reads "Available Space:
                // 3,906MB".
                String sizeText = formatSize(availableBlocks * blockSize);

                return String.format("Available Space: %s",sizeText);
            }

        } catch (Exception e) {
            Crashlytics.getInstance().log("Storage Settings: getAvailableExternalMemorySize");
            Crashlytics.getInstance().recordException(e);
        }

        return "External Storage Error";
    }

    /**
     * Formats a content size to be in the form of bytes, kilobytes or megabytes
     *
     * <p/>
     * Note that this rounds down. For example, 1.9 kilobytes is
     * formatted as 1KB.
     *
     * @param size Size to be formatted
     * @return Formatted string with size
     */
    public static String formatSize(long size) {
        String suffix = null;

        // Each division by 1024 truncates, so 1536 bytes become 1KB and 5,368,709,120 bytes become
        // 5120 then 5,120MB, while values under 1024 keep no suffix, such as 500 staying "500".
        // Sizes never go beyond MB.
        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Commas are inserted from the right every three digits, so "1234567" becomes "1234,567"
        // and then "1,234,567", and numbers of three digits or fewer get none.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null)
            resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    /**
     * Deletes the direct entries of each given directory in the background and mirrors progress
     * into a progress dialog that it owns from construction to onPostExecute.
     */
    private static class ClearStorageTask extends AsyncTask<String, Object, Void>
    {

        private ProgressDialog mDialog;

        public ClearStorageTask(FragmentActivity activity)
        {
            // The dialog is shown from the constructor, so the task must be built on the UI
            // thread, as the OK handler does.
            mDialog = new ProgressDialog(activity);
            mDialog.setTitle("Clearing Storage");
            mDialog.show();
        }

        private int getFileCount(File[] list)
        {
            if(list == null)
                return 0;
            else
                return list.length;
        }

        @Override
        protected Void doInBackground(String... locations)
        {
            // With no paths it returns at once, and onPostExecute still dismisses the dialog.
            if(locations.length == 0)
                return null;

            try {
                for (String path : locations)
                {

                    File file = new File(path);
                    Log.d(TAG, "Is Directory: " + file.isDirectory() + " Path: " + file.getAbsolutePath());
                    if (file.isDirectory()) {


                        // Get a count of files to be removed.
                        int count = getFileCount(file.listFiles());

                        if(count > 0)
                        {
                            int index = 0;
                            for(File f : file.listFiles())
                            {
                                if(f != null) {

                                    try {

                                        // The result of delete is not checked, so the progress
                                        // counts attempted entries whether or not each one is
                                        // removed.
                                        f.delete();

                                        // Update on progress each delete.
                                        publishProgress(path, index + 1, count);
                                    }
                                    catch(Exception e)
                                    {
                                        Crashlytics.getInstance().recordException(e);
                                    }
                                }
                                // The index advances for null entries too, keeping the reported
                                // position aligned with the total.
                                index ++;
                            }
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // An exception here ends the loop over the remaining paths, but the task still
                // returns normally and its dialog is dismissed.
                Crashlytics.getInstance().recordException(e);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Object... values) {

            // Only the three-value form sent by doInBackground updates the message, for example
            // "Directory <path>: 2/5 Files Deleted."
            if(values.length == 3)
                mDialog.setMessage(String.format("Directory %s: %d/%d Files Deleted.", (String)values[0], values[1], values[2]));

        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // Runs on the UI thread after doInBackground returns, including when it returned early
            // or caught an exception.
            if(mDialog != null)
                mDialog.dismiss();
        }
    }



}
