/*
 * Holds typed references to the views of the splash layout, so a caller can reach them without its
 * own lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root to bind directly. bind checks the nine
 * required children in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. When all nine are present it builds the binding, whose fields are final.
 * getRoot and getRoot_2 return the same root object, typed as View and as ConstraintLayout.
 */
package ro.calvario.game.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

/** View binding for the splash screen layout. */
public final class ActivitySplashBinding {
  /**
   * The layout root is private, so callers reach it through getRoot or getRoot_2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ahahaha;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final Guideline iconTopLine;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView secondTitleText;

  @NonNull
  public final Guideline startLine;

  /**
   * The GL rendering surface from the layout; like every other field here, it is non-null once
   * bind has returned.
   */
  @NonNull
  public final GLSurfaceView surface;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView ahahaha,
      @NonNull Guideline endLine, @NonNull ShapeableImageView icon, @NonNull Guideline iconTopLine,
      @NonNull MaterialTextView infoText, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView secondTitleText, @NonNull Guideline startLine,
      @NonNull GLSurfaceView surface) {
    this.rootView = rootView;
    this.ahahaha = ahahaha;
    this.endLine = endLine;
    this.icon = icon;
    this.iconTopLine = iconTopLine;
    this.infoText = infoText;
    this.progressBar = progressBar;
    this.secondTitleText = secondTitleText;
    this.startLine = startLine;
    this.surface = surface;
  }

  @NonNull
  public View getRoot() {
    // Delegates so that both accessors hand back the same object; this one exposes it as a plain
    // View.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout params from
    // it without adding the view. Attaching is done below only when asked, and that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent: if both icon
      // and surface are missing, icon is named because its check comes first.
      id = R.id.ahahaha;
      MaterialTextView ahahaha = ViewBindings.findChildViewById(rootView, id);
      if (ahahaha == null) {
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

      id = R.id.info_text;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.second_title_text;
      MaterialTextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = R.id.start_line;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.surface;
      GLSurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ahahaha, endLine, icon,
          iconTopLine, infoText, progressBar, secondTitleText, startLine, surface);
    }
    // This is reached only through a break, so id still holds the failed lookup. The message then
    // reads, for example, "Missing required view with ID: ro.calvario.game:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers need not catch it, and a layout that lacks a required
    // child fails here rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
