/*
 * Binds the favorite servers layout: a search field and its TextInputLayout, a SwipeRefreshLayout,
 * a RecyclerView of servers, an add-server button and a guideline, all under a ConstraintLayout
 * root. Either inflate overload inflates the layout and hands the root to bind. bind finds the six
 * children in order and throws with the resource name of the first one that is absent; otherwise
 * it constructs the binding. getRoot and getRoot_2 expose the same root under two static types.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

/** Favorite servers page. */
public final class FragmentFavoriteServersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addServer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final RecyclerView serversList;

  /**
   * Reached only from bind, so every argument has passed its null check.
   */
  private FragmentFavoriteServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addServer, @NonNull Guideline guideline,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchInputLayout, @NonNull RecyclerView serversList) {
    this.rootView = rootView;
    this.addServer = addServer;
    this.guideline = guideline;
    this.refresh = refresh;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.serversList = serversList;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRoot_2, typed as View for callers that need only the base type.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteServersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from adding the view while still using
    // the parent for layout params. Attachment happens in the branch below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteServersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // add_server is checked first; if it and servers_list are both absent, only add_server's
      // name appears in the exception.
      id = R.id.add_server;
      MaterialButton addServer = ViewBindings.findChildViewById(rootView, id);
      if (addServer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // searchEditText and searchInputLayout are each looked up by their own id from the root;
      // neither lookup goes through the other view.
      id = R.id.search_edit_text;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.servers_list;
      RecyclerView serversList = ViewBindings.findChildViewById(rootView, id);
      if (serversList == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root throws ClassCastException after
      // all the lookups have passed.
      return new FragmentFavoriteServersBinding((ConstraintLayout) rootView, addServer, guideline,
          refresh, searchEditText, searchInputLayout, serversList);
    }
    // Only a break reaches this line, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
