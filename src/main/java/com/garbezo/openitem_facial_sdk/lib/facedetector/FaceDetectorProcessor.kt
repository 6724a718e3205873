/*
 * Runs ML Kit face detection on camera frames and, when a frame holds exactly one face, crops that
 * face to a square bitmap and scores it with the similarity classifier. detectInImage supplies the
 * detection task, and onSuccess or onFailure receive its outcome. When the match distance is below
 * the threshold, the shared verification result is filled in and returned to the host activity,
 * which then finishes. Every detected face is drawn on the overlay whether or not it is verified.
 */
package com.garbezo.openitem_facial_sdk.lib.facedetector

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcelable
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult
import com.garbezo.openitem_facial_sdk.lib.VisionProcessorBase
import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier
import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay

/** Detects faces and, when exactly one is found, verifies it with the similarity classifier. */
class FaceDetectorProcessor(private val verificationResult: FacialVerificationResult,
                            private val verificationTimeoutInSeconds: Int,
                            private var context: Activity,
                            detectorOptions: FaceDetectorOptions,
                            private var classifier:SimilarityClassifier) :
  VisionProcessorBase<List<Face>>(context, verificationResult, verificationTimeoutInSeconds) {
  /**
   * Side length in pixels of the square crop handed to the classifier.
   */
  private val TF_OD_API_INPUT_SIZE = 112
  private val detector: FaceDetector

  /**
   * Rebuilt on each single-face frame; the latest crop is also stored as the result's
   * verificationImage.
   */
  private lateinit var faceBitmap: Bitmap

  init {
    detector = FaceDetection.getClient(detectorOptions)
  }

  override fun stop() {
    super.stop()
    // Closed after the base stop, so the detector cannot process frames afterwards.
    detector.close()
  }

  override fun detectInImage(image: InputImage): Task<List<Face>> {
    return detector.process(image)
  }

  override fun onSuccess(
          image: Bitmap?,
          faces: List<Face>,
          graphicOverlay: GraphicOverlay
  ) {

    Log.d("FacialVerification", "Faces Detected: " + faces.size)

    // Frames with zero or several faces skip verification, so an ambiguous frame never produces a
    // result.
    if (faces.size == 1) {
        val face = faces[0];
        val bot:Rect = face.boundingBox
        val rawFaceBitmap = RectF(bot)
        val cropToFrameTransform: Matrix
        // Each axis is scaled on its own, so aspect ratio is not kept: a 224×160 box gives scaleX
        // 0.5 and scaleY 0.7.
        val scaleX: Float = TF_OD_API_INPUT_SIZE / rawFaceBitmap.width()
        val scaleY: Float = TF_OD_API_INPUT_SIZE / rawFaceBitmap.height()
        cropToFrameTransform = Matrix()
        // Translating before scaling moves the box corner to the origin first, so the scale does
        // not shift the offset. The 112×112 canvas then clips everything outside the box.
        cropToFrameTransform.postTranslate(-rawFaceBitmap.left, -rawFaceBitmap.top)
        cropToFrameTransform.postScale(scaleX, scaleY)
        faceBitmap = Bitmap.createBitmap(
                TF_OD_API_INPUT_SIZE,
                TF_OD_API_INPUT_SIZE,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(faceBitmap)
        // The frame bitmap must be non-null here, or `!!` throws.
        canvas.drawBitmap(image!!,cropToFrameTransform,null)
        val results: List<SimilarityClassifier.Recognition> = classifier.recognizeImage(faceBitmap, true)
        if (results.isNotEmpty()) {
          val result: SimilarityClassifier.Recognition = results[0]
          Log.d("FacialVerification", "Facial Recognition Distance: " + result.distance)
          val distance: Float = result.distance
          Log.d("FacialVerification", "Saved Image: " + result.distance)
          verificationResult.verificationImage = faceBitmap
          // The comparison is strict, so a distance equal to the threshold is rejected and later
          // frames keep being tried.
          if (distance < verificationResult.distanceThreshhold) {
            val data = Intent()
            verificationResult.distance = distance
            // setConfidence turns the distance into a percentage below the threshold.
            verificationResult.setConfidence(distance)
            data.putExtra("EXTRA_FACIAL_VERIFICATION_RESULT", verificationResult as Parcelable)
            context.setResult(Activity.RESULT_OK, data)
            context.finish()
          }
        }
    }

    // Runs even after finish was requested above.
    for (face in faces) {
        Log.d("FaceDetectorProcessor", "Euler Angle Y: " + face.headEulerAngleY)
        graphicOverlay.add(FaceGraphic(graphicOverlay, face))
    }

  }


  override fun onFailure(e: Exception) {
    // Failures are only logged and set no result.
    Log.e(TAG, "Face detection failed $e")
  }

  companion object {
      private const val TAG = "FaceDetectorProcessor"
  }
}
