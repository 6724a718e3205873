/*
 * Holds the settings for one tab: a tag, a class, an argument bundle and whether authentication is
 * required.
 */
package com.galvanix.accesscontrol.controls;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabInfo {
	 public String tag;
	 public Class clss;
	 public Bundle args;
	 /**
	  * The constructor leaves this null.
	  */
	 public Fragment fragment;
	 public boolean authRequired;
	 
	 public TabInfo(String _tag, Class _class, boolean _authRequired, Bundle _args) {
		 tag = _tag;
		 clss = _class;
		 authRequired = _authRequired;
		 args = _args;
	 }
}
