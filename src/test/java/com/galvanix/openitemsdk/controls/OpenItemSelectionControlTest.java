/*
 * Shows two people in turn on one selection control and saves a solid-colour photo while each is
 * shown. It then decodes the second saved file to check that it holds the second person's blue
 * image and not the first person's red one. NATIVE graphics mode gives bitmaps real pixel data, so
 * the colours survive saving and decoding.
 */
package com.galvanix.openitemsdk.controls;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.galvanix.openitemsdk.helpers.communication.VisitorContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Date;

/** Job: the person picked on an access screen shows with their photo, which is saved for the face check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenItemSelectionControlTest {

    @Test
    public void theSecondPersonsOwnPhotoIsSavedForTheFaceCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenItemSelectionControl control = new OpenItemSelectionControl(activity, null);
        control.setDisplayItem(person("Thabo Mokoena", "f-1"));
        // Saving the first photo first means a control that kept or reused the earlier photo would
        // produce red in the second file.
        control.savePhotoToGallery(activity, photo(Color.RED)); // as the loaded photo of the first person is saved

        control.setDisplayItem(person("Sipho Khumalo", "f-2"));
        File saved = control.savePhotoToGallery(activity, photo(Color.BLUE));

        // (5, 5) is the centre of the 10 by 10 bitmap; blue above 200 with red below 50 leaves
        // room for any change from encoding but still tells blue from red.
        int pixel = BitmapFactory.decodeFile(saved.getPath()).getPixel(5, 5);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }

    /**
     * Each person has their own photo guid and a current edit date, so the two differ in more than
     * the name.
     */
    private static VisitorContract person(String name, String photoGuid) {
        VisitorContract person = new VisitorContract();
        person.VisitorName = name;
        person.FacialTemplatePhotoGuid = photoGuid;
        person.LastEditDate = new Date();
        return person;
    }

    private static Bitmap photo(int colour) {
        Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        return photo;
    }
}
