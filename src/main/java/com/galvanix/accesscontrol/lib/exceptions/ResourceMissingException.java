/*
 * Checked exception whose message puts the class name and a colon before the constructor's
 * description; a null description appears as "null".
 */
package com.galvanix.accesscontrol.lib.exceptions;

public class ResourceMissingException extends Exception {

    private String _description;

    public ResourceMissingException(String description) {
        _description = description;
    }

    public String getMessage() {
        return "ResourceMissingException: " + _description;
    }
}
