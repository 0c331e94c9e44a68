// Stand-in for the Unity engine's player activity, which loads the plug-in: a plain Activity.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
