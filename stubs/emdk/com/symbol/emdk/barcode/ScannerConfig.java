// Stand-in for the Zebra EMDK for Android (com.symbol.emdk, not served here): the decoder switches
// the code sets.
package com.symbol.emdk.barcode;

public class ScannerConfig {
    public DecoderParams decoderParams = new DecoderParams();

    public static class DecoderParams {
        public Decoder ean8 = new Decoder();
        public Decoder ean13 = new Decoder();
        public Decoder code39 = new Decoder();
        public Decoder code128 = new Decoder();
    }

    public static class Decoder {
        public boolean enabled;
    }
}
