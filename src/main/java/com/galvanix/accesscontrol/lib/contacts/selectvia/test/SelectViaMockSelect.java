/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.galvanix.accesscontrol.lib.contacts.selectvia.test;

public class SelectViaMockSelect {
}
