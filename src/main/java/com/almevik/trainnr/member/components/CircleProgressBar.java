/*
 * A custom Android view that draws a circular progress ring: a track arc, a filled progress arc
 * over it, a blurred glow circle with a knob at the progress end, and an optional centered number
 * with a percent sign. The constructor reads styled attributes, resolves colors with fixed
 * fallbacks, builds the paints and turns the initial value into an angle. onMeasure sets the
 * radius, arc bounds and knob position that onDraw reads, so it must run first. angleRadians is
 * the state kept across save and restore, and each setter rebuilds the text and knob before
 * redrawing.
 */
package com.almevik.trainnr.member.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


public class CircleProgressBar extends View {

    public Paint progressPaint;

    public Paint textPaint;

    public Paint knobPaint;

    public Paint glowPaint;

    public Paint trackPaint;

    public Rect textBounds;

    public int progressColor;

    public int trackColor;

    public int knobColor;

    public int glowColor;

    public int textColor;

    /**
     * Half the measured side; onDraw translates the canvas by it so all drawing is centered on the
     * origin.
     */
    public float radius;

    /**
     * Radius minus thickness; both the arc bounds and the knob's distance from the center use it,
     * so the knob sits on the arc.
     */
    public float innerRadius;

    public RectF arcBounds;

    public RectF innerBounds;

    /**
     * Knob angle in radians, shifted 270 degrees from currentAngle by degreesToRadians; it is the
     * only angle saved in instance state.
     */
    public float angleRadians;

    public int strokeWidth;

    /**
     * Knob x and y relative to the center; null until updateKnobPosition runs, which first happens
     * in onMeasure.
     */
    public float[] knobPosition;

    public float thickness;

    public String valueText;

    public boolean showText;

    public int maxValue;

    public int currentAngle;

    /**
     * Track arcs start at startAngle + 270 canvas degrees and span sweepAngle - startAngle, so
     * sweepAngle acts as the end angle of the ring.
     */
    public int startAngle;

    public int sweepAngle;

    public int initPosition;

    public int textSize;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        arcBounds = new RectF();
        currentAngle = 360;
        maxValue = 100;
        startAngle = 270;
        initPosition = -1;
        innerBounds = new RectF();
        showText = true;
        textBounds = new Rect();

        TypedArray arr = getContext().obtainStyledAttributes(attrs, com.almevik.trainnr.member.R.styleable.CircleProgressBar, 0, 0);

        // Indices are positions in the CircleProgressBar styleable array; the second argument is
        // the default used when the attribute is absent.
        strokeWidth = arr.getInteger(11, 16);
        thickness = arr.getDimension(5, 8f);
        maxValue = arr.getInteger(2, 100);
        String progressColorStr = arr.getString(10);
        String trackColorStr = arr.getString(12);
        String knobColorStr = arr.getString(3);
        String glowColorStr = arr.getString(4);
        String textColorStr = arr.getString(8);
        textSize = arr.getDimensionPixelSize(9, 25);
        initPosition = arr.getInteger(1, 0);
        startAngle = arr.getInteger(7, 0);
        sweepAngle = arr.getInteger(0, 360);
        showText = arr.getBoolean(6, true);

