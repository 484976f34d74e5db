/*
 * Makes a text span use a given Typeface object instead of resolving a font family by name. Both
 * the drawing pass and the measuring pass go through the same helper, which sets that typeface on
 * the paint.
 */
package com.minotix.dddedo.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Aplica una tipografia propia (no una familia del sistema) al texto que cubre.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface tipografia;

    public CustomTypefaceSpan(String family, Typeface tipografia) {
        super(family);
        this.tipografia = tipografia;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        aplicar(ds);
    }

    /**
     * Measuring must use the same typeface as drawing. Otherwise line widths would be computed
     * with a different font than the one painted.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        aplicar(paint);
    }

    private void aplicar(Paint paint) {
        paint.setTypeface(tipografia);
    }
}
