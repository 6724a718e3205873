/*
 * Declares a helper class that has no members.
 */
package com.garbezo.rosetta.lib.utils;

public class JSONHelper {
}
