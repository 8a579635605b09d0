/*
 * Click listener that moves the given NavController to one launcher page chosen by kind. Kind 0
 * opens the information page, 1 the servers page, 2 the settings page, and any other value the
 * favorite servers page.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import ro.calvario.game.R;
import ro.calvario.launcher.MainActivity;
import ro.calvario.launcher.ui.fragment.ServersPageFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final NavController navigator;

    public NavigationClickListener(NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        NavController navigator = this.navigator;
        // Every branch passes an empty bundle and identical NavOptions, so only the destination
        // id differs between kinds.
        switch (kind) {
            case 0: {
                navigator.navigate(R.id.information_page_fragment, Bundle.EMPTY, new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                return;
            }
            case 1: {
                navigator.navigate(R.id.servers_page_fragment, Bundle.EMPTY, new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                return;
            }
            case 2: {
                navigator.navigate(R.id.settings_page_fragment, Bundle.EMPTY, new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                return;
            }
            // Any kind other than 0, 1 or 2, negative values included, lands on the favorites page
            // rather than failing.
            default: {
                navigator.navigate(R.id.favorite_servers_fragment, Bundle.EMPTY, new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                return;
            }
        }
    }
}
