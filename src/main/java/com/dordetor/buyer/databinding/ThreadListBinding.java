/*
 * Binds the thread_list layout, whose root is a CardView holding three TextViews. bind looks up
 * each TextView by id and throws on the first one missing. Otherwise it returns a binding in which
 * CardView1 and getRoot are the same view.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

public final class ThreadListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; nothing is looked up for it.
   */
  @NonNull
  public final CardView CardView1;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtUsername;

  private ThreadListBinding(@NonNull CardView rootView, @NonNull CardView CardView1,
      @NonNull TextView txtDateCreated, @NonNull TextView txtMessage,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.CardView1 = CardView1;
    this.txtDateCreated = txtDateCreated;
    this.txtMessage = txtMessage;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the CardView as the returned root while
    // still letting a given parent supply its layout parameters; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.thread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing child can be reported.
      CardView CardView1 = (CardView) rootView;

      id = R.id.txtDateCreated;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new ThreadListBinding((CardView) rootView, CardView1, txtDateCreated, txtMessage,
          txtUsername);
    }
    // Reached only through a break, and id then holds the last value assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
