package com.galvanix.accesscontrol.lib.events.options;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * An action offered for an event, shown as a labelled button with an icon.
 */
public interface IEventOption {
    /**
     * Bundle keys read by the onAction implementations.
     */
    String EXTRA_EVENT_SUBJECT = "EXTRA_EVENT_SUBJECT";
    String EXTRA_EVENT_MESSAGE = "EXTRA_EVENT_MESSAGE";
    String EXTRA_EVENT_DATE = "EXTRA_EVENT_DATE";

    /**
     * On event option selected.
     */
    Throwable onAction(Fragment fragment, Bundle args);

    /**
     * Get Icon of the event option.
     *
     * @return icon to display
     */
    int getIcon();

    /**
     * Get name of the option.
     *
     * @return name of the event option
     */
    String getLabel();
}
