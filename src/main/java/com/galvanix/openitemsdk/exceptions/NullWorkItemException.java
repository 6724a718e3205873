package com.galvanix.openitemsdk.exceptions;

/**
 * The operation needs a current work item and there is none.
 */
public class NullWorkItemException extends Exception {

    public NullWorkItemException() {
        // The message is fixed; callers cannot pass their own text.
        super("No current work item");
    }
}
