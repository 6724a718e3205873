package com.garbezo.rosetta.lib.passport.lib;

/**
 * Describes a raw camera frame passed to VisionImageProcessor.processByteBuffer.
 */
public class FrameMetadata {
}
