/*
 * Supplies a field's error message; null or empty means the field is valid.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

public interface UIValidationListener {
    String onValidate();
}
