// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo, not served here): only the crop
// shape names the code passes to CropImage.ActivityBuilder.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
