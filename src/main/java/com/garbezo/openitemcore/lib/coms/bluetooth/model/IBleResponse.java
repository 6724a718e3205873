/*
 * Declares an empty interface holding an empty nested Builder interface.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.model;

public interface IBleResponse {

    interface Builder{

    }
}
