// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment), under the shrunk member names the app calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    // Set by FragmentContainerView before t() runs.
    FragmentActivity activity;

    /** onCreateView. */
    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated: runs right after t() with its view, once the view is in the container. */
    public void E(View view) {
    }

    /** getActivity. */
    public final FragmentActivity g() {
        return activity;
    }

    /** requireActivity. */
    public final FragmentActivity H() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** requireContext. */
    public final Context I() {
        return H();
    }

    /** getContext. */
    public final Context i() {
        return activity;
    }

    /** startActivity. */
    public final void N(Intent intent) {
        startActivity(intent);
    }

    public final void startActivity(Intent intent) {
        H().startActivity(intent);
    }
}
