package com.galvanix.openitemsdk.helpers.auth.managers;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.helpers.AuthHelper;

/**
 * An authentication strategy.
 */
public interface IAuthStrategy {
    /**
     * The constant AUTH_SUCCESS.
     */
    public static final int AUTH_SUCCESS = 0;
    /**
     * The constant AUTH_NONE_ENROLLED.
     */
    public static final int AUTH_NONE_ENROLLED = 1;
    /**
     * The constant AUTH_UNAVAILABLE.
     */
    public static final int AUTH_UNAVAILABLE = 2;
    /**
     * The constant REQUEST_CODE_AUTH_KEYGUARD.
     */
    public static final int REQUEST_CODE_AUTH_KEYGUARD = 252;

    /**
     * Authenticate with the given strategy.
     *
     * @param ctx      the fragment
     * @param listener the listener
     */
    public void authenticate(final Fragment ctx, final AuthHelper.AuthenticationCallbacks listener);

    /**
     * Can authenticate.
     *
     * @param ctx the ctx
     * @return the int
     */
    public int canAuthenticate(final Fragment ctx);

    /**
     * Enroll.
     *
     * @param ctx the ctx
     */
    public void enroll(final Fragment ctx);
}
