package com.garbezo.openitem_facial_sdk.lib.classifier;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Compares a face crop with the enrolled face.
 */
public interface SimilarityClassifier {

    /**
     * Best matches first; an empty list when nothing could be compared.
     */
    List<Recognition> recognizeImage(Bitmap bitmap, boolean storeExtra);

    /**
     * One match: the smaller the distance, the closer the faces.
     */
    class Recognition {
        /**
         * Boxed: a Recognition built with null returns null here.
         */
        private final Float distance;

        public Recognition(Float distance) {
            this.distance = distance;
        }

        public Float getDistance() {
            return distance;
        }
    }
}
