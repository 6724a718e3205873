/*
 * Declares a Fragment subclass that adds nothing to Fragment itself.
 */
package com.garbezo.openitemcore.lib;

import androidx.fragment.app.Fragment;

public class ModuleController  extends Fragment{
}
