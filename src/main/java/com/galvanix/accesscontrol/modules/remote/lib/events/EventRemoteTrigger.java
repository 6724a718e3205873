/*
 * Empty marker type with no fields, so only its type carries meaning.
 */
package com.galvanix.accesscontrol.modules.remote.lib.events;

public class EventRemoteTrigger {

}
