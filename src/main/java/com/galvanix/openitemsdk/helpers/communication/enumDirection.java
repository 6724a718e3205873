/*
 * Marks a movement as Entrance or Exit, its only two values.
 */
package com.galvanix.openitemsdk.helpers.communication;

public enum enumDirection {
    Entrance,
    Exit
}
