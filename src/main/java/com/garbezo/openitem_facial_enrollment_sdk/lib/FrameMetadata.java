package com.garbezo.openitem_facial_enrollment_sdk.lib;

/**
 * Describes a raw camera frame passed to VisionImageProcessor.processByteBuffer.
 */
public class FrameMetadata {
}
