/*
 * Adds DTMF detection to a TarsosDSP audio chain. Each buffer passed to process is wrapped in a
 * DTMFUtil as 8 kHz audio, and the result of its asynchronous decode is sent on. Detected
 * characters go to the DTMF listener in list order, and decode failures go to the optional error
 * listener. Subscriptions collect in a CompositeDisposable, which processingFinished disposes.
 */
package com.galvanix.openitemsdk.ivr.DTMF;

import android.util.Log;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;

import com.galvanix.openitemsdk.ivr.DTMFInterface;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class DTMFProcessor implements AudioProcessor {
    private static final String TAG = DTMFProcessor.class.getSimpleName();
    DTMFInterface.DTMFListener dtmfListener;
    DTMFInterface.DTMFErrorListener dtmfErrorListener;
    private int channels = 1;
    private CompositeDisposable mDisposable;

    public DTMFProcessor(int _channels, DTMFInterface.DTMFListener listener, DTMFInterface.DTMFErrorListener errorListener) throws DTMFDecoderException {
        dtmfListener = listener;
        dtmfErrorListener = errorListener;
        channels = _channels;
        mDisposable = new CompositeDisposable();
        // This value is static on DTMFUtil, so each processor construction resets it for every
        // decoder.
        DTMFUtil.setMinToneDuration(40);
    }



    @Override
    public boolean process(AudioEvent audioEvent) {
        if(audioEvent != null){
            Log.d("IVR", "Audio Event: " + audioEvent.getBufferSize() + " Frame Length: " + audioEvent.getFrameLength() + " Overlap: " + audioEvent.getOverlap());
        }

        try {
            // decode the buffer as 8 kHz audio
            DTMFUtil dtmfUtil = new DTMFUtil(audioEvent.getFloatBuffer(), 8000, channels);
            if (mDisposable != null) {
                // Decoding is subscribed on a new thread per buffer, so listener calls may arrive
                // off the audio thread and not in buffer order.
                mDisposable.add(
                        dtmfUtil.decode()
                        .subscribeOn(Schedulers.newThread())
                        .subscribe((list, throwable) -> {
                            if (throwable == null) {
                                if (list.length > 0) {
                                    for (String s : list) {
                                        dtmfListener.onDTMFCharDetected(s);
                                    }
                                }
                            } else {
                                if (dtmfErrorListener != null) {
                                    dtmfErrorListener.onError(new Exception(throwable));
                                }
                            }
                        }));
            }
        } catch (DTMFDecoderException e) {
            // A failure while building the decoder is reported synchronously; this buffer is
            // dropped and processing goes on.
            e.printStackTrace();
            if (dtmfErrorListener != null) {
                dtmfErrorListener.onError(e);
            }
        }

        // Returning true always lets the next processor in the chain receive this buffer.
        return true;
    }

    @Override
    public void processingFinished() {
        Log.d("IVR", "Processing Finished");
        // Disposing cancels pending decodes; nulling the field makes later process calls skip
        // subscribing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
