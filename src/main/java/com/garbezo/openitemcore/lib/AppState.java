/*
 * Declares an empty public class, AppState, with no fields or methods.
 */
package com.garbezo.openitemcore.lib;

public class AppState {
}
