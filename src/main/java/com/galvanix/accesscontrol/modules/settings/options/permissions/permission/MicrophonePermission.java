/*
 * Microphone permission group for the base class's check-and-request flow, mapping to the single
 * record-audio permission with its own icon, label and request code.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class MicrophonePermission extends Permission {
    /**
     * Request code sent with requestPermissions; unique among the shown permission groups.
     */
    public static final int     PERMISSION_REQUEST_CODE_MICROPHONE      = 5581;
    public static final String  PERMISSION_REQUEST_MICROPHONE           = "Microphone";

    public MicrophonePermission(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getIcon(Context context) {
        // Returns null rather than loading the drawable when the context is missing.
        if(context != null)
            return context.getResources().getDrawable(R.drawable.ic_microphone);
        else
            return null;
    }

    @Override
    public String[] getPermissions() {
        // One entry, so granted means record audio alone is held.
        return new String[]{ Manifest.permission.RECORD_AUDIO };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_MICROPHONE;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_MICROPHONE;
    }
}
