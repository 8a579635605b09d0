/*
 * Holds typed references to the views of the activity_game_copyright layout: two MaterialTextViews
 * and the RelativeLayout root. inflate creates the layout, and bind resolves the text views by id.
 * The object is built only if both views exist; otherwise bind throws a NullPointerException with
 * the missing id's resource name.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

public final class ActivityGameCopyrightBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView ahahaha;

  @NonNull
  public final MaterialTextView ahahaha2;

  /**
   * The same object as rootView; bind fills it from the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout copyrightLayout;

  private ActivityGameCopyrightBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView ahahaha, @NonNull MaterialTextView ahahaha2,
      @NonNull RelativeLayout copyrightLayout) {
    this.rootView = rootView;
    this.ahahaha = ahahaha;
    this.ahahaha2 = ahahaha2;
    this.copyrightLayout = copyrightLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCopyrightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order ahahaha, then ahahaha2, so if both are absent the error names
    // ahahaha.
    missingId: {
      id = R.id.ahahaha;
      MaterialTextView ahahaha = ViewBindings.findChildViewById(rootView, id);
      if (ahahaha == null) {
        break missingId;
      }

      id = R.id.ahahaha2;
      MaterialTextView ahahaha2 = ViewBindings.findChildViewById(rootView, id);
      if (ahahaha2 == null) {
        break missingId;
      }

      RelativeLayout copyrightLayout = (RelativeLayout) rootView;

      return new ActivityGameCopyrightBinding((RelativeLayout) rootView, ahahaha, ahahaha2,
          copyrightLayout);
    }
    // id still holds the id whose lookup returned null when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
