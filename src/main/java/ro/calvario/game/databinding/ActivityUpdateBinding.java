/*
 * Holds typed references to the eleven views of the update screen layout: text views such as
 * filename, size, progress and updateState, a ProgressBar, an icon and layout guidelines.
 * Instances come only from bind, which is reached directly or through either inflate method. bind
 * resolves the children in a fixed order and stops at the first absent one, throwing an exception
 * that names its resource. Once built, the binding's fields are final, and getRoot and getRoot_2
 * both return the ConstraintLayout root.
 */
package ro.calvario.game.databinding;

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

/** View binding for the update activity layout. */
public final class ActivityUpdateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ahahaha;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final MaterialTextView filename;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialTextView infoText;

  /**
   * progress is a MaterialTextView, separate from the ProgressBar in progressBar; each has its own
   * id and its own lookup.
   */
  @NonNull
  public final MaterialTextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView secondTitleText;

  @NonNull
  public final MaterialTextView size;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final MaterialTextView updateState;

  /**
   * Private; the only caller is bind, which passes views it has already checked for null.
   */
  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView ahahaha, @NonNull Guideline endLine,
      @NonNull MaterialTextView filename, @NonNull ShapeableImageView icon,
      @NonNull MaterialTextView infoText, @NonNull MaterialTextView progress,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView secondTitleText,
      @NonNull MaterialTextView size, @NonNull Guideline startLine,
      @NonNull MaterialTextView updateState) {
    this.rootView = rootView;
    this.ahahaha = ahahaha;
    this.endLine = endLine;
    this.filename = filename;
    this.icon = icon;
    this.infoText = infoText;
    this.progress = progress;
    this.progressBar = progressBar;
    this.secondTitleText = secondTitleText;
    this.size = size;
    this.startLine = startLine;
    this.updateState = updateState;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRoot_2, widened to View.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent inform layout params without adding the
    // view; the branch below adds it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The checks run in field order. If both filename and updateState are missing, filename is
      // reported because its check comes earlier.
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

      id = R.id.filename;
      MaterialTextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_text;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialTextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // progressBar is found by its own id, distinct from the progress text view checked just
      // above.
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

      id = R.id.size;
      MaterialTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.start_line;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.update_state;
      MaterialTextView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, ahahaha, endLine, filename,
          icon, infoText, progress, progressBar, secondTitleText, size, startLine, updateState);
    }
    // This is reached only by a break, so id is the lookup that returned null. For example, the
    // message reads "Missing required view with ID: ro.calvario.game:id/size".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, and bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
