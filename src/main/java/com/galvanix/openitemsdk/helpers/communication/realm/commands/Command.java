/*
 * One-method interface; each implementation does its work against the Realm it is given.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import io.realm.Realm;

public interface Command {
    void execute(Realm realm);
}
