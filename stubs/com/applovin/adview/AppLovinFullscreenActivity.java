// Stand-in for the activity the AppLovin SDK shows full-screen ads in.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
