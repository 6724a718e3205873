/*
 * Lets a fragment receive a deep-link string to act on.
 */
package com.galvanix.accesscontrol.utils;

public interface DeepLinkFragment {
    void onDeepLink(String deepLink);
}
