/*
 * Checked exception that carries a module name, which getMessage appends to a fixed prefix. A null
 * name appears as "null".
 */
package com.garbezo.openitemcore.lib.exceptions;

/**
 * Generic module exceptions
 *
 */
public class ModuleInitializationException extends java.lang.Exception {

    private String mModule = null;

    public ModuleInitializationException(final String module) {
        mModule = module;
    }

    @Override
    public java.lang.String getMessage () {
        return "Module Initalization Exception: " + mModule;
    }
}
