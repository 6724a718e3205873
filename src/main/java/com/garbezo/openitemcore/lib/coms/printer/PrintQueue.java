package com.garbezo.openitemcore.lib.coms.printer;

/**
 * Holds no state.
 */
public class PrintQueue {
    /*
    Queue of print jobs waiting print execution
     */
}
