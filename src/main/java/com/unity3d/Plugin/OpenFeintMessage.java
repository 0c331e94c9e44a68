/*
 * Immutable holder that groups an activity, its OpenFeint settings and an orientation value so
 * they can be passed as one object.
 */
package com.unity3d.Plugin;

import android.app.Activity;

import com.openfeint.api.OpenFeintSettings;

public class OpenFeintMessage {
	
	public final Activity currentActivity;
	public final OpenFeintSettings settings;
	public final int orientation;
	
	public OpenFeintMessage(Activity currentActivity, OpenFeintSettings settings, int orientation)
	{
		this.currentActivity = currentActivity;
		this.settings = settings;
		this.orientation = orientation;
	}
	
}
