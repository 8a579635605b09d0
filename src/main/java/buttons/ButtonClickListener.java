/*
 * Click handler that launches an ACTION_VIEW intent for the URL in SettingsStore.communityUrl,
 * started through the owning fragment.
 */
package buttons;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings.SettingsStore;

/** The information page's community button (kind 6, the only one built): opens the link in the browser. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public ButtonClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The URL is read at click time, so a later change to SettingsStore.communityUrl is picked
        // up by the next click.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsStore.communityUrl)));
    }
}
