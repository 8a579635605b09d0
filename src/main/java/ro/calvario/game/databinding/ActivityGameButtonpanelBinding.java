/*
 * Holds typed references to the views of the activity_game_buttonpanel layout: twelve
 * MaterialButtons, a LinearLayout, a Guideline and the ConstraintLayout root. inflate creates the
 * layout and hands it to bind, which looks up each child by id. bind builds the object only once
 * every lookup succeeds; otherwise it throws a NullPointerException naming the missing id. Callers
 * use getRoot() as the view to show and the public fields to reach each button.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

public final class ActivityGameButtonpanelBinding {
  /**
   * The same object as buttonpanelLayout, since bind uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton buttonAlt;

  @NonNull
  public final MaterialButton buttonC;

  @NonNull
  public final MaterialButton buttonEsc;

  @NonNull
  public final MaterialButton buttonExtend;

  @NonNull
  public final MaterialButton buttonF;

  @NonNull
  public final MaterialButton buttonG;

  @NonNull
  public final MaterialButton buttonH;

  @NonNull
  public final MaterialButton buttonN;

  @NonNull
  public final MaterialButton buttonSpc;

  @NonNull
  public final MaterialButton buttonTab;

  @NonNull
  public final MaterialButton buttonY;

  /**
   * Not looked up by id: it is the inflated root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout buttonpanelLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityGameButtonpanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button2, @NonNull MaterialButton buttonAlt,
      @NonNull MaterialButton buttonC, @NonNull MaterialButton buttonEsc,
      @NonNull MaterialButton buttonExtend, @NonNull MaterialButton buttonF,
      @NonNull MaterialButton buttonG, @NonNull MaterialButton buttonH,
      @NonNull MaterialButton buttonN, @NonNull MaterialButton buttonSpc,
      @NonNull MaterialButton buttonTab, @NonNull MaterialButton buttonY,
      @NonNull ConstraintLayout buttonpanelLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonAlt = buttonAlt;
    this.buttonC = buttonC;
    this.buttonEsc = buttonEsc;
    this.buttonExtend = buttonExtend;
    this.buttonF = buttonF;
    this.buttonG = buttonG;
    this.buttonH = buttonH;
    this.buttonN = buttonN;
    this.buttonSpc = buttonSpc;
    this.buttonTab = buttonTab;
    this.buttonY = buttonY;
    this.buttonpanelLayout = buttonpanelLayout;
    this.buttonsLayout = buttonsLayout;
    this.guideline = guideline;
  }

  /**
   * Returns the root view, for use as a content view or for adding to a container.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameButtonpanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameButtonpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. The view is attached by addView below instead, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_buttonpanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameButtonpanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from this labeled block skips the return and falls through to the error path. At
    // that point id still holds the id that failed to resolve.
    missingId: {
      id = R.id.button_2;
      // findChildViewById searches the descendants of rootView, so views nested inside
      // buttonsLayout are found too.
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_alt;
      MaterialButton buttonAlt = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlt == null) {
        break missingId;
      }

      id = R.id.button_c;
      MaterialButton buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.button_esc;
      MaterialButton buttonEsc = ViewBindings.findChildViewById(rootView, id);
      if (buttonEsc == null) {
        break missingId;
      }

      id = R.id.button_extend;
      MaterialButton buttonExtend = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtend == null) {
        break missingId;
      }

      id = R.id.button_f;
      MaterialButton buttonF = ViewBindings.findChildViewById(rootView, id);
      if (buttonF == null) {
        break missingId;
      }

      id = R.id.button_g;
      MaterialButton buttonG = ViewBindings.findChildViewById(rootView, id);
      if (buttonG == null) {
        break missingId;
      }

      id = R.id.button_h;
      MaterialButton buttonH = ViewBindings.findChildViewById(rootView, id);
      if (buttonH == null) {
        break missingId;
      }

      id = R.id.button_n;
      MaterialButton buttonN = ViewBindings.findChildViewById(rootView, id);
      if (buttonN == null) {
        break missingId;
      }

      id = R.id.button_spc;
      MaterialButton buttonSpc = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpc == null) {
        break missingId;
      }

      id = R.id.button_tab;
      MaterialButton buttonTab = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab == null) {
        break missingId;
      }

      id = R.id.button_y;
      MaterialButton buttonY = ViewBindings.findChildViewById(rootView, id);
      if (buttonY == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout buttonpanelLayout = (ConstraintLayout) rootView;

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ActivityGameButtonpanelBinding((ConstraintLayout) rootView, button2, buttonAlt,
          buttonC, buttonEsc, buttonExtend, buttonF, buttonG, buttonH, buttonN, buttonSpc, buttonTab,
          buttonY, buttonpanelLayout, buttonsLayout, guideline);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
