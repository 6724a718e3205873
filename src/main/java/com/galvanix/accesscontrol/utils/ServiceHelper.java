/*
 * Empty class with no fields or methods.
 */
package com.galvanix.accesscontrol.utils;

public class ServiceHelper {

}
