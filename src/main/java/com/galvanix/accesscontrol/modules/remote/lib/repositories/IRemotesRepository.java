/*
 * Contract for asking whether any stored remote is set to auto-trigger.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

public interface IRemotesRepository {
    boolean hasAutoTriggerRemotes();
}
