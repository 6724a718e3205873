/*
 * Declares no methods, so implementing it adds no callbacks.
 */
package com.galvanix.accesscontrol.utils;

public interface RecyclerViewDoubleClickListener {
}
