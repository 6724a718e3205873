/*
 * Sub-interface of Printer that adds no methods of its own.
 */
package com.garbezo.openitemcore.lib.coms.printer;

public interface NetworkedPrinter extends Printer {
}
