package ringtone;

import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import ringtone.stubs.DeviceMediaStore;

/** What a device gives the app and Robolectric lacks: a decoder for the raw tones and a media store. */
final class Host {
    static void prepare() {
        // Every source reports 100 ms of audio and no preparation delay, so play starts at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }
}
