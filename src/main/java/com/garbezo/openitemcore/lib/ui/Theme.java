/*
 * Empty class with no members.
 */
package com.garbezo.openitemcore.lib.ui;

public class Theme {
}
