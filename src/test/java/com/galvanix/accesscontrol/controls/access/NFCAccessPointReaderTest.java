/*
 * Plays a phone against a clubhouse door reader for NFC access. A Robolectric shadow replaces
 * every IsoDep transceive. tapDoor signs in a member, switches NFC on, starts MainActivity and
 * dispatches a mock ISO-DEP tag. The door's key is a static field set before each tap, so the two
 * tests differ only in the key the door decrypts with and the message the remotes tab shows.
 */
package com.galvanix.accesscontrol.controls.access;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;
import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Job 11: the member holds the phone to the clubhouse door's NFC access point; the door checks the phone's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NFCAccessPointReaderTest.ClubhouseDoor.class)
public class NFCAccessPointReaderTest {

    /** The door's reader (the seed contract's access tag 0A0B0C0D): it sends its id and a challenge, then checks the sealed answer with its key. */
    @Implements(IsoDep.class)
    public static class ClubhouseDoor extends ShadowIsoDep {
        /**
         * Read by transceive on every exchange. tapDoor sets it, as a hex AES key, before the tag
         * is dispatched.
         */
        static String doorKey;
        private static final String ID = "0A0B0C0D", KEY = "A1B2C3D4E5F60718293A4B5C6D7E8F9012", CHALLENGE = "BEEF";

        @Implementation
        @Override
        protected byte[] transceive(byte[] apdu) {
            // The reader handles two kinds of command. An APDU whose hex starts 00A40400 gets back
            // the door id, a 00 byte, the challenge and 9000. Any other APDU is treated as the
            // sealed answer.
            String hex = AccessPointHelper.ByteArrayToHexString(apdu);
            if (hex.startsWith("00A40400")) return AccessPointHelper.HexStringToByteArray(ID + "00" + CHALLENGE + "9000");
            try {
                // After the 5-byte header, the body is a 4-byte big-endian IV length, then the IV,
                // then the GCM ciphertext with its 128-bit tag.
                ByteBuffer body = ByteBuffer.wrap(apdu, 5, apdu.length - 5);
                byte[] iv = new byte[body.getInt()];
                body.get(iv);
                byte[] sealed = new byte[body.remaining()];
                body.get(sealed);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AccessPointHelper.HexStringToByteArray(doorKey), "AES"), new GCMParameterSpec(128, iv));
                // Access is granted only when the decrypted bytes equal the id, the key constant
                // and the challenge, joined in that order.
                boolean ok = Arrays.equals(AccessPointHelper.HexStringToByteArray(ID + KEY + CHALLENGE), cipher.doFinal(sealed));
                return AccessPointHelper.HexStringToByteArray(ok ? "9000" : "6982");
            } catch (Exception wrongKey) {
                return AccessPointHelper.HexStringToByteArray("6982");
            }
        }
    }

    private static MainActivity tapDoor(String doorKey) throws Exception {
        ClubhouseDoor.doorKey = doorKey;
        SignedIn.member();
        Application app = RuntimeEnvironment.getApplication();
        // The NFC feature, the permission and an enabled adapter are all set up before
        // MainActivity is built and the tag is dispatched.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app).grantPermissions(Manifest.permission.NFC);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tag.createMockTag is a hidden framework method, so it is called by reflection. It gets
        // the tag id, a single technology, that technology's empty extras and a zero service
        // handle.
        Tag phoneAtDoor = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{1, 2, 3, 4}), ClassParameter.from(int[].class, new int[]{3 /* ISO-DEP */}),
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}), ClassParameter.from(long.class, 0L));
        shadowOf(NfcAdapter.getDefaultAdapter(main)).dispatchTagDiscovered(phoneAtDoor);
        return main;
    }

    @Test
    public void theDoorAcceptsTheAnswerSealedWithTheEstatesKey() throws Exception {
        // With this key the door's check passes, so the remotes tab is expected to show the
        // granted message.
        RemotesTab.shows(tapDoor("00112233445566778899AABBCCDDEEFF"), "Access granted");
    }

    @Test
    public void aDoorHoldingAnotherKeyDeniesAccess() throws Exception {
        RemotesTab.shows(tapDoor("FFEEDDCCBBAA99887766554433221100"), "Access denied");
    }
}
