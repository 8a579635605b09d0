/*
 * Binds the information page layout, exposing a button, an icon, three guidelines, and the root
 * itself a second time as mainLayout. bind resolves the four looked-up children in order and
 * throws with the name of the first absent one. mainLayout needs no lookup because it is the root,
 * so it can never trigger that exception. Both inflate overloads end in bind.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

/** Information page layout. */
public final class FragmentInformationPageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton discordButton;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final Guideline iconTopLine;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Guideline startLine;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as mainLayout.
   */
  private FragmentInformationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton discordButton, @NonNull Guideline endLine,
      @NonNull ShapeableImageView icon, @NonNull Guideline iconTopLine,
      @NonNull ConstraintLayout mainLayout, @NonNull Guideline startLine) {
    this.rootView = rootView;
    this.discordButton = discordButton;
    this.endLine = endLine;
    this.icon = icon;
    this.iconTopLine = iconTopLine;
    this.mainLayout = mainLayout;
    this.startLine = startLine;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the add below calls it
    // directly.
    View root = inflater.inflate(R.layout.fragment_information_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This is the first check, so if this button is absent its id is the one reported, whatever
      // else is also missing.
      id = R.id.discord_button;
      MaterialButton discordButton = ViewBindings.findChildViewById(rootView, id);
      if (discordButton == null) {
        break missingId;
      }

      id = R.id.end_line;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_top_line;
      Guideline iconTopLine = ViewBindings.findChildViewById(rootView, id);
      if (iconTopLine == null) {
        break missingId;
      }

      // The root itself is taken as mainLayout rather than searched for, so this step cannot hit
      // the missing-view path. A root that is not a ConstraintLayout throws ClassCastException
      // here, before start_line is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.start_line;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      return new FragmentInformationPageBinding((ConstraintLayout) rootView, discordButton,
          endLine, icon, iconTopLine, mainLayout, startLine);
    }
    // Only a break reaches this line, leaving id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
