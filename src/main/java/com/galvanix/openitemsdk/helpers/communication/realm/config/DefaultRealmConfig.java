/*
 * Builds the encrypted RealmConfiguration that getConfig returns. The file is named from a stored
 * client key, and a schema change that cannot be migrated deletes the file. On one device model
 * with access events, the file goes to a folder on external storage. Errors inside the try leave
 * config null and are reported, so getConfig can return null.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmConfiguration;

import java.io.File;

public class DefaultRealmConfig implements RealmConfig {

    private final static String TAG = DefaultRealmConfig.class.getSimpleName();

    /**
     * Must say {CustomerName}_{RealmVersion}_encrypted.realm
     */
    private RealmConfiguration config;

    public DefaultRealmConfig(Context context){

        SharedPreferences preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        // With no stored clientConfigKey, this gives openitem_14_encrypted.realm.
        String customerNameWithVersion = preferences.getString("clientConfigKey", "openitem") + "_" + 14 + "_encrypted.realm";

        byte[] key = CryptoHelper.getRealmEncryptionKey(context);

        // Realm's builder rejects a null key or one that is not 64 bytes long. Because this is
        // outside the try, such an error escapes the constructor instead of setting config to
        // null.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                .name(customerNameWithVersion)
                .deleteRealmIfMigrationNeeded() // "In case of schema versions, automatically delete the Realm file it if is impossible to apply automatic migrations between the two schemas."
                .encryptionKey(key);

        try{

            AppPreferences.getInstance(context);

            // C4000 devices with access events keep the realm on external storage
            if (OpenItemData.getInstance().hasAccessEvents() && BuildHelper.getDeviceModel().equals("C4000")){

                // The path is the external storage root, then OpenItemData's client config key,
                // then a trailing slash.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + OpenItemData.getInstance().getClientConfigKey() + "/";

                File exportPath = new File(path);

                if (!exportPath.exists()){
                    exportPath.mkdirs();
                }

                // Only the directory changes; the name and key match the default, so the file name
                // is the same in both locations.
                builder = builder.directory(exportPath)
                        .name(customerNameWithVersion)
                        .deleteRealmIfMigrationNeeded()
                        .encryptionKey(key);
            }

            config = builder.build();

        }catch (Exception e){

            config = null;

            Crashlytics.getInstance().recordException(TAG, "[DefaultRealmConfig] Exception: " + e.getMessage(), e);
        }

    }

    @Override
    public RealmConfiguration getConfig() {
        return config;
    }

}
