// Stand-in for TouchImageView (com.ortiz.touchview, not served here): an ImageView with pinch, pan and double-tap zoom; not the real library.
package com.ortiz.touchview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

/** Zoom is drawn as a canvas transform over the normal scale type: screen = pan + center + zoom * (point - center). */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private boolean zoomEnabled = true;
    private float zoom = 1f;
    private float panX;
    private float panY;
    private ValueAnimator animator;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
                return true;
            }
        });
        // Drags pan the zoomed picture and double taps toggle zoom, but no fling is handled,
        // unlike the library, where a quick swipe keeps the zoomed image moving.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
                if (zoom <= 1f) return false;
                setTransform(zoom, panX - distanceX, panY - distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom > 1f) {
                    resetZoomAnimated();
                } else {
                    float f = DOUBLE_TAP_ZOOM / zoom;
                    animateTo(DOUBLE_TAP_ZOOM, (e.getX() - getWidth() / 2f) * (1 - f) + f * panX,
                            (e.getY() - getHeight() / 2f) * (1 - f) + f * panY);
                }
                return true;
            }
        });
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void resetZoomAnimated() {
        animateTo(1f, 0f, 0f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures are read here, so a touch listener set by the app does not keep them from the zoom.
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event) || zoomEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomEnabled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zoom and pan only transform the canvas here, so the image matrix and scale type are
        // never changed, unlike the library, which zooms by setting the image matrix.
        if (zoom == 1f && panX == 0f && panY == 0f) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.translate(panX, panY);
        canvas.scale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private void zoomAround(float focusX, float focusY, float factor) {
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        float f = newZoom / zoom;
        setTransform(newZoom, (focusX - getWidth() / 2f) * (1 - f) + f * panX,
                (focusY - getHeight() / 2f) * (1 - f) + f * panY);
    }

    /** Keeps the zoomed picture covering the view: |pan| <= (zoom - 1) * half size. */
    private void setTransform(float newZoom, float newPanX, float newPanY) {
        float maxX = (newZoom - 1f) * getWidth() / 2f;
        float maxY = (newZoom - 1f) * getHeight() / 2f;
        zoom = newZoom;
        panX = Math.max(-maxX, Math.min(maxX, newPanX));
        panY = Math.max(-maxY, Math.min(maxY, newPanY));
        invalidate();
    }

    private void animateTo(float toZoom, float toPanX, float toPanY) {
        if (animator != null) animator.cancel();
        final float fromZoom = zoom, fromPanX = panX, fromPanY = panY;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            setTransform(fromZoom + (toZoom - fromZoom) * t, fromPanX + (toPanX - fromPanX) * t,
                    fromPanY + (toPanY - fromPanY) * t);
        });
        animator.start();
    }
}
