package com.dordetor.library.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An indeterminate progress wheel: a faint rim with an arc that turns around it. The wheel spins
 * from the moment it is created (several screens only ever stop it); stopSpinning() halts it and
 * spin() starts it again. It is drawn in the theme's accent colour.
 */
public class ProgressWheel extends View {

    /** Default diameter when the layout gives no exact size: 48dp. */
    private static final int DEFAULT_SIZE_DP = 48;
    private static final int BAR_WIDTH_DP = 4;
    /** Length of the turning arc. */
    private static final float ARC_SWEEP = 270f;
    /** Speed of the arc: 230 degrees per second. */
    private static final float DEGREES_PER_SECOND = 230f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    private boolean spinning = true;
    private float angle = 0f;
    private long lastFrameTime = -1;

    public ProgressWheel(Context context) {
        super(context);
        init(context);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int barColor = 0xFF5588FF;
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)
                && typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            barColor = typedValue.data;
        }
        float barWidth = dp(BAR_WIDTH_DP);

        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);

        // The rim is the bar colour at a quarter of its alpha.
        rimPaint.setColor(Color.argb(Color.alpha(barColor) / 4, Color.red(barColor),
                Color.green(barColor), Color.blue(barColor)));
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Starts turning the arc (again) from where it stopped.
     */
    public void spin() {
        spinning = true;
        lastFrameTime = -1;
        invalidate();
    }

    /**
     * Stops the arc where it is; the wheel stays drawn until it is hidden.
     */
    public void stopSpinning() {
        spinning = false;
        lastFrameTime = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(DEFAULT_SIZE_DP);
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wheel is a circle centred in the content area, inset by the stroke width so the
        // stroke stays inside the view.
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        float diameter = Math.max(0, Math.min(contentW, contentH) - barPaint.getStrokeWidth());
        float left = getPaddingLeft() + (contentW - diameter) / 2f;
        float top = getPaddingTop() + (contentH - diameter) / 2f;
        circleBounds.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(circleBounds, rimPaint);

        if (spinning) {
            long now = SystemClock.uptimeMillis();
            if (lastFrameTime >= 0) {
                angle = (angle + (now - lastFrameTime) * DEGREES_PER_SECOND / 1000f) % 360f;
            }
            lastFrameTime = now;
        }
        canvas.drawArc(circleBounds, angle - 90, ARC_SWEEP, false, barPaint);

        // Keep turning while spinning and on screen; a hidden wheel is not drawn, so it stops
        // asking for frames by itself.
        if (spinning && isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Resume from the current angle instead of jumping by the time spent hidden.
            lastFrameTime = -1;
        }
    }
}
