/*
 * Gives a TextView whose three constructors each set the Helvetica Neue Light typeface loaded from
 * assets, so the font applies whether the view is built in code or inflated from a layout.
 */
package com.minotix.dddedo.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextHelvetica extends TextView {
    Utils utils = new Utils();
    public TextHelvetica(Context context) {
        super(context);
        // Each construction goes through Tipografia, which loads the font file again, so every
        // instance gets its own Typeface.
        setTypeface(Tipografia.HelveticaNeueLight(context));
    }

    public TextHelvetica(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Tipografia.HelveticaNeueLight(context));
    }

    public TextHelvetica(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Tipografia.HelveticaNeueLight(context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
