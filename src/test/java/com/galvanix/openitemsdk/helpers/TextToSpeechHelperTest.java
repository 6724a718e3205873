package com.galvanix.openitemsdk.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job: the guard's device speaks a result aloud once the speech engine is ready. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechHelperTest {

    @Test
    public void speaksOnceTheEngineIsReadyAndNotBefore() {
        AtomicBoolean ready = new AtomicBoolean();
        TextToSpeech tts = TextToSpeechHelper.create(RuntimeEnvironment.getApplication(), () -> ready.set(true), () -> { });
        // The UK locale is made available before the engine reports ready.
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(Locale.UK);

        // Speech asked for before the engine is ready is not spoken.
        TextToSpeechHelper.speak("Too early");
        assertNull(shadowOf(tts).getLastSpokenText());

        // Robolectric never starts the engine, so the test fires onInit by hand. The ready
        // callback runs from there.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(ready.get());
        TextToSpeechHelper.speak("Access granted. Welcome Sipho");

        assertEquals("Access granted. Welcome Sipho", shadowOf(tts).getLastSpokenText());
        // close shuts the engine down as well.
        TextToSpeechHelper.close();
        assertTrue(shadowOf(tts).isShutdown());
    }
}
