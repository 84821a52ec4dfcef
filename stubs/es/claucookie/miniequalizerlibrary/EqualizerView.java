// Stand-in for the mini equalizer library (no registry here serves it): three bars that rise and
// fall while animateBars() runs, until stopBars().
package es.claucookie.miniequalizerlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {
    private final Paint paint = new Paint();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0.2f, 1f);

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the colour is always grey and the duration 400 ms, and attrs reach only
        // View; the library reads bar colour and duration from layout attributes.
        paint.setColor(Color.GRAY);
        animator.setDuration(400);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> invalidate());
    }

    public void animateBars() {
        animator.start();
    }

    public void stopBars() {
        animator.cancel();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float level = animator.isRunning() ? (Float) animator.getAnimatedValue() : 0.2f;
        float width = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            float height = getHeight() * (i == 1 ? 1.2f - level : level);
            canvas.drawRect(2 * i * width, getHeight() - height, (2 * i + 1) * width, getHeight(), paint);
        }
    }
}
