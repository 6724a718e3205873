package com.garbezo.rosetta;

/**
 * Marker interface
 */
public interface IOpenID {
}
