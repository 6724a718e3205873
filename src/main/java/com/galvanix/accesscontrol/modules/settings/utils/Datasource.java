package com.galvanix.accesscontrol.modules.settings.utils;

/**
 * Interface for a text datasource that can be refreshed
 */
public interface Datasource {
    /**
     * Returns the current text, which may only change after refresh.
     */
    String getData();

    void refresh();
}
