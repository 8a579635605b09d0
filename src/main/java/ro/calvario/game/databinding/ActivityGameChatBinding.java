/*
 * Holds typed references to the views of the activity_game_chat layout: a LinearLayout, a
 * RecyclerView and the RelativeLayout root. inflate creates the layout and passes it to bind. bind
 * resolves the children by id and fails with a NullPointerException naming the first missing one.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

public final class ActivityGameChatBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chat;

  /**
   * The root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RecyclerView recyclerviewChat;

  private ActivityGameChatBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chat,
      @NonNull RelativeLayout chatLayout, @NonNull RecyclerView recyclerviewChat) {
    this.rootView = rootView;
    this.chat = chat;
    this.chatLayout = chatLayout;
    this.recyclerviewChat = recyclerviewChat;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_game_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. It throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout chatLayout = (RelativeLayout) rootView;

      id = R.id.recyclerview_chat;
      RecyclerView recyclerviewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewChat == null) {
        break missingId;
      }

      return new ActivityGameChatBinding((RelativeLayout) rootView, chat, chatLayout,
          recyclerviewChat);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
