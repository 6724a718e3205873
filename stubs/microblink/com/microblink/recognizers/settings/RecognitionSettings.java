// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): the recognizers to run, passed to
// the scanning activity.
package com.microblink.recognizers.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingRecognizerSettings;

import java.util.Map;

public class RecognitionSettings implements Parcelable {
    private RecognizerSettings[] recognizerSettings = new RecognizerSettings[0];

    public RecognitionSettings() {
    }

    public void setRecognizerSettingsArray(RecognizerSettings[] recognizerSettings) {
        this.recognizerSettings = recognizerSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recognizerSettings.length);
        for (RecognizerSettings s : recognizerSettings) {
            dest.writeInt(s instanceof Pdf417RecognizerSettings ? 0 : 1);
            dest.writeInt(s.switches.size());
            for (Map.Entry<String, Boolean> e : s.switches.entrySet()) {
                dest.writeString(e.getKey());
                dest.writeInt(e.getValue() ? 1 : 0);
            }
        }
    }

    public static final Creator<RecognitionSettings> CREATOR = new Creator<RecognitionSettings>() {
        @Override
        public RecognitionSettings createFromParcel(Parcel in) {
            RecognizerSettings[] array = new RecognizerSettings[in.readInt()];
            for (int i = 0; i < array.length; i++) {
                array[i] = in.readInt() == 0 ? new Pdf417RecognizerSettings() : new ZXingRecognizerSettings();
                for (int n = in.readInt(); n > 0; n--) array[i].set(in.readString(), in.readInt() == 1);
            }
            RecognitionSettings settings = new RecognitionSettings();
            settings.setRecognizerSettingsArray(array);
            return settings;
        }

        @Override
        public RecognitionSettings[] newArray(int size) {
            return new RecognitionSettings[size];
        }
    };
}
