// Stand-in for the old Android support library's Fragment (not served from Maven Central): Glide 3.7.0
// names it in its RequestManager overloads and instanceof checks; this app uses AndroidX fragments.
package android.support.v4.app;

public class Fragment {
}
