// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment), with the members the app calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    // Set by FragmentContainerView before onCreateView runs.
    FragmentActivity activity;

    /**
     * Always null here; AndroidX inflates the layout id given to Fragment's constructor.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs right after onCreateView with its view, once the view is in the container. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Context getContext() {
        return activity;
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
