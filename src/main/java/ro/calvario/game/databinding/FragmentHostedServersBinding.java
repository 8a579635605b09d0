/*
 * Binds the hosted servers layout. It has the same guideline, swipe-refresh container, search
 * field, search layout and server list as the favorites page, but no add-server button. bind
 * resolves the five children in a fixed order, stops at the first absent one and throws with its
 * resource name; otherwise it constructs the binding from them. Both inflate overloads end in
 * bind, and getRoot and getRoot_2 return one root object under two types.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

/** Hosted servers page. */
public final class FragmentHostedServersBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind constructs instances, after checking each view for null.
   */
  private FragmentHostedServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchInputLayout,
      @NonNull RecyclerView serversList) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.refresh = refresh;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.serversList = serversList;
  }

  @NonNull
  public View getRoot() {
    // Returns the root typed as View; getRoot_2 gives the same object as a ConstraintLayout.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentHostedServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostedServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. Adding is left to the next step, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hosted_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostedServersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters for the error: if refresh and servers_list are both absent, refresh is
      // reported because it is checked earlier.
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

      // The cast assumes a ConstraintLayout root; other root types throw ClassCastException here
      // instead of the missing-view error.
      return new FragmentHostedServersBinding((ConstraintLayout) rootView, guideline, refresh,
          searchEditText, searchInputLayout, serversList);
    }
    // Reached only by a break, so id holds the lookup that returned null, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
