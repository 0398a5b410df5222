// Replacement for the image cropper library's crop screen (outside code that can't be had here):
// it crops the centre of the picture to the asked aspect ratio, saves it in the cache folder and
// returns its uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * No crop screen is shown: the activity picks the centred crop itself and finishes inside
 * onCreate, where the library lets the user drag and resize the crop window before confirming.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent result = new Intent();
        try {
            Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
            InputStream stream = getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            if (bitmap == null) throw new IllegalArgumentException("Not an image: " + source);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (in.hasExtra(CropImage.EXTRA_RATIO_X)) {
                double ratio = (double) in.getIntExtra(CropImage.EXTRA_RATIO_X, 1) / in.getIntExtra(CropImage.EXTRA_RATIO_Y, 1);
                if (w > h * ratio) w = (int) Math.round(h * ratio);
                else h = (int) Math.round(w / ratio);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream os = new FileOutputStream(out);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            result.putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_ERROR, String.valueOf(e.getMessage()));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
