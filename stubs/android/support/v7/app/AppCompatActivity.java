// Stand-in for the support library's AppCompatActivity. com.android.support:appcompat-v7:28.0.0 is
// served, but the android.arch.lifecycle artifacts it depends on are not, so the real class can't
// load. Every member the activities call is android.app.Activity's.
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the real class with its support action bar.
 */
public class AppCompatActivity extends Activity {
}
