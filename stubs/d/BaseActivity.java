// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): a FragmentActivity.
package d;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
