// Stand-in for com.github.chrisbanes.photoview's PhotoView: an ImageView that zooms its picture
// with a two-finger pinch, from fit-center (scale 1) up to three times that, around the
// fingers' midpoint. At scale 1 it is a plain fit-center ImageView.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(),
                                detector.getFocusY());
                        return true;
                    }
                });
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the pinch is read here. The library also pans a zoomed picture with one finger,
        // zooms on double tap, flings, and fires click listeners on a single tap. Here a touch
        // never reaches those because super.onTouchEvent is skipped.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by ImageView's own constructor too, before this class's fields are set.
        if (scaleDetector != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    private void resetZoom() {
        scale = MIN_SCALE;
        zoom.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        if (target == MIN_SCALE) {
            resetZoom();
            return;
        }
        zoom.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;

        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        shown.setRectToRect(bounds, view, Matrix.ScaleToFit.CENTER);
        shown.postConcat(zoom);

        // Keep the picture over the view: centred on an axis where it is smaller, else no gap.
        RectF mapped = new RectF(bounds);
        shown.mapRect(mapped);
        float dx = shift(mapped.left, mapped.right, view.right);
        float dy = shift(mapped.top, mapped.bottom, view.bottom);
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);

        setScaleType(ScaleType.MATRIX);
        setImageMatrix(shown);
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
