package s0;

import androidx.fragment.app.Fragment;

/**
 * Unchecked, so it can be thrown without being declared.
 */
public abstract class e_2 extends RuntimeException {

    public final Fragment c;

    public e_2(Fragment fragment, String message) {
        super(message);
        // Keeps the fragment that caused the error so handlers can read it.
        c = fragment;
    }

}
