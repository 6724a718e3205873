/*
 * Defines an empty class with no state or behaviour of its own.
 */
package com.galvanix.accesscontrol.modules.inbox.model;

public class InboxViewModel {
}
