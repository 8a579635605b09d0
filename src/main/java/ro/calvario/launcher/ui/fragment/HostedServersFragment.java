/*
 * Builds the hosted-server screen: a vertical RecyclerView with dividers, a ServerListAdapter
 * constructed with true, a search box wired through SearchFilterListener and a pull-to-refresh
 * handler. After one immediate loadServers call, it runs a ServerPoller over the same adapter and
 * activity.
 */
package ro.calvario.launcher.ui.fragment;

import app.serverlist.ServerListAdapter;
import app.serverlist.ServerPoller;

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

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import ro.calvario.game.R;
import refresh.RefreshListener;

public class HostedServersFragment extends Fragment {
    public static final int NONE = 0;
    public SwipeRefreshLayout refreshLayout;

    public ArrayList servers;
    public ServerListAdapter adapter;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hosted_servers, container, false);

        this.servers = new ArrayList();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.servers_list);
        view.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        FragmentActivity fragNull = getActivity();
        ArrayList servers = this.servers;
        // Same adapter class as the favourites screen, but constructed with true instead of false.
        this.adapter = new ServerListAdapter(fragNull, servers, true);

        recyclerView.setAdapter(this.adapter);

        TextInputEditText searchText = (TextInputEditText) view.findViewById(R.id.search_edit_text);
        // Passes 1 where the favourites screen passes 0.
        SearchFilterListener searchListener = new SearchFilterListener(this, searchText, 1);
        searchText.setOnEditorActionListener(searchListener);

        this.refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener(this, 8));
        // The refresh indicator is toggled around loadServers inline here, rather than through a
        // helper method as in the favourites fragment.
        this.refreshLayout.setRefreshing(true);
        this.adapter.loadServers();
        this.refreshLayout.setRefreshing(false);
        // The hosted list is fetched into the cache three seconds later, and the rows reload from it.
        new ServerPoller(this.adapter, getActivity(), 0).run();

        return view;
    }
}
