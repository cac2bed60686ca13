/*
 * Splash screen that loads an interstitial ad and then opens MainActivity. After two seconds, or
 * when startMethod runs, the ad is shown if it has loaded; otherwise MainActivity opens directly.
 * Closing the ad requests a new one and then opens MainActivity.
 */
package com.cydevex.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StartPageActivity extends Activity {

	private Button startButton;
	/**
	 * Created on the main thread, so the delayed runnable runs there and may touch startButton.
	 */
	private Handler mHandler = new Handler();	
	InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_page);

		startButton = (Button) findViewById(R.id.startButton);
		startButton.setText(getText(R.string.loading_text));
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
		
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Requests the next ad first, then opens MainActivity; this activity is not
				// finished, so it stays in the back stack.
				requestNewInterstitial();
				gotoMainMethod();
				}
			});
		
		requestNewInterstitial();
		
		mHandler.postDelayed(new Runnable(){
			
			@Override
			public void run() {
				if(mInterstitialAd.isLoaded())
					mInterstitialAd.show();
				else
					gotoMainMethod();
				
				// The label switches from the loading text to the start text once the timer fires.
				startButton.setText(getString(R.string.start_text));
			}
			
		}, 2000);
		
	}
	
	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		mInterstitialAd.loadAd(adRequest);
	}
	
	public void startMethod(View view){
		// The two-second timer no longer opens the next screen a second time.
		mHandler.removeCallbacksAndMessages(null);
		startButton.setText(getString(R.string.start_text));
		if(mInterstitialAd.isLoaded())
			mInterstitialAd.show();
		else
			gotoMainMethod();
	}
	
	@Override
	protected void onDestroy() {
		// Leaving the splash before two seconds drops the timer, which holds this activity.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void gotoMainMethod(){
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
	
}
