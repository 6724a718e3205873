/*
 * Empty model class; declares no fields or methods.
 */
package com.garbezo.rosetta.lib.license.model;

public class License {
}
