/*
 * Carries the outcome of one verification: a distance threshold, the measured distance, a 0 to 100
 * confidence derived from them, an optional error, and the enrollment and verification bitmaps. It
 * is Parcelable so that it can travel as an intent extra. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.garbezo.openitem_facial_sdk.lib;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class FacialVerificationResult implements Parcelable {
    /**
     * setConfidence uses this default of 1.0 unless setDistanceThreshhold is called first.
     */
    private float mMaximumDistanceThreshhold    = 1.0f;
    /**
     * Stays -1 until setDistance is called.
     */
    private float mDistance                     = -1.0f;
    private float mConfidence;

    private Throwable mError                    = null;

    private Bitmap mEnrollmentImage;
    private Bitmap mVerificationImage;

    public FacialVerificationResult(){
    }

    /**
     * Reads in exactly the order writeToParcel writes: threshold, the two bitmaps, distance,
     * confidence, error. Reordering either side shifts every following field.
     */
    protected FacialVerificationResult(Parcel in) {
        mMaximumDistanceThreshhold  = in.readFloat();
        mEnrollmentImage            = in.readParcelable(Bitmap.class.getClassLoader());
        mVerificationImage          = in.readParcelable(Bitmap.class.getClassLoader());

        mDistance                   = in.readFloat();
        mConfidence                 = in.readFloat();
        mError                      = (Throwable) in.readSerializable();
    }

    public void setDistanceThreshhold(float distanceThreshhold) {
        mMaximumDistanceThreshhold = distanceThreshhold;
    }

    /**
     * Uses the threshold as it stands, so call setDistanceThreshhold first; a zero threshold is
     * replaced by 1.0 to avoid dividing by zero. Example: threshold 0.8 and distance 0.2 give (1 -
     * 0.25) * 100 = 75, while a distance of 0.8 or more gives 0. The argument is not stored as the
     * distance, which setDistance sets separately.
     */
    public void setConfidence(float distance) {
        mMaximumDistanceThreshhold  = mMaximumDistanceThreshhold == 0.0f ? 1.0f : mMaximumDistanceThreshhold ;
        if( distance < mMaximumDistanceThreshhold ){
            mConfidence = (1- (distance / mMaximumDistanceThreshhold)) * 100.0f;
        } else {
            mConfidence = 0.0f;
        }
    }

    public void setDistance(float distance) {
        this.mDistance = distance;
    }

    public void setEnrollmentImage(Bitmap bitmap) {
        mEnrollmentImage = bitmap;
    }

    public void setVerificationImage(Bitmap bitmap) {
        mVerificationImage = bitmap;
    }

    public Bitmap getVerificationImage() {
        return mVerificationImage;
    }

    public float getDistance() {
        return mDistance;
    }

    public float getDistanceThreshhold() {
        return mMaximumDistanceThreshhold;
    }

    public void setError(Throwable error) {
        mError = error;
    }

    public Bitmap getEnrollmentImage() {
        return mEnrollmentImage;
    }

    public Throwable getError(){
        return mError;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mMaximumDistanceThreshhold);

        dest.writeParcelable(mEnrollmentImage, flags);
        dest.writeParcelable(mVerificationImage, flags);

        dest.writeFloat(mDistance);
        dest.writeFloat(mConfidence);
        // Throwable is Serializable, so the error goes into the parcel through Java serialization;
        // a null error is written and read back as null.
        dest.writeSerializable(mError);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FacialVerificationResult> CREATOR = new Creator<FacialVerificationResult>() {

        @Override
        public FacialVerificationResult createFromParcel(Parcel in) {
            return new FacialVerificationResult(in);
        }

        @Override
        public FacialVerificationResult[] newArray(int size) {
            return new FacialVerificationResult[size];
        }
    };
}
