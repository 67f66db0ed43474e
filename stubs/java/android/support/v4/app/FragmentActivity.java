// Stand-in for the old Android support library's FragmentActivity (not served from Maven Central):
// Glide 3.7.0 names it in its RequestManager overloads and instanceof checks; this app uses AndroidX.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
