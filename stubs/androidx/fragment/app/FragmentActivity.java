// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): a plain Activity; its fragments are
// shown by FragmentContainerView.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Lacks AndroidX's getSupportFragmentManager.
 */
public class FragmentActivity extends Activity {
}
