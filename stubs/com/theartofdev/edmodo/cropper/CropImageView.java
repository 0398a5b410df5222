// Replacement for the image cropper library's options (outside code that can't be had here).
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    /**
     * Only ON here; the library also has OFF and ON_TOUCH.
     */
    public enum Guidelines {ON}

    public enum CropShape {RECTANGLE}
}
