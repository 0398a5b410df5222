/*
 * Paints the layout's own background as a horizontal two-colour gradient, then covers the lower
 * part with a white four-sided shape whose top edge slopes upward from left to right. Every
 * constructor enables drawing so onDraw runs, and child views are drawn afterwards on top of both
 * layers.
 */
package com.app.general.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.app.general.R;

public class SpecialLinearLayoutCliped extends RelativeLayout {

    public SpecialLinearLayoutCliped(Context context) {
        super(context);
        // A ViewGroup skips its own onDraw unless this flag is cleared, so without it neither the
        // gradient nor the white shape would appear.
        setWillNotDraw(false);
    }

    public SpecialLinearLayoutCliped(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

    }

    public SpecialLinearLayoutCliped(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);

    }

    @TargetApi(21)
    public SpecialLinearLayoutCliped(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWillNotDraw(false);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = this.getWidth();
        float h = this.getHeight();

        float cx = w/2f;
        float cy = h/2f;
        Paint p = new Paint();

        int gstStart = ContextCompat.getColor(getContext(),R.color.grad_end);

        int gstEnd = ContextCompat.getColor(getContext(), R.color.grad_start);


       // Both end points share the same y, so the colour varies only horizontally, from the
       // grad_end colour at the right edge to the grad_start colour at the left.
       Shader shader = new LinearGradient(getWidth(),getHeight(),0,getHeight(),gstStart,gstEnd, Shader.TileMode.MIRROR);
        p.setShader(shader);
        canvas.drawPaint(p);

        // White slanted area covering the lower part of the view
Paint      paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        Path path = new Path();
        // Integer arithmetic sets the corners: for a height of 300 the left corner sits at y=90
        // and the right corner at 90-30=60, so the top edge climbs toward the right.
        int center = canvas.getHeight()*30/100;
        int lower  = canvas.getHeight();
        int width  = canvas.getWidth();
        path.moveTo(0, center);
        path.lineTo(0, lower);
        path.lineTo(width, lower);
        path.lineTo(width, center-(center/3));


        path.lineTo(0, center);
        canvas.drawPath(path, paint);

    }



}
