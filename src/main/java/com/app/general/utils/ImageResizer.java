package com.app.general.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Shrinks images to fit within a width and a height, keeping their proportions.
 */
public class ImageResizer {

    /**
     * Decodes the file at path no larger than needed to fit width by height.
     */
    public Bitmap getResizedBitmap(int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file decodes to null, which is passed back.
        return bitmap == null ? null : getResizedBitmap(bitmap, width, height);
    }

    /**
     * The image scaled down to fit within maxWidth by maxHeight; a smaller one is returned as is.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
        // Never upscales; that 2000x1500 bitmap scales by 0.5 to 1000x750.
        if (scale >= 1) return image;
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale), true);
    }
}
