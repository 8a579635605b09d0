/*
 * Swipe-to-refresh handler that casts its fragment by kind. Kind 7 delegates to the favourites
 * fragment; any other kind treats the fragment as the hosted list.
 */
package refresh;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ro.calvario.launcher.ui.fragment.FavoriteServersFragment;
import ro.calvario.launcher.ui.fragment.HostedServersFragment;

/** Pull to refresh of a server list: kind 7 the favourites, kind 8 the hosted list. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Fragment fragment;
    public final int kind;

    public RefreshListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (kind == 7) {
            ((FavoriteServersFragment) fragment).refreshServers();
            return;
        }
        HostedServersFragment hosted = (HostedServersFragment) fragment;
        // The spinner is switched on, then off, around loadServers. It stays visible only while
        // loadServers runs, and is hidden as soon as that call returns.
        hosted.refreshLayout.setRefreshing(true);
        hosted.adapter.loadServers();
        hosted.refreshLayout.setRefreshing(false);
    }
}
