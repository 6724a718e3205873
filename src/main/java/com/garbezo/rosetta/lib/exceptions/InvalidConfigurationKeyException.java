/*
 * Checked exception that adds nothing to the default Exception behaviour.
 */
package com.garbezo.rosetta.lib.exceptions;

public class InvalidConfigurationKeyException extends Exception {
}
