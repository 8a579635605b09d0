/*
 * Binds the chat item layout: a LinearLayout root with one required MaterialTextView under
 * R.id.textview_message, stored in a final field beside the root. inflate builds the tree from
 * R.layout.layout_chat_item, adds it to parent only when asked, and hands the root to bind, which
 * finds the text view or throws naming its id.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

public final class LayoutChatItemBinding {
  private final LinearLayout rootView;

  public final MaterialTextView textviewMessage;

  private LayoutChatItemBinding(LinearLayout rootView, MaterialTextView textviewMessage) {
    this.rootView = rootView;
    this.textviewMessage = textviewMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_message;
      MaterialTextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails this cast with
      // ClassCastException even though the text view was found.
      return new LayoutChatItemBinding((LinearLayout) rootView, textviewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
