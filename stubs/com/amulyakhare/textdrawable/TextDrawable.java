/*
 * Stand-in for the TextDrawable library (com.amulyakhare.textdrawable), which no reachable registry
 * serves. Only the members the app calls: a builder whose buildRound gives a filled circle of the
 * given colour with the text centred on it.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private TextDrawable(Builder config, String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = config.upperCase ? text.toUpperCase() : text;
        textPaint.setColor(config.textColor);
        textPaint.setTypeface(config.font);
        textPaint.setTextSize(config.fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    /** Holds both the build calls and the configuration between beginConfig and endConfig. */
    public static class Builder {
        /**
         * Unset, these stay 0, null and false, whereas the library defaults the text colour to
         * white and treats a font size of -1 as fitting the text to the bounds.
         */
        private int textColor;
        private Typeface font;
        private int fontSize;
        private boolean upperCase;

        public Builder beginConfig() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder toUpperCase() {
            upperCase = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
