/*
 * Common contract for checks; true means the checked input passed.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

public interface Validate {
    boolean onValidate();
}