        // A value below startAngle is replaced by maxValue scaled by startAngle / (sweepAngle -
        // startAngle). Worked: start 90, sweep 360, max 100 gives 100 / (270 / 90) = 33.
        if (initPosition < startAngle) {
            initPosition = (int) ((float) maxValue / ((float) (sweepAngle - startAngle) / (float) startAngle));
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
        // color falls back to a fixed default; for the glow, absent and unparseable strings get
        // different defaults.
        if (progressColorStr != null) {
            try {
                progressColor = Color.parseColor(progressColorStr);
            } catch (IllegalArgumentException e) {
                progressColor = Color.DKGRAY;
            }
        } else {
            progressColor = Color.DKGRAY;
        }

        if (trackColorStr != null) {
            try {
                trackColor = Color.parseColor(trackColorStr);
            } catch (IllegalArgumentException e) {
                trackColor = Color.CYAN;
            }
        } else {
            trackColor = Color.CYAN;
        }

        if (knobColorStr != null) {
            try {
                knobColor = Color.parseColor(knobColorStr);
            } catch (IllegalArgumentException e) {
                knobColor = Color.CYAN;
            }
        } else {
            knobColor = Color.CYAN;
        }

        if (glowColorStr != null) {
            try {
                glowColor = Color.parseColor(glowColorStr);
            } catch (IllegalArgumentException e) {
                glowColor = Color.CYAN;
            }
        } else {
            glowColor = Color.DKGRAY;
        }

        if (textColorStr != null) {
            try {
                textColor = Color.parseColor(textColorStr);
            } catch (IllegalArgumentException e) {
                textColor = Color.CYAN;
            }
        } else {
            textColor = Color.CYAN;
        }

        // All attribute reads are done before this, since the TypedArray must not be used after
        // recycle.
        arr.recycle();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setShader(null);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(Color.CYAN);
        backPaint.setAlpha(204);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(glowColor);

        // The blur softens the circle drawn under the knob so it shows as a glow around it.
        glowPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));
        glowPaint.setStrokeWidth(thickness + 20);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.LINEAR_TEXT_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);

        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobPaint.setStrokeWidth(thickness);
        knobPaint.setColor(knobColor);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);

        double initPositionInAngle;
        // Converts the value into degrees offset by 90. Worked: max 100, init 25 gives 90 + 360 /
        // 4 = 180, so currentAngle is 90. An init of 0 gives currentAngle 0; max or above is
        // clamped to sweepAngle.
        if (initPosition == 0) {
            initPositionInAngle = 90;
        } else {
            initPositionInAngle = 90 + (360 / ((double) maxValue / initPosition));
        }

        currentAngle = (int) initPositionInAngle - 90;

        // Caps the progress so the arc and knob never pass the track's end.
        if (currentAngle > sweepAngle) {
            currentAngle = sweepAngle;
        }
        angleRadians = degreesToRadians(currentAngle > sweepAngle ? sweepAngle : currentAngle);
        setTextFromAngle(valueFromAngle(currentAngle));
        invalidate();
    }

    /**
     * valueText is both the displayed number and the source getValue parses back.
     */
    private void setTextFromAngle(int value) {
        valueText = String.valueOf(value);
    }

    /**
     * Maps an angle linearly across the arc. Worked: start 0, sweep 360, max 100, angle 90 gives
     * divisor 360 / 90 = 4 and value 25. At angle equal to startAngle the float divisor is
     * infinite, so the value is 0.
     */
    public final int valueFromAngle(float angle) {

        float divisor = (float) (sweepAngle - startAngle) / (angle - startAngle);

        int value = (int) ((float) maxValue / divisor);

        return value;
    }

    /**
     * Polar to Cartesian on the inner radius; the canvas y axis points down, so rising angles move
     * clockwise, the same way drawArc sweeps.
     */
    public final void updateKnobPosition () {
        knobPosition = new float[] {
                                (float) (Math.cos(angleRadians) * innerRadius),
                                (float) (Math.sin(angleRadians) * innerRadius),
                        };
    }

    /**
     * The 270 offset puts 0 at the top. Worked: 0 gives 3π/2, where cos is 0 and sin is -1, the
     * top; 90 gives 2π, the 3 o'clock point.
     */
    public final float degreesToRadians(int degrees) {
        return (float) ((Math.PI * 2 * (degrees + 270)) / 360);
    }

    /**
     * Inverse of degreesToRadians within one turn. Worked: 3π/2 gives ratio 0.75, 270 - 270 = 0; 0
     * radians gives -270, wrapped to 90. A negative ratio is first lifted by one full turn.
     */
    public final int radiansToDegrees(float radians) {
        float ratio = (float) (radians / (Math.PI * 2));
        if (ratio < 0) {
            ratio += 1.0;
        }
        int degrees = (int) (ratio * 360 - 270);
        return degrees < 0 ? degrees + 360: degrees;

    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Returns the last value given to setTextFromAngle rather than computing one from the angle.
     */
    public int getValue() {
        return Integer.valueOf(valueText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.translate(radius, radius);

        // Draw order sets the layering: track, then progress over it, then glow, then knob on top.
        canvas.drawArc(arcBounds, startAngle + 270, sweepAngle - startAngle, false, trackPaint);
        canvas.drawArc(arcBounds, startAngle + 270, currentAngle > sweepAngle ? sweepAngle - startAngle : currentAngle - startAngle, false, progressPaint);
        // The glow radius is thickness and the knob's is thickness / 2.5, so with thickness 8 a
        // 3.2 knob sits inside an 8 glow.
        canvas.drawCircle(knobPosition[0], knobPosition[1], (float) thickness, glowPaint);
        canvas.drawCircle(knobPosition[0], knobPosition[1], (float) (thickness / 2.5), knobPaint);
        textPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
        if (showText) {
            // Centering uses the width of the number alone, without the percent sign; y is the
            // baseline, so half the text height is added to center it vertically.
            canvas.drawText(valueText + "%", arcBounds.centerX() - (textPaint.measureText(valueText) / 2), arcBounds.centerY() + (textBounds.height() / 2), textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The view is made square at the smaller of the two measured sizes.
        int min = Math.min(width, height);

        setMeasuredDimension(min, min);

        radius = 0.5f * min;
        // Worked: a 200 px view with thickness 8 gives radius 100, innerRadius 92 and arc bounds
        // from -92 to 92.
        innerRadius = radius - thickness;
        arcBounds.set(-innerRadius, -innerRadius, innerRadius, innerRadius);
        innerBounds.set(-innerRadius / 2, -innerRadius / 2, innerRadius / 2, innerRadius / 2);

        updateKnobPosition();
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // The cast expects the Bundle built by onSaveInstanceState.
        Bundle bundle = (Bundle) parcelable;

        Parcelable parent = bundle.getParcelable("parent");
        super.onRestoreInstanceState(parent);

        angleRadians = bundle.getFloat("angle");
        // currentAngle is not saved; it is derived from the restored radians.
        currentAngle = radiansToDegrees(angleRadians);

        setTextFromAngle(valueFromAngle(currentAngle));
        updateKnobPosition();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parent = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        // The View's own state is nested under "parent" so super can restore it.
        bundle.putParcelable("parent", parent);
        bundle.putFloat("angle", angleRadians);

        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture, but the event changes nothing.
        return true;
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // The value is shown as text and turned into degrees of a full turn, as the constructor
        // does. Worked: max 100, 25 shows "25" and puts the knob at 3 o'clock.
        setTextFromAngle(initPosition);
        angleRadians = degreesToRadians((int) (360.0 * this.initPosition / maxValue));
        // currentAngle is derived back from the radians so both fields agree.
        currentAngle = radiansToDegrees(angleRadians);
        updateKnobPosition();
        invalidate();
    }

    /**
     * The angle stays, so the knob does not move and the number scales. Worked: angle 90, start 0,
     * sweep 360, new max 200 shows 50.
     */
    public void setMax(int newMax) {
        maxValue = newMax;
        setTextFromAngle(valueFromAngle(currentAngle));
        updateKnobPosition();
        invalidate();
    }

    public void setValue(float value) {
        // The ends snap exactly: 0 goes to startAngle and maxValue to sweepAngle.
        if (value == 0) {
            currentAngle = startAngle;
        } else if (value == maxValue) {
            currentAngle = sweepAngle;
        } else {
            int sweep = radiansToDegrees((float) ((value / maxValue) * 360.0));
            currentAngle = (int) degreesToRadians(sweep) + 1;
        }
            angleRadians = degreesToRadians(currentAngle);
            setTextFromAngle(valueFromAngle(currentAngle));
            updateKnobPosition();
            invalidate();
    }

    public interface SeekBarChangeListener {
    }

}
