/*
 * Signals that no printer could be located; canPrint falls back to broadcast discovery when it
 * sees this error.
 */
package com.galvanix.openitemsdk.utils.printer;

public class PrinterNotFoundException extends Exception {}
