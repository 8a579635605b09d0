/*
 * Filters a server list when the keyboard's search action fires on the search field. Mode 0 casts
 * the fragment to FavoriteServersFragment and any other mode casts it to HostedServersFragment.
 * Both paths build a new list from that fragment's servers, hand it to the fragment's
 * ServerListAdapter and refresh the view. Other editor actions return false and leave the list
 * unchanged.
 */
package app.listeners;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import app.serverlist.ServerListAdapter;
import app.settings.ServerEntry;

import java.util.ArrayList;
import java.util.Objects;

import ro.calvario.launcher.ui.fragment.FavoriteServersFragment;
import ro.calvario.launcher.ui.fragment.HostedServersFragment;

public final class SearchFilterListener implements TextView.OnEditorActionListener {
    /**
     * Picks the fragment type. It must match the fragment passed in, or the cast in onEditorAction
     * throws ClassCastException.
     */
    public final int mode;
    public final Fragment fragment;
    public final TextInputEditText searchInput;

    public SearchFilterListener(Fragment fragment, TextInputEditText searchInput, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.searchInput = searchInput;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            default:
                HostedServersFragment hostedServersFragment = (HostedServersFragment) this.fragment;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Editable text = this.searchInput.getText();
                    // getText can return null, and requireNonNull turns that into a
                    // NullPointerException here instead of a failure in toString.
                    Objects.requireNonNull(text);
                    String query = text.toString();
                    // Results go into a fresh list, so the fragment's own servers list is never
                    // modified. An empty query therefore shows every entry.
                    ArrayList<ServerEntry> results = new ArrayList<>();
                    if (query.isEmpty()) {
                        results.addAll(hostedServersFragment.servers);
                    } else {
                        // keep entries whose name or host contains the query, ignoring case
                        String lowerQuery = query.toLowerCase();
                        for (ServerEntry entry : (ArrayList<ServerEntry>) hostedServersFragment.servers) {
                            // An entry is skipped only when neither its name nor its host contains
                            // the query. For example, the query SERV becomes serv and keeps an
                            // entry named Test Server whatever its host.
                            if (!entry.name.toLowerCase().contains(lowerQuery) && !entry.host.toLowerCase().contains(lowerQuery)) {
                                continue;
                            }
                            results.add(entry);
                        }
                    }
                    ServerListAdapter adapter = hostedServersFragment.adapter;
                    // Replacing adapter.servers, not editing it, keeps the fragment's full list
                    // for the next search. notifyDataSetChanged then redraws all rows.
                    adapter.servers = results;
                    adapter.notifyDataSetChanged();
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            case 0:
                // Same steps as the default branch, run against the favourites fragment, its
                // servers and its adapter.
                FavoriteServersFragment favoriteServersFragment = (FavoriteServersFragment) this.fragment;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Editable text = this.searchInput.getText();
                    Objects.requireNonNull(text);
                    String query = text.toString();
                    ArrayList<ServerEntry> results = new ArrayList<>();
                    if (query.isEmpty()) {
                        results.addAll(favoriteServersFragment.servers);
                    } else {
                        // keep entries whose name or host contains the query, ignoring case
                        String lowerQuery = query.toLowerCase();
                        for (ServerEntry entry : (ArrayList<ServerEntry>) favoriteServersFragment.servers) {
                            if (!entry.name.toLowerCase().contains(lowerQuery) && !entry.host.toLowerCase().contains(lowerQuery)) {
                                continue;
                            }
                            results.add(entry);
                        }
                    }
                    ServerListAdapter adapter = favoriteServersFragment.adapter;
                    adapter.servers = results;
                    adapter.notifyDataSetChanged();
                    return true;
                }
                return false;
        }
    }
}
