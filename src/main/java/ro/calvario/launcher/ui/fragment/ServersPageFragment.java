/*
 * Hosts a nested navigation area. onCreateView only inflates the page layout, and onViewCreated
 * then looks up the NavController of the inner nav host and binds a NavigationClickListener to the
 * favourite-servers button.
 */
package ro.calvario.launcher.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ro.calvario.game.R;


import app.callbacks.NavigationClickListener;

public class ServersPageFragment extends Fragment {
    public static final int NONE = 0;
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Needs the view inflated in onCreateView, since the nav host and button ids come from that layout.
        View navView = view.findViewById(R.id.servers_nav_host_fragment);

        // Navigation.findNavController throws IllegalStateException if navView has no
        // NavController set on it or on any of its ancestors.
        NavController nav = Navigation.findNavController(navView);
        ((Button) view.findViewById(R.id.favorite_servers)).setOnClickListener(new NavigationClickListener(nav, 3));
    }

    /**
     * Runs before onViewCreated. attachToRoot is false because the fragment manager attaches the
     * returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_servers_page, container, false);
    }
}
