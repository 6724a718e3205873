/*
 * Empty class passed to Printer.print as the job to print.
 */
package com.garbezo.openitemcore.lib.coms.printer;

public class Print {

}
