/*
 * Checked exception with no added state or message override.
 */
package com.garbezo.openitemcore.lib.exceptions.registration;

public class UnspecifiedEstateException extends java.lang.Exception {
}
