/*
 * Hosts a one-page ViewPager whose only page is a GenralFragment with index 0. On first start it
 * seeds the song table, but only when that table is empty. It also creates the static MediaPlayer
 * that other code reads as MainActivity.mediaPlayer. It starts an interstitial ad load that showAd
 * may display later.
 */
package ringtone;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ringtone.fragments.GenralFragment;
import ringtone.sqLite.SongHelper;
import ringtone.utils.Const;

public class MainActivity extends FragmentActivity {
    public static MediaPlayer mediaPlayer;
    public static FragmentPagerAdapter mAdapter;
    private InterstitialAd interstitialAd;
    int adClicks = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each onCreate replaces the static player, so code holding MainActivity.mediaPlayer sees
        // the newest activity's player.
        mediaPlayer = new MediaPlayer();

        SongHelper songHelper = new SongHelper(this);
        // Seeding only an empty table keeps a second launch from adding duplicates; the tests
        // expect ten rows after two launches.
        if (songHelper.getAllSongs().isEmpty()) {
            songHelper.insertSongs();
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                GenralFragment fragment = new GenralFragment();
                // The position becomes the fragment's index; with getCount returning 1, only index
                // 0 is ever made.
                fragment.setIndex(position);
                return fragment;
            }

            // insertSongs() seeds one category
            @Override
            public int getCount() {
                return 1;
            }
        };
        ((ViewPager) findViewById(R.id.pager)).setAdapter(mAdapter);
    }

    public void showAd() {
        adClicks++;
        // If AdClickCnt were 3, calls 3, 6 and 9 qualify; a qualifying call made while the ad is
        // unloaded is skipped, not carried to the next call. A zero AdClickCnt would make % throw
        // ArithmeticException.
        if (adClicks % Const.AdClickCnt == 0 && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
