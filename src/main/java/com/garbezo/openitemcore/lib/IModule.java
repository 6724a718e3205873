/*
 * Defines what a pluggable module supplies: a fragment view, an icon and label resolved against a
 * context, a Realm instance, its remote config, and a parse step that takes JSON arguments.
 */
package com.garbezo.openitemcore.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import org.json.JSONObject;

public interface IModule {

    Fragment getModuleView();
    Drawable getIcon(Context ctx);
    String getLabel(Context ctx);
    Realm getRealmInstance();
    IRemoteConfig getConfig();

    void parse(JSONObject args);
}
