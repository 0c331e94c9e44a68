/*
 * Builds an AdRequest marked with a test device on a background thread, then loads it into the
 * AdView given to the constructor once onPostExecute runs on the UI thread. If building the
 * request throws, the result stays null and no load happens.
 */
package com.unity3d.Plugin;

import android.os.AsyncTask;
import android.os.Process;
import android.util.Log;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdMobAsyncTask extends AsyncTask<Object, Integer, AdRequest> {
	
	private AdView adView;
	
	public AdMobAsyncTask(AdView view)
	{
		adView = view;
	}

	@Override
	protected AdRequest doInBackground(Object... objects) {
		AdRequest adRequest = null;
		try
		{
			Log.i("AdMobAsyncTask", "apzOrb priority for '" + Process.myTid() 
					+ "' during ad setup: " 
					+ Process.getThreadPriority(Process.myTid()));

			adRequest = new AdRequest();
			adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		Log.i("AdMobAsyncTask", "apzOrb: AdMobAsyncTask::doInBackground() completed");
		return adRequest;
	}
	
	@Override
    protected void onProgressUpdate(Integer... progress){
		Log.i("AdMobAsyncTask", "apzOrb: onProgressUpdate::onPostExecute() completed");
    }
	@Override
    protected void onPostExecute(AdRequest adRequest){
		Log.i("AdMobAsyncTask", "apzOrb: AdMobAsyncTask::onPostExecute() completed");
    	
		// Null only when doInBackground caught an exception.
		if(adRequest != null)
		{
			adView.loadAd(adRequest);
		}
    }
}
