/*
 * Base for strict-mode errors: it carries the exception message and keeps the fragment that raised
 * it in c.
 */
package androidx.fragment.app.strictmode;

import androidx.fragment.app.Fragment;

/**
 * Unchecked, so it can be thrown without being declared.
 */
public abstract class Violation extends RuntimeException {

    public final Fragment c;

    public Violation(Fragment fragment, String message) {
        super(message);
        // Keeps the fragment that caused the error so handlers can read it.
        c = fragment;
    }

}
