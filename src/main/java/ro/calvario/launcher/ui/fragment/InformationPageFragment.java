/*
 * Inflates the information page and attaches a ButtonClickListener, built with this fragment and
 * selector 6, to its one action button.
 */
package ro.calvario.launcher.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import buttons.ButtonClickListener;

import ro.calvario.game.R;

public class InformationPageFragment extends Fragment {
    public static final int NONE = 0;
    @Override
    public final View onCreateView(LayoutInflater factory, ViewGroup container, Bundle savedInstanceState) {
        View view = factory.inflate(R.layout.fragment_information_page, container, false);
        // If the layout lacks this id, findViewById returns null and the next call throws
        // NullPointerException.
        MaterialButton discordActionButton = (MaterialButton) view.findViewById(R.id.discord_button);
        discordActionButton.setOnClickListener(new ButtonClickListener(this, 6));
        return view;
    }
}
