/*
 * Wraps the views of the fragment_chat2 layout so callers reach each widget through a typed field
 * instead of looking it up. Callers enter through inflate, which builds the view tree and
 * optionally adds it to a parent, or through bind when the tree already exists. Both paths end in
 * bind, which finds every required child by id and hands them all to the private constructor. If
 * any lookup finds nothing, bind stops at that id and throws, so a binding object exists only when
 * every field is filled.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentChat2Binding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; it is the same object as the container
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final ImageButton btnMic;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always equals what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout emojicons;

  /**
   * Bound from the layout id expanded_image; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final LinearLayout form;

  /**
   * Typed as EmojiconEditText, so the layout must hold that class under this id; any other widget
   * there fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final EmojiconEditText messageEditText;

  @NonNull
  public final RecyclerView msgListView;

  @NonNull
  public final ImageButton sendMessageButton2;

  /**
   * Each of the five suggestion text views has its own id, suggest1 through suggest5, and all five
   * must exist or bind throws.
   */
  @NonNull
  public final TextView suggest1;

  @NonNull
  public final TextView suggest2;

  @NonNull
  public final TextView suggest3;

  @NonNull
  public final TextView suggest4;

  @NonNull
  public final TextView suggest5;

  @NonNull
  public final LinearLayout suggestionlayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * the values are stored without further checks.
   */
  private FragmentChat2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnEmoji,
      @NonNull ImageButton btnMic, @NonNull LinearLayout container,
      @NonNull FrameLayout emojicons, @NonNull ImageView expandedImage,
      @NonNull LinearLayout form, @NonNull EmojiconEditText messageEditText,
      @NonNull RecyclerView msgListView, @NonNull ImageButton sendMessageButton2,
      @NonNull TextView suggest1, @NonNull TextView suggest2, @NonNull TextView suggest3,
      @NonNull TextView suggest4, @NonNull TextView suggest5,
      @NonNull LinearLayout suggestionlayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnEmoji = btnEmoji;
    this.btnMic = btnMic;
    this.container = container;
    this.emojicons = emojicons;
    this.expandedImage = expandedImage;
    this.form = form;
    this.messageEditText = messageEditText;
    this.msgListView = msgListView;
    this.sendMessageButton2 = sendMessageButton2;
    this.suggest1 = suggest1;
    this.suggest2 = suggest2;
    this.suggest3 = suggest3;
    this.suggest4 = suggest4;
    this.suggest5 = suggest5;
    this.suggestionlayout = suggestionlayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentChat2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; true with a null parent makes the
   * addView call throw a NullPointerException.
   */
  @NonNull
  public static FragmentChat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for it, while attaching stays false so
    // the inflater returns the root itself rather than the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_chat2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, every path runs the same id lookups, so a layout missing a view fails here
    // at inflate time.
    return bind(root);
  }

  /**
   * Accepts any already-built tree whose root is a LinearLayout and returns a fully filled
   * binding, or throws NullPointerException naming the first missing id in lookup order.
   */
  @NonNull
  public static FragmentChat2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // skipping the return and landing on the throw below; for example, if btnMic is absent, id
    // equals R.id.btnMic when control leaves the block.
    missingId: {
      id = R.id.btnEmoji;
      ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      // A cast of the root, not a search; it runs before the remaining lookups, so a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.emojicons;
      FrameLayout emojicons = ViewBindings.findChildViewById(rootView, id);
      if (emojicons == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EmojiconEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.msgListView;
      RecyclerView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      id = R.id.sendMessageButton2;
      ImageButton sendMessageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton2 == null) {
        break missingId;
      }

      id = R.id.suggest1;
      TextView suggest1 = ViewBindings.findChildViewById(rootView, id);
      if (suggest1 == null) {
        break missingId;
      }

      id = R.id.suggest2;
      TextView suggest2 = ViewBindings.findChildViewById(rootView, id);
      if (suggest2 == null) {
        break missingId;
      }

      id = R.id.suggest3;
      TextView suggest3 = ViewBindings.findChildViewById(rootView, id);
      if (suggest3 == null) {
        break missingId;
      }

      id = R.id.suggest4;
      TextView suggest4 = ViewBindings.findChildViewById(rootView, id);
      if (suggest4 == null) {
        break missingId;
      }

      id = R.id.suggest5;
      TextView suggest5 = ViewBindings.findChildViewById(rootView, id);
      if (suggest5 == null) {
        break missingId;
      }

      id = R.id.suggestionlayout;
      LinearLayout suggestionlayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionlayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root is cast again for the first
      // argument, giving the same object as container.
      return new FragmentChat2Binding((LinearLayout) rootView, btnEmoji, btnMic, container,
          emojicons, expandedImage, form, messageEditText, msgListView, sendMessageButton2,
          suggest1, suggest2, suggest3, suggest4, suggest5, suggestionlayout, textView);
    }
    // Turns the last tried id into its package-qualified resource name so the message tells which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
