/*
 * Declares a public interface in the voice package that has no methods.
 */
package com.galvanix.openitemsdk.lib.voice;

public interface ICallManager {

}
