/*
 * Empty class used as the result type of Printer.print.
 */
package com.garbezo.openitemcore.lib.coms.printer;

public class PrintResult {
}
