/*
 * Builds the strict-mode error raised when a fragment goes into an unsuitable container. It either
 * words the message from the container-check type or takes one ready-made, and passes it with the
 * fragment to Violation.
 */
package androidx.fragment.app.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerViolation extends Violation {

    public FragmentContainerViolation(Fragment fragment, ViewGroup container, int type) {
        // The message is built by a static helper because nothing else can run before the super
        // call.
        super(fragment, createMessage(fragment, container, type));
    }

    /**
     * Takes a ready-made message when no container type applies.
     */
    public FragmentContainerViolation(Fragment fragment, String message) {
        super(fragment, message);
    }

    // Type 1 reports an unsuitable container, any other type a <fragment> tag usage
    private static String createMessage(Fragment fragment, ViewGroup container, int type) {
        // Type 0 and every other value besides 1 get the <fragment> tag message.
        if (type != 1) {
            // Both messages use the toString of the fragment and the container, so a null
            // container prints as "null" instead of throwing.
            return "Attempting to use <fragment> tag to add fragment "
                    + fragment + " to container " + container;
        } else {
            return "Attempting to add fragment "
                    + fragment + " to container " + container
                    + " which is not a FragmentContainerView";
        }
    }

}
