/*
 * Shows a searchable, pull-to-refresh vertical server list backed by a ServerListAdapter
 * constructed with false. onCreateView inflates the layout and wires the list, the search box, the
 * refresh gesture and a hidden add-server button, then calls refreshServers. That call needs
 * refreshLayout and adapter to be assigned already.
 */
package ro.calvario.launcher.ui.fragment;

import app.serverlist.ServerListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.SearchFilterListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import ro.calvario.game.R;
import ro.calvario.game.ui.widgets.ActionClickListener;
import refresh.RefreshListener;

public class FavoriteServersFragment extends Fragment {
    public static final int NONE = 0;
    public SwipeRefreshLayout refreshLayout;

    /**
     * The same list object is handed to the adapter, so both see one collection; it is recreated
     * empty on each onCreateView.
     */
    public ArrayList servers;

    public ServerListAdapter adapter;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_servers, container, false);

        this.servers = new ArrayList();
        RecyclerView recyclerView = view.findViewById(R.id.servers_list);
        view.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        FragmentActivity fragNull = getActivity();
        ArrayList servers = this.servers;
        this.adapter = new ServerListAdapter(fragNull, servers, false);
        recyclerView.setAdapter(this.adapter);

        TextInputEditText searchText = view.findViewById(R.id.search_edit_text);

        // Passes 0 as its selector, where the hosted-server screen passes 1.
        SearchFilterListener searchFilterListener = new SearchFilterListener(this, searchText, NONE);

        searchText.setOnEditorActionListener(searchFilterListener);

        this.refreshLayout = view.findViewById(R.id.refresh);

        refreshLayout.setOnRefreshListener(new RefreshListener(this, 7));

        MaterialButton addServerButton = view.findViewById(R.id.add_server);
        // The button is hidden yet still gets a click listener, which can fire only if something
        // makes it visible again.
        addServerButton.setVisibility(View.GONE);
        addServerButton.setOnClickListener(new ActionClickListener(this, 3, inflater));

        // Must come after refreshLayout and adapter are assigned above; otherwise refreshServers
        // dereferences a null field.
        this.refreshServers();

        return view;
    }

    /**
     * The spinner is switched off as soon as loadServers returns, so it shows only for the
     * duration of that call.
     */
    public final void refreshServers() {
        refreshLayout.setRefreshing(true);
        adapter.loadServers();
        refreshLayout.setRefreshing(false);
    }
}
