/*
 * Holds the outcome of a facial enrollment check: a message, an optional error and an image URI
 * that only the setter assigns, so it stays null until setUri is called.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib;

import android.net.Uri;

/**
 * A null error means success; the no-argument constructor yields an empty message and no error.
 */
public class FacialEnrollmentResult {
    private Throwable mError;
    private String mMessage;
    private Uri mImageURI;

    public FacialEnrollmentResult(){
        this("", null);
    }

    /**
     * Pairs the error with an empty message, so getMessage returns an empty string rather than
     * null.
     */
    public FacialEnrollmentResult(Throwable error){
        this("", error);
    }

    public FacialEnrollmentResult(String message){
        this(message, null);
    }

    public FacialEnrollmentResult(String message, Throwable error){
        mMessage = message;
        mError = error;
    }

    public String getMessage(){
        return mMessage;
    }

    public Throwable getError(){
        return mError;
    }

    public void setUri(Uri uri){
        mImageURI = uri;
    }

    public Uri getUri(){
        return mImageURI;
    }
}
