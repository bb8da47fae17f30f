/*
 * Background drawable that fills with a solid colour, then tiles the watermark text in rows tilted
 * by 30 degrees. setAlpha and setColorFilter change only the text paint, so the background colour
 * is never faded or filtered.
 */
package com.dorrobex.module.addressbook;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 水印背景: 在背景色上斜着重复绘制水印文字
 */
public class WaterMarkDrawable extends Drawable {

    private final String text;
    private final int backgroundColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterMarkDrawable(String text, int textColor, int textSize, int backgroundColor) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawColor(backgroundColor);
        if (text == null || text.isEmpty()) {
            return;
        }
        // Repeats along a row are two text sizes apart, and rows are four text sizes apart.
        float step = paint.measureText(text) + paint.getTextSize() * 2;
        // Rotated, the text must also cover the corners, so the grid spans the diagonal.
        int diagonal = (int) Math.hypot(bounds.width(), bounds.height());
        // save and restore keep the rotation from leaking into whatever the caller draws next.
        canvas.save();
        canvas.rotate(-30, bounds.centerX(), bounds.centerY());
        // For 300×300 bounds the diagonal is 424, so x and y run from -274 to just under 574
        // around centre 150. With a text size of 40, rows fall at -274, -114, 46, 206, 366 and
        // 526.
        for (float y = bounds.centerY() - diagonal; y < bounds.centerY() + diagonal; y += paint.getTextSize() * 4) {
            for (float x = bounds.centerX() - diagonal; x < bounds.centerX() + diagonal; x += step) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
