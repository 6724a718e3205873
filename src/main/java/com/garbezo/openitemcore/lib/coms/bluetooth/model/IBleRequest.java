/*
 * Declares an empty public interface with no members.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.model;

public interface IBleRequest {
}
