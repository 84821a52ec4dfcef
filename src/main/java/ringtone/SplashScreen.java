/*
 * Shows a splash layout while an interstitial ad loads, then either shows the ad or moves on to
 * MainActivity. onCreate starts the ad request and a LoadThread; the thread waits 5 seconds when a
 * network is connected and 1 second otherwise, then posts SubThread to the UI thread. SubThread
 * shows the ad if it has loaded, and otherwise finishes the splash and starts MainActivity at
 * once. When the ad is closed, its listener does the same finish-and-start step.
 */
package ringtone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {
	private InterstitialAd interstitialAd;
	TextView mainTxt;
	AdRequest adRequest ;

	public static boolean isNetworkAvailable(Context context) {
		final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network means no connection at all, so both checks are needed before
		// reporting the network as available.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onBackPressed() {

		finish();
		// finish() alone would only close this screen; System.exit then ends the whole process.
		System.exit(0);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		mainTxt = (TextView) findViewById(R.id.mainTxt);
		interstitialAd = new InterstitialAd(SplashScreen.this);
		interstitialAd.setAdUnitId(getString(R.string.full));

		adRequest  = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		new LoadThread().start();
	}

	class LoadThread extends Thread {
		@Override
		public void run() {
			try {
				if (isNetworkAvailable(getApplicationContext())){
					// The longer wait when online gives the interstitial time to finish loading
					// before SubThread checks it.
					sleep(5000);
				}
				else{
					sleep(1000);
				}

			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				// Running this in finally means the app still moves on to the ad or MainActivity
				// even if the sleep is interrupted.
				runOnUiThread(new SubThread());
			}
		}

		/**
		 * Runs on the UI thread because showing the ad and starting an activity must happen there.
		 */
		class SubThread implements Runnable {
			public void run() {
				
				
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
			        finish();
				    Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
			        startActivity(mainIntent);
				}
				// The listener repeats the finish-and-start step once the user dismisses the shown
				// ad.
				interstitialAd.setAdListener(new AdListener() {
	                  

	                    public void onAdClosed() {
				        finish();
				        Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
				        startActivity(mainIntent);
					}
				});
			}
		};
	}
}
