/*
 * Picasso transformation that crops the source to its centred square and paints a full-size white
 * disc. It then paints the image as a smaller disc on top, so a ring as wide as the border stays
 * white; key() carries the border, so results with different borders cache apart.
 */
package com.app.general.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Cuts the centre square of an image into a circle with a white border of the given width.
 */
public class CircleTransform implements Transformation {
    private final int border;

    public CircleTransform(Context context, int border) {
        this.border = border;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the crop: a 300x200 source gives size 200 and a crop starting at x
        // 50, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        if (square != source) source.recycle();
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float r = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(r, r, r, paint);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is r minus border, floored at 0, so a border at least as wide as r leaves
        // only the white disc.
        canvas.drawCircle(r, r, Math.max(0, r - border), paint);
        square.recycle();
        return output;
    }

    @Override
    public String key() {
        return "circle(border=" + border + ")";
    }
}
