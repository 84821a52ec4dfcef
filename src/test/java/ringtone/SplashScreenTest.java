/*
 * Checks the offline splash path: with no active network, SplashScreen shows its text view. After
 * at least one second and less than five, it starts MainActivity and is finishing.
 */
package ringtone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void offlineSplashHandsOverToMainActivityAfterOneSecond() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null network info makes the connectivity manager report no connection, the case under
        // test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long started = System.currentTimeMillis();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertNotNull(splash.findViewById(R.id.mainTxt));

        Intent next;
        // Sleeping lets real time pass, and idling runs what the splash has posted to the main
        // looper by then. If no activity is ever started, this loop never ends.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        long waited = System.currentTimeMillis() - started;
        // The time is measured from before setup, so the one-second floor holds; five seconds
        // leaves slack for a slow host.
        assertTrue("waited " + waited, waited >= 1000 && waited < 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
