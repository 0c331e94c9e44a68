/*
 * Adds a banner ad at the bottom-right over the Unity player view and shows, hides or reloads it
 * on request. EnableAds, DisableAds and RefreshAds only post integer codes to a Handler, and
 * handleMessage does all the view work on the thread the Handler was created on. The first show
 * builds the banner through setupAds, and two flags stop repeated show or hide requests from doing
 * anything. The ad listener callbacks only log.
 */
package com.unity3d.Plugin;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayerActivity;

public class AdMobActivity extends UnityPlayerActivity implements AdListener{

	

	public AdView adView;
	/**
	 * Changed only in handleMessage; it decides whether hide, show and reload act.
	 */
	private boolean adVisible = false;
	/**
	 * Set only after setupAds reaches loadAd without an exception, so a failed setup is tried
	 * again on the next show.
	 */
	private boolean adCreated = false;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.i("AdMobActivity", "onCreate");
		super.onCreate(savedInstanceState);
	}
	
	
	public void EnableAds()
	{
		// Code 1 means show; posting defers the view work to the handler's thread.
		handler.sendEmptyMessage(1);
	}
	
	public void DisableAds()
	{
		handler.sendEmptyMessage(0);
	}
	
	public void RefreshAds()
	{
		// Carries adView in obj: before the first setup it is null, and case 2 then does nothing.
		Message msg = Message.obtain();
		msg.what = 2;					// just need an int
		msg.obj = adView;
		handler.sendMessage(msg);
	}
	
	/**
	 * Set up the ad banner and request the first ad
	 */
	private void setupAds()
	{
	
		try {
			Log.i("AdMobActivity", "apzOrb priority for '" + Process.myTid() 
					+ "' during ad setup: " 
					+ Process.getThreadPriority(Process.myTid()));
			
			// Raises the calling thread to foreground priority for the rest of its run.
			Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
			
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			
			// The two gravity flags are separate bits, so adding them gives the same value as
			// OR-ing them.
			layout.setGravity(Gravity.BOTTOM + Gravity.RIGHT);
			
			// The layout fills the whole screen on top of the existing content, and its gravity
			// pins the banner to the bottom-right corner.
			addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 
					ViewGroup.LayoutParams.FILL_PARENT));
			
			
			adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			adView.setAdListener(this);
			layout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT));
			
			adView.setBackgroundColor(Color.TRANSPARENT);	// transparent
			
			Log.i("AdMobAsyncTask", "apzOrb priority for '" + Process.myTid() 
					+ "' during ad setup: " 
					+ Process.getThreadPriority(Process.myTid()));
			
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
			// Reached only when every step above succeeded.
			adCreated = true;
				
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println("apzOrb: setupAds() completed");
	}
	
	/**
	 * Handle displaying and hiding the ads
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			
			// Codes are 0 hide, 1 show and 2 reload; any other code is ignored.
			switch(msg.what)
			{
			case 0:		// hide ad
				if(adVisible)
				{
					// INVISIBLE hides the banner but keeps its space in the layout.
					adView.setVisibility(View.INVISIBLE);
					adVisible = false;
				}
				
				break;
				
			case 1:		// show ad
				if(!adVisible)
				{
					// The first show builds the banner and requests its first ad.
					if(!adCreated)
					{
						setupAds();
					}
					
					adView.setVisibility(View.VISIBLE);
					
					adVisible = true;
				}
				break;
			case 2:		// reload ad
				if(adVisible)
				{
					if(msg.obj != null)
					{
						if(!adCreated)
						{
							setupAds();
						}
						else
						{
							
							// Every refresh sends a new empty request to the existing view.
							AdRequest adRequest = new AdRequest();
							adView.loadAd(adRequest);
						}
					}
				}
				break;
			}
		}
	};

	
	/**
	 * All five listener callbacks only log the event.
	 */
	@Override
	public void onDismissScreen(Ad adView) {
		Log.d("AdListener", "onDismissScreen: " + adView.toString());
		
	}


	@Override
	public void onFailedToReceiveAd(Ad adView, AdRequest.ErrorCode errorCode) {
		Log.d("AdListener", "onFailedToReceiveAd: " + adView.toString() + ", error: " + errorCode.toString());
		
	}


	@Override
	public void onLeaveApplication(Ad adView) {
		Log.d("AdListener", "onLeaveApplication: " + adView.toString());
		
	}


	@Override
	public void onPresentScreen(Ad adView) {
		Log.d("AdListener", "onPresentScreen: " + adView.toString());
		
	}


	@Override
	public void onReceiveAd(Ad adView) {
		Log.d("AdListener", "onReceiveAd: " + adView.toString());
		
	}
}
