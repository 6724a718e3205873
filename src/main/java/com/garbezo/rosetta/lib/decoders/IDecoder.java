/*
 * Empty marker type: it declares no methods for implementers to supply.
 */
package com.garbezo.rosetta.lib.decoders;

public interface IDecoder {
}
