package com.garbezo.openitem_facial_sdk.lib.classifier;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

/**
 * SimilarityClassifier without a face model: a face scaled to 112x112 becomes its grey levels,
 * shifted to mean zero and scaled to length one, and the distance is the Euclidean distance between
 * that vector and the enrolled face's. Same picture: 0; unrelated pictures: about 1.4; at most 2.
 */
public class PixelFaceClassifier implements SimilarityClassifier {

    /**
     * Vectors hold 112 * 112 = 12544 values.
     */
    private static final int INPUT_SIZE = 112;

    private final float[] mEnrolledVector;

    public PixelFaceClassifier(Bitmap enrolledFace) {
        // The enrolled face is reduced once, here.
        mEnrolledVector = toVector(enrolledFace);
    }

    private static float[] toVector(Bitmap face) {
        Bitmap scaled = Bitmap.createScaledBitmap(face, INPUT_SIZE, INPUT_SIZE, true);
        int[] pixels = new int[INPUT_SIZE * INPUT_SIZE];
        scaled.getPixels(pixels, 0, INPUT_SIZE, 0, 0, INPUT_SIZE, INPUT_SIZE);
        float[] vector = new float[pixels.length];
        float mean = 0f;
        for (int i = 0; i < pixels.length; i++) {
            // Grey level 0..255 from the red, green and blue weights.
            vector[i] = 0.299f * ((pixels[i] >> 16) & 0xFF) + 0.587f * ((pixels[i] >> 8) & 0xFF) + 0.114f * (pixels[i] & 0xFF);
            mean += vector[i] / pixels.length;
        }
        float norm = 0f;
        for (int i = 0; i < vector.length; i++) {
            vector[i] -= mean;
            norm += vector[i] * vector[i];
        }
        norm = (float) Math.sqrt(norm);
        for (int i = 0; i < vector.length; i++) {
            // A flat picture has norm 0 and becomes all zeros; its distance to any other face is
            // then 1.
            vector[i] = norm == 0f ? 0f : vector[i] / norm;
        }
        return vector;
    }

    @Override
    public List<Recognition> recognizeImage(Bitmap bitmap, boolean storeExtra) {
        float[] vector = toVector(bitmap);
        float sum = 0f;
        for (int i = 0; i < vector.length; i++) {
            float diff = vector[i] - mEnrolledVector[i];
            sum += diff * diff;
        }
        // Always exactly one result. For unit vectors distance = sqrt(2 - 2 cos angle): 0
        // identical, about 1.41 unrelated, 2 inverted contrast.
        return Collections.singletonList(new Recognition((float) Math.sqrt(sum)));
    }
}
