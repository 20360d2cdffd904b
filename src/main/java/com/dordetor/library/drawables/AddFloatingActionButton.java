/*
 * Draws a plus over the parent button: onDraw lets the superclass paint first, then strokes two
 * crossed lines centred in the view with a white paint that init sets up once per instance.
 */
package com.dordetor.library.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round floating action button showing a white plus ("add").
 */
public class AddFloatingActionButton extends FloatingActionButton {

    private static final float PLUS_SIZE_DP = 14;
    private static final float PLUS_STROKE_DP = 2;

    private final Paint plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public AddFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called after super, since plusPaint is only created once the superclass constructor returns.
     */
    private void init() {
        plusPaint.setColor(Color.WHITE);
        plusPaint.setStyle(Paint.Style.STROKE);
        plusPaint.setStrokeWidth(dp(PLUS_STROKE_DP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Each arm spans half of dp(PLUS_SIZE_DP) either side of centre, so both lines have the
        // full plus length.
        float half = dp(PLUS_SIZE_DP) / 2f;
        canvas.drawLine(cx - half, cy, cx + half, cy, plusPaint);
        canvas.drawLine(cx, cy - half, cx, cy + half, plusPaint);
    }
}
