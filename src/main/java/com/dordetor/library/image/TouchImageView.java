package com.dordetor.library.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView for full-screen photos: the image starts fitted and centred in the view, can be
 * zoomed with two fingers (from 1x, the fitted size, up to the max zoom) and, once larger than
 * the view, dragged around within its edges. Inside a ViewPager the photo is dragged until its
 * edge is reached; a further swipe turns the page.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;

    private Matrix matrix;
    private ScaleGestureDetector scaleDetector;
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private final PointF start = new PointF();
    private boolean dragging;
    private boolean scaled;
    private int touchSlop;

    private float maxZoom = 3f;
    /** Zoom relative to the fitted size. */
    private float currentZoom = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setScaleType(ScaleType.MATRIX);
        fitImage();
    }

    /**
     * The largest zoom allowed, as a multiple of the fitted size (e.g. 2.5).
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image (or Picasso's placeholder being replaced) starts fitted again.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view, keeping its proportions, and centres it.
     */
    private void fitImage() {
        // setImageDrawable can run from the super constructor, before init.
        if (matrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        currentZoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(x, y);
                start.set(x, y);
                dragging = true;
                scaled = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - last.x, y - last.y);
                    fixTranslation();
                    last.set(x, y);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Drag on with the finger that stays down, without a jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;

            case MotionEvent.ACTION_UP:
                dragging = false;
                if (!scaled && Math.abs(x - start.x) < touchSlop && Math.abs(y - start.y) < touchSlop) {
                    performClick();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;

            default:
                break;
        }
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * True while the zoomed image can still be dragged that way, so a ViewPager leaves the drag
     * to the image and only turns the page at the image's edge.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float contentWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        if (contentWidth <= getWidth() + 1) {
            return false;
        }
        if (direction < 0) {
            return transX < -1;
        }
        return transX + contentWidth > getWidth() + 1;
    }

    /**
     * Keeps the image within the view: an image smaller than the view on an axis is centred on
     * it, a larger one may not leave a gap at either edge.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float contentWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float contentHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float fixX = fixTrans(transX, getWidth(), contentWidth);
        float fixY = fixTrans(transY, getHeight(), contentHeight);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - trans;
        }
        float minTrans = viewSize - contentSize;
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        return 0;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaled = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float newZoom = Math.max(MIN_ZOOM, Math.min(maxZoom, currentZoom * detector.getScaleFactor()));
            float factor = newZoom / currentZoom;
            currentZoom = newZoom;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            fixTranslation();
            return true;
        }
    }
}
