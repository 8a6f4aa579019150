/*
 * Draws a full light-grey circle and, on top of it, a blue arc that starts at the top and runs
 * clockwise, sweeping progress percent of the circle.
 */
package com.norronor.photoeditor.photoediting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress view: a grey ring with an arc for progress (0 to 100).
 */
public class EasyProgressView extends View {
    public int progress;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public EasyProgressView(Context context) {
        super(context);
    }

    public EasyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the width, and the oval is inset by one full stroke on each
        // side: a 100 px view gets a 10 px stroke on an 80 px oval.
        float stroke = getWidth() / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#1E88E5"));
        // An angle of -90 degrees is the top. Dividing by 100f keeps the fraction, so progress 37
        // sweeps 37 * 360 / 100 = 133.2 degrees.
        canvas.drawArc(rect, -90, progress * 360 / 100f, false, paint);
    }
}
