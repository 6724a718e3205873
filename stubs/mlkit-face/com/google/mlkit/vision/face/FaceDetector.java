// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served here): the
// detection model is not available, so the faces in view come from the run. The system property
// "stub.face.faces" lists them, separated by ';', each as "left,top,right,bottom" in image
// pixels, optionally followed by ",eulerX,eulerY,eulerZ" head angles in degrees (0 if left out).
// A face is only reported where its box lies inside the processed image. No property: no faces.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {
    private boolean closed;

    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new MlKitException("Detector is closed", MlKitException.UNAVAILABLE));
        List<Face> faces = new ArrayList<>();
        String spec = System.getProperty("stub.face.faces");
        if (spec != null) {
            Rect frame = new Rect(0, 0, image.getWidth(), image.getHeight());
            for (String item : spec.split(";")) {
                if (item.trim().isEmpty()) continue;
                String[] v = item.split(",");
                Rect box = new Rect(Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()),
                        Integer.parseInt(v[2].trim()), Integer.parseInt(v[3].trim()));
                if (!frame.contains(box)) continue;
                faces.add(new Face(box, angle(v, 4), angle(v, 5), angle(v, 6)));
            }
        }
        return Tasks.forResult(faces);
    }

    private static float angle(String[] values, int index) {
        return index < values.length ? Float.parseFloat(values[index].trim()) : 0f;
    }

    @Override
    public void close() {
        closed = true;
    }
}
