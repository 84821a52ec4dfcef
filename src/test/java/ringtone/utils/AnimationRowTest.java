/*
 * Robolectric tests of AnimationRow's static helpers on a plain View that is 40 px high and fills
 * the width. They check that expand shows and grows a gone view, and that both slide animations
 * leave the view visible and in place.
 */
package ringtone.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationRowTest {
    View view;

    @Before
    public void attach() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        view = new View(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        // Idling lets the view be measured and laid out before an animation reads its size.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void expandShowsAGoneViewAndGrowsIt() {
        view.setVisibility(View.GONE);
        AnimationRow.expand(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Right after expand the height is 1. Within 400 ms of looper time the animation finishes
        // at WRAP_CONTENT.
        assertEquals(1, view.getLayoutParams().height);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
    }

    @Test
    public void slidesRunOnTheNextLayoutAndLeaveTheViewVisible() {
        AnimationRow.animateViewFromBottomToTop(view);
        // The slides start on the next layout pass, so the test requests one.
        view.requestLayout();
        // After 20 ms the slide has started and the view is visible.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(View.VISIBLE, view.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // After a further 300 ms the upward slide has ended with translationY back at 0.
        assertEquals(0f, view.getTranslationY(), 0f);

        AnimationRow.animateViewFromTopToBottom(view);
        view.requestLayout();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, view.getVisibility());
        // The downward slide also ends at translationY 0 and leaves the view visible rather than
        // hiding it.
        assertEquals(0f, view.getTranslationY(), 0f);
    }
}
