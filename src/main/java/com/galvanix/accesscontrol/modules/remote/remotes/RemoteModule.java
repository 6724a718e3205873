/*
 * Contract each remote type implements: it supplies its fragment, reports whether it is supported
 * and names itself by tag.
 */
package com.galvanix.accesscontrol.modules.remote.remotes;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface RemoteModule {
    Fragment getFragment();
    boolean isSupported(Context context);
    String getTag();
}
