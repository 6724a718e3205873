/*
 * Sets a client config key, bootstraps the SDK on the test application, then checks the default
 * Realm it leaves behind. That Realm must have a file name built from the key and a 64-byte key
 * equal to CryptoHelper's, and it must store and return a checkpoint row.
 */
package com.galvanix.openitemsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/** Job: the host bootstraps the SDK, which opens the estate's encrypted Realm store. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemSDKTest {

    @Test
    public void bootstrapOpensTheEstatesEncryptedStore() {
        AccessControlApplication app = (AccessControlApplication) RuntimeEnvironment.getApplication();
        // Set before bootstrap, since the Realm file name asserted below begins with this key.
        OpenItemData.getInstance().setClientConfigKey("ESTATE7");

        OpenItemSDK.with(app, () -> { });

        Realm realm = Realm.getDefaultInstance();
        assertEquals("ESTATE7_65_encrypted.realm", realm.getConfiguration().getRealmFileName());
        // Realm encryption keys are 64 bytes long, and the next line ties this one to the key
        // CryptoHelper derives for the app.
        assertEquals(64, realm.getConfiguration().getEncryptionKey().length);
        assertArrayEquals(CryptoHelper.getRealmEncryptionKey(app), realm.getConfiguration().getEncryptionKey());
        realm.executeTransaction(r -> {
            CheckPointContract gate = new CheckPointContract();
            gate.realmSet$CheckpointID(1);
            gate.realmSet$Barcode("GATE-MAIN-IN");
            r.copyToRealmOrUpdate(gate);
        });
        // One row with this barcode shows the committed write reached the encrypted store.
        assertEquals(1, Realm.getDefaultInstance().where(CheckPointContract.class).equalTo("Barcode", "GATE-MAIN-IN").count());
        realm.close();
    }
}
