/*
 * Gives typed access to the save button and the text field of the text editor layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, which looks up the two children in order
 * and either throws naming the first absent one or builds the binding.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

/** View binding for the text editor layout. */
public final class ActivityTextEditorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText textEditor;

  /**
   * Only bind calls this, after both views have been found.
   */
  private ActivityTextEditorBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull EditText textEditor) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.textEditor = textEditor;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // saveButton is checked first, so if both views are absent the message names the saveButton
      // id.
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textEditor;
      EditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityTextEditorBinding((LinearLayout) rootView, saveButton, textEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
