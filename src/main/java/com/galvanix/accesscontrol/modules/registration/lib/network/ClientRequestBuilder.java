/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.galvanix.accesscontrol.modules.registration.lib.network;

public class ClientRequestBuilder {

}
