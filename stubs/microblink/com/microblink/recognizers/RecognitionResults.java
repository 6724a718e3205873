// Stand-in for Microblink PDF417.mobi (com.microblink, not served here): the results of one scan, passed
// back in the activity result.
package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingScanResult;

public class RecognitionResults implements Parcelable {
    private final BaseRecognitionResult[] results;

    public RecognitionResults(BaseRecognitionResult[] results) {
        this.results = results;
    }

    public BaseRecognitionResult[] getRecognitionResults() {
        return results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(results.length);
        for (BaseRecognitionResult r : results) {
            dest.writeInt(r instanceof Pdf417ScanResult ? 0 : 1);
            dest.writeString(r.getStringData());
            dest.writeByteArray(r.getRawData().getAllData());
            dest.writeInt(r.isUncertain() ? 1 : 0);
        }
    }

    public static final Creator<RecognitionResults> CREATOR = new Creator<RecognitionResults>() {
        @Override
        public RecognitionResults createFromParcel(Parcel in) {
            BaseRecognitionResult[] results = new BaseRecognitionResult[in.readInt()];
            for (int i = 0; i < results.length; i++) {
                boolean pdf417 = in.readInt() == 0;
                String text = in.readString();
                byte[] raw = in.createByteArray();
                boolean uncertain = in.readInt() == 1;
                results[i] = pdf417 ? new Pdf417ScanResult(text, raw, uncertain) : new ZXingScanResult(text, raw, uncertain);
            }
            return new RecognitionResults(results);
        }

        @Override
        public RecognitionResults[] newArray(int size) {
            return new RecognitionResults[size];
        }
    };
}
