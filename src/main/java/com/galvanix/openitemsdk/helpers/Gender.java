/*
 * Gender values, with Unknown first at ordinal 0.
 */
package com.galvanix.openitemsdk.helpers;

public enum Gender {
    Unknown,
    Male,
    Female;
}
