/*
 * Declares an empty public class in the voice package, with no members.
 */
package com.galvanix.openitemsdk.lib.voice;

public class CallManager {
}
