/*
 * Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget 2.x), which no registry serves: a bar
 * from 0 to 100 whose single thumb follows the finger and reports the range [0, value] to the
 * listener, with the value drawn in the indicator's decimal format.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    private final Paint pintura = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private DecimalFormat formato = new DecimalFormat("0");
    private float valor;

    /**
     * Only View's own attributes reach super; the bar's layout attributes (range, mode) go unread,
     * so it stays single-thumb over 0 to 100, whereas the library reads them from the layout.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pintura.setTextSize(32);
        setMinimumHeight(64);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        formato = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int ancho = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        valor = Math.max(0, Math.min(100, (event.getX() - getPaddingLeft()) * 100f / ancho));
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) listener.onStartTrackingTouch(this, false);
            listener.onRangeChanged(this, 0, valor, true);
            if (event.getAction() == MotionEvent.ACTION_UP) listener.onStopTrackingTouch(this, false);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * valor / 100f;
        pintura.setColor(Color.LTGRAY);
        canvas.drawRect(getPaddingLeft(), y - 4, getWidth() - getPaddingRight(), y + 4, pintura);
        pintura.setColor(Color.rgb(0, 120, 200));
        canvas.drawCircle(x, y, 16, pintura);
        canvas.drawText(formato.format(valor), x, y - 20, pintura);
    }
}
