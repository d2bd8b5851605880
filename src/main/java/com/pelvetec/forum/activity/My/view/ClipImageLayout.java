/*
 * Draws a bitmap through a matrix under a square frame, lets one finger pan it and two fingers
 * pinch-zoom it, then cuts out the framed area. onSizeChanged sets the frame and setImageBitmap
 * sets the bitmap. Both call fitImage, so the image is fitted whichever of them runs last. Every
 * move passes through keepFrameCovered, which scales up and shifts the image until it fills the
 * frame. getClippedBitmap maps the frame back through the inverse matrix into the source bitmap's
 * pixels.
 */
package com.pelvetec.forum.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 图片裁剪控件: shows the image under a square clip frame centred in the view; one finger moves
 * the image and two zoom it, and the image always covers the frame.
 */
public class ClipImageLayout extends View {
    public Bitmap bitmap;
    /**
     * Maps bitmap pixels to view coordinates. All pans and zooms are post-applied, so each step
     * acts in view space.
     */
    public Matrix matrix = new Matrix();
    public RectF frame = new RectF();
    public Paint borderPaint = new Paint();
    /**
     * Pointer centre and finger spread from the previous event; a lastDistance of 0 means there is
     * no pinch baseline.
     */
    public float lastX, lastY, lastDistance;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // A 2dp stroke, which is 6 pixels at density 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitImage();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame side is the smaller view side less 40dp. A 1080 by 1920 view at density 3
        // gives 1080 - 120 = 960, so the frame runs from (60, 480) to (1020, 1440).
        float side = Math.min(w, h) - 40 * getResources().getDisplayMetrics().density;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitImage();
    }

    /**
     * Scales the image to just cover the frame and centres it there.
     */
    public void fitImage() {
        // Resetting first drops any earlier pan and zoom.
        matrix.reset();
        // Scaling waits until both a bitmap and a laid-out frame exist; whichever setter runs
        // second calls this again.
        if (bitmap != null && frame.width() > 0) {
            // The larger ratio makes the image cover the frame. A 2000 by 1000 bitmap in a 960
            // frame gives max(0.48, 0.96) = 0.96, so it draws 1920 by 960 and is then shifted so
            // its centre sits on the frame's centre.
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, touches are not consumed.
        if (bitmap == null) {
            return false;
        }
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            // The centre is the mean of all pointers: fingers at x 100 and x 300 give x 200.
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        // Measures the spread between the first two pointers only; it is zero with one finger.
        float distance = count > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Pans by how far the centre moved since the last event.
            matrix.postTranslate(x - lastX, y - lastY);
            if (count > 1 && lastDistance > 0) {
                // Zooms around the current centre by the spread ratio, so a spread going from 200
                // to 300 pixels scales by 1.5. The lastDistance check avoids dividing by zero.
                matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
            }
            keepFrameCovered();
        }
        // A finger going down or up changes the centre, so each event starts a new step.
        lastX = x;
        lastY = y;
        lastDistance = distance;
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // After a finger lifts, the remaining pair may differ, so the baseline is cleared. The
            // next two-finger move then only pans and sets a fresh baseline.
            lastDistance = 0;
        }
        // Consuming the down as well keeps the later moves arriving here.
        return true;
    }

    public void keepFrameCovered() {
        RectF image = getImageRect();
        // If the image has become smaller than the frame on either axis, it is scaled up about the
        // frame centre by the larger shortfall. An 800-wide image in a 960 frame grows by 1.2.
        if (image.width() < frame.width() || image.height() < frame.height()) {
            float scale = Math.max(frame.width() / image.width(), frame.height() / image.height());
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            image = getImageRect();
        }
        // Any edge that has moved inside the frame is pulled back: an image left edge at 100
        // against a frame left edge at 60 shifts by -40. Because the image is now at least
        // frame-sized, at most one edge per axis can be inside.
        float dx = image.left > frame.left ? frame.left - image.left : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    public RectF getImageRect() {
        // Gives the bitmap bounds mapped through the matrix, which is where the image is drawn in
        // view coordinates. It needs a non-null bitmap.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * The part of the image inside the frame, at the image's own resolution; null without an
     * image.
     */
    public Bitmap getClippedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse turns view coordinates back into bitmap pixels. At scale 0.96, a 960-wide
        // frame spans 1000 source pixels.
        matrix.invert(inverse);
        RectF clip = new RectF(frame);
        inverse.mapRect(clip);
        // Rounds the mapped frame and clamps it to the bitmap's bounds, so the cut never reaches
        // outside the bitmap.
        int left = Math.max(0, Math.round(clip.left));
        int top = Math.max(0, Math.round(clip.top));
        int right = Math.min(bitmap.getWidth(), Math.round(clip.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(clip.bottom));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
