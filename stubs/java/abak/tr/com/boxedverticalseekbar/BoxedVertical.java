// Stand-in for BoxedVertical of the boxedverticalseekbar library (JitPack, not served).
// A small working replacement: a vertical bar from 0 to max that the user drags; it draws the
// filled part and reports changes to the app's BrightnessListener. Only the members the app calls.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.controls.BrightnessListener;

public class BoxedVertical extends View {
    private final Paint fill = new Paint();
    /**
     * max is fixed at 100 and attrs reach only View, so the library's layout attributes, such as
     * its maximum, have no effect here.
     */
    private final int max = 100;
    private int value = 50;
    private BrightnessListener listener;

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFFFFFFFF);
        setBackgroundColor(0x80000000);
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    public void setOnBoxedPointsChangeListener(BrightnessListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getHeight() - getHeight() * value / (float) max;
        canvas.drawRect(0, top, getWidth(), getHeight(), fill);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTracking();
        }
        if (getHeight() > 0) {
            setValue(Math.round(max * (getHeight() - event.getY()) / getHeight()));
        }
        if (listener != null) {
            listener.onValueChanged(this);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onStopTracking();
            }
        }
        return true;
    }
}
