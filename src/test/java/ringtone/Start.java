/*
 * Runs the app the way a launcher would. It resolves the package's launch intent, starts that
 * activity and polls until it starts another. It then launches that second activity and prints the
 * header title of each attached list row. It asserts nothing, and relies on Host.prepare for media
 * playback and the media store.
 */
package ringtone;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start in its host: launches the launcher activity, waits for the splash to hand over, prints the list. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host.prepare();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = launch(intent);
        // This waits with no limit, so it hangs if the first screen never starts another activity.
        while ((intent = shadowOf(screen).getNextStartedActivity()) == null) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        screen = launch(intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Only children currently attached are printed, which can be fewer than the adapter's item
        // count.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.header_title)).getText());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent is passed along so the activity receives it. A missing class throws
        // ClassNotFoundException, and a class that is not an Activity makes asSubclass throw
        // ClassCastException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
