/*
 * Empty class declaring no fields or methods.
 */
package com.garbezo.openitemcore.lib.coms.printer;

public class PrintJob {
}
