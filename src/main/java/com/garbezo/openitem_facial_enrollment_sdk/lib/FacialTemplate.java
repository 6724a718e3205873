/*
 * Wraps one ML Kit face and checks its head pose, returning either a success result or one that
 * carries a FaceOrientationException.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib;

import com.google.mlkit.vision.face.Face;
import com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions.FaceOrientationException;

public class FacialTemplate {
    private Face mFace;

    public FacialTemplate( Face face ){
        mFace = face;
    }

    public FacialEnrollmentResult isValid() {
        // Yaw (Y) and pitch (X) must both lie within -12 to 12 degrees inclusive, so 12.5 on
        // either axis fails.
        if( mFace.getHeadEulerAngleY() >= -12.0f && mFace.getHeadEulerAngleY() <= 12.0f && mFace.getHeadEulerAngleX() >= -12.0f && mFace.getHeadEulerAngleX() <= 12.0f) {
            return new FacialEnrollmentResult();
        }

        return new FacialEnrollmentResult(new FaceOrientationException());
    }
}
