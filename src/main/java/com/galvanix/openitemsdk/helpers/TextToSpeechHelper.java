/*
 * Manages one shared TextToSpeech engine held in static fields. create builds the engine and
 * returns at once; its asynchronous init callback picks UK English, then US English, and either
 * sets isReady and calls the ready listener or calls the data-required listener. speak refuses to
 * run until isReady is true. close stops the engine and resets both fields. The Activity helpers
 * start the platform's voice-data check and install screens, and isTtsCheckPassed reads the
 * check's result code.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import java.util.UUID;

public class TextToSpeechHelper {

    public interface TextToSpeechReadyListener {
        void onReady();
    }

    public interface TextToSpeechDataRequiredListener {
        void onDataRequired();
    }

    private static final String TAG = TextToSpeechHelper.class.getSimpleName();
    private static TextToSpeech tts = null;
    private static boolean isReady = false;

    public static TextToSpeech create(Context context,
                                      TextToSpeechReadyListener readyListener,
                                      TextToSpeechDataRequiredListener dataRequiredListener) {
        try {
            // Readiness is cleared first, so speak refuses to run while a new engine is pending or
            // if creation fails.
            isReady = false;
            if(context == null) {
                Logger.w(TAG, "Invalid context supplied.");
                return null;
            }

            // Only one engine is kept, so an earlier instance is shut down before it is replaced.
            if(tts != null) {
                Logger.w(TAG, "Closing an existing TTS instance. Remember to call close when you are done to release resources.");
                close();
            }

            // This listener runs later, after the engine finishes starting; it reads the static
            // field, so it does nothing if close has cleared tts by then.
            tts = new TextToSpeech(context, (int status) -> {
                try {
                    if (tts != null && status == TextToSpeech.SUCCESS) {
                        // The -99 sentinel stays when neither locale reaches LANG_AVAILABLE (0) or
                        // better. It is neither MISSING_DATA (-1) nor NOT_SUPPORTED (-2), so the
                        // engine is still marked ready with its default language.
                        int languageCode = -99;
                        if (tts.isLanguageAvailable(Locale.UK) >= TextToSpeech.LANG_AVAILABLE)
                            languageCode = tts.setLanguage(Locale.UK);
                        else if (tts.isLanguageAvailable(Locale.US) >= TextToSpeech.LANG_AVAILABLE)
                            languageCode = tts.setLanguage(Locale.US);

                        if (languageCode == TextToSpeech.LANG_MISSING_DATA || languageCode == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Logger.e(TAG, "Language not available", new Throwable("TTS language not available"), true);
                            if (dataRequiredListener != null) {
                                // Listener exceptions are caught and logged so that they never
                                // escape the engine's init callback.
                                try {
                                    dataRequiredListener.onDataRequired();
                                } catch (Exception e) {
                                    Logger.e(TAG, "onDataRequired callback", e, true);
                                }
                            }
                        } else {
                            Logger.d(TAG, "TTS init");
                            isReady = true;
                            if (readyListener != null) {
                                try {
                                    readyListener.onReady();
                                } catch (Exception e) {
                                    Logger.e(TAG, "onReady callback", e, true);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Logger.e(TAG, "init", e, true);
                }
            });
            Logger.d(TAG, "TTS create");
            // The engine is returned before initialisation completes; callers must wait for
            // onReady before calling speak.
            return tts; // await on initialised callback before using
        } catch (Exception e) {
            // Exceptions whose message contains "TTS language not available" return null without
            // logging; any other exception is logged first.
            if(!StringHelper.isNullOrEmpty(e.getMessage()) && e.getMessage().contains("TTS language not available"))
                return null;
            else
                Logger.e(TAG, "createTts", e);
            return null;
        }
    }

    public static void speak(String speech)
    {
        if(StringHelper.isNullOrWhitespace(speech)) {
            Logger.e(TAG, "speak", new Throwable("TTS given empty text"), true);
            return;
        }
        if(tts == null || !isReady){
            Logger.e(TAG, "speak", new Throwable("TTS is not ready"), true);
            return;
        }


        // Text spoken while the engine is busy is queued after the current utterance (QUEUE_ADD);
        // otherwise QUEUE_FLUSH starts it straight away.
        final boolean speaking = tts.isSpeaking();
        Logger.d(TAG, "Speak" + (speaking ? " next" : "") + ": " + speech);
        // From API 21, the overload that takes an utterance id is used, with a fresh random UUID
        // for each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            tts.speak(speech, (speaking ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH), null, UUID.randomUUID().toString());
        } else {
            tts.speak(speech, (speaking ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH), null);
        }
    }

    public static void close() {
        if(tts != null) {
            try {
                tts.stop();
                tts.shutdown();
                Logger.d(TAG, "TTS closed");
            } catch (Exception ex) {
                Logger.e(TAG, "ttt.close", ex);
            } finally {
                tts = null;
                isReady = false;
            }
        }
    }

    /**
     * The result comes back in the activity's onActivityResult under requestCode; pass its result
     * code to isTtsCheckPassed.
     */
    public static void startTtsCheckIntent(Activity activity, int requestCode) {
        if(activity == null) {
            Logger.w(TAG, "startTtsCheckIntent: Invalid activity supplied.");
            return;
        }
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        activity.startActivityForResult(checkIntent, requestCode);
    }

    public static void startTtsInstallIntent(Activity activity, int requestCode) {
        if(activity == null) {
            Logger.w(TAG, "startTtsInstallIntent: Invalid activity supplied.");
            return;
        }
        Intent installIntent = new Intent();
        installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        activity.startActivityForResult(installIntent, requestCode);
    }

    public static boolean isTtsCheckPassed(int resultCode){
        return resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS;
    }
}
