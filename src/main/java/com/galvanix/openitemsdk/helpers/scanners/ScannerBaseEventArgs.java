/*
 * Carries one scan result: the raw bytes and the decoded text, both as passed in.
 */
package com.galvanix.openitemsdk.helpers.scanners;

public class ScannerBaseEventArgs {
	public byte[] BarcodeRaw = null;
	public String BarcodeData = null;

	public ScannerBaseEventArgs(byte[] raw, String data) {
		BarcodeRaw = raw;
		BarcodeData = data;
	}
}
