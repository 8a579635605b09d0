/*
 * Binds the servers page layout under a CoordinatorLayout root, exposing a button and a
 * MaterialButtonToggleGroup. Both inflate overloads end in bind, which finds the two children in
 * order and either throws with the resource name of the first absent one or builds the binding.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

/** Servers page layout. */
public final class FragmentServersPageBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button favoriteServers;

  @NonNull
  public final MaterialButtonToggleGroup serversToggleGroup;

  /**
   * Only bind calls this, after both children have been found.
   */
  private FragmentServersPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button favoriteServers, @NonNull MaterialButtonToggleGroup serversToggleGroup) {
    this.rootView = rootView;
    this.favoriteServers = favoriteServers;
    this.serversToggleGroup = serversToggleGroup;
  }

  @NonNull
  public View getRoot() {
    // Same root as getRoot_2, returned as a plain View.
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentServersPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; if attachToParent is true, it must be non-null
    // for the add below.
    View root = inflater.inflate(R.layout.fragment_servers_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServersPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // favorite_servers is checked before servers_toggle_group, so it is the one reported if both
      // are absent.
      id = R.id.favorite_servers;
      Button favoriteServers = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServers == null) {
        break missingId;
      }

      id = R.id.servers_toggle_group;
      MaterialButtonToggleGroup serversToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (serversToggleGroup == null) {
        break missingId;
      }

      // Needs a CoordinatorLayout root, unlike the ConstraintLayout roots of the other fragment
      // bindings here; any other root type throws ClassCastException.
      return new FragmentServersPageBinding((CoordinatorLayout) rootView, favoriteServers,
          serversToggleGroup);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
