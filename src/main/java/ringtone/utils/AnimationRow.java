/*
 * Static helpers that animate a view onto the screen. expand grows the view's height from 1 pixel
 * to its measured height over 300 ms. The two slide methods wait for the next layout pass, then
 * move the view a quarter of its height into place over 200 ms.
 */
package ringtone.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationRow {

    public static void expand(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height to grow towards is read here, before the height is forced down to 1.
        final int targetHeight = view.getMeasuredHeight();
        // Start from a height of 1 and grow towards the measured height
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height scales with progress, e.g. a target of 200 at time 0.5 gives 100; at time
                // 1 it switches to WRAP_CONTENT so the view can later resize with its content.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the animation framework that the view's bounds change on
                // every frame.
                return true;
            }
        };

        a.setDuration(300);
        view.startAnimation(a);
    }

    public static void animateViewFromBottomToTop(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        // Removed at once so it runs a single time, since global layout fires
                        // again on each later layout, including ones this code causes; the removal
                        // call needs API 16, hence the TargetApi mark.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Height is only known once layout is done, e.g. a 400 px tall view gives
                        // an offset of 100.
                        final int TRANSLATION_Y = view.getHeight() / 4;

                        // Starts the offset above its place and moves down by the same amount back
                        // to 0; it stays GONE until the animation starts.
                        view.setTranslationY(-TRANSLATION_Y);
                        view.setVisibility(View.GONE);
                        view.animate().translationYBy(TRANSLATION_Y).setDuration(200).setStartDelay(0)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        view.setVisibility(View.VISIBLE);
                                    }
                                }).start();
                    }
                });
    }

    public static void animateViewFromTopToBottom(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        final int TRANSLATION_Y = view.getHeight() / 4;

                        // Mirror of the slide above: starts the offset below its place and moves
                        // up back to 0.
                        view.setTranslationY(TRANSLATION_Y);
                        view.setVisibility(View.GONE);
                        view.animate().translationYBy(-TRANSLATION_Y)
                                .setDuration(200)
                                .setStartDelay(0)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        view.setVisibility(View.VISIBLE);
                                    }
                                }).start();
                    }
                });
    }
}
