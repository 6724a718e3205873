package com.galvanix.openitemsdk.helpers;

import java.util.EventListener;

/**
 * Listener for back button events handled by a Fragment.
 */
public interface onBackPressedListener extends EventListener {

    /**
     * Event handler for the Back Button Event.
     *
     * @return the action to be taken after the Fragment handles the back button event
     */
    enumOnBackPressedResult onBackPressedEvent();

    /**
     * Actions the Activity will take after the Fragment handles the back button
     * ExecuteBackWithPrompt - Executes the parent back operations and shows a prompt that they are leaving the activity or popping away the fragment
     * ExecuteBackWithoutPrompt - Executes the parent back operations without a prompt
     * IgnoreBack - Makes the back button pressed operation in the parents a no-op. Action taken by the fragment.
     */
    public enum enumOnBackPressedResult{
        /**
         * The parent runs its back handling and shows a leave prompt.
         */
        ExecuteBackWithPrompt,
        ExecuteBackWithoutPrompt,
        /**
         * The fragment has consumed the event, so the parent does nothing.
         */
        IgnoreBack
    }
}
