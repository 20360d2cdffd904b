/*
 * Binds the seven TextViews of the mybuynoworder_detail_sec3 layout, whose root is a LinearLayout:
 * shipping name, address, phone and email values, plus their title labels. inflate builds the view
 * tree from the layout and passes it to bind. bind finds each view by id and either returns a
 * filled holder or throws, naming the first id it could not find. The holder keeps only the views,
 * sets each field once, and exposes the root through getRoot so it can be placed on a screen.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MybuynoworderDetailSec3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.ShippingEmail_text; the capital first letter follows that id, unlike the other
   * fields.
   */
  @NonNull
  public final TextView ShippingEmailText;

  @NonNull
  public final TextView shippingAddress1Text;

  @NonNull
  public final TextView shippingDetailTitle;

  @NonNull
  public final TextView shippingEmailTitle;

  @NonNull
  public final TextView shippingNameText;

  @NonNull
  public final TextView shippingPhoneText;

  @NonNull
  public final TextView shippingPhoneTitle;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private MybuynoworderDetailSec3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView ShippingEmailText, @NonNull TextView shippingAddress1Text,
      @NonNull TextView shippingDetailTitle, @NonNull TextView shippingEmailTitle,
      @NonNull TextView shippingNameText, @NonNull TextView shippingPhoneText,
      @NonNull TextView shippingPhoneTitle) {
    this.rootView = rootView;
    this.ShippingEmailText = ShippingEmailText;
    this.shippingAddress1Text = shippingAddress1Text;
    this.shippingDetailTitle = shippingDetailTitle;
    this.shippingEmailTitle = shippingEmailTitle;
    this.shippingNameText = shippingNameText;
    this.shippingPhoneText = shippingPhoneText;
    this.shippingPhoneTitle = shippingPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderDetailSec3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderDetailSec3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.mybuynoworder_detail_sec3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderDetailSec3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that lookup's id; if both shippingDetail_title and shippingPhone_text are absent,
    // the message names shippingDetail_title, because it is checked first.
    missingId: {
      id = R.id.ShippingEmail_text;
      TextView ShippingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ShippingEmailText == null) {
        break missingId;
      }

      id = R.id.shippingAddress1_text;
      TextView shippingAddress1Text = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1Text == null) {
        break missingId;
      }

      id = R.id.shippingDetail_title;
      TextView shippingDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailTitle == null) {
        break missingId;
      }

      id = R.id.shippingEmail_title;
      TextView shippingEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingEmailTitle == null) {
        break missingId;
      }

      id = R.id.shippingName_text;
      TextView shippingNameText = ViewBindings.findChildViewById(rootView, id);
      if (shippingNameText == null) {
        break missingId;
      }

      id = R.id.shippingPhone_text;
      TextView shippingPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneText == null) {
        break missingId;
      }

      id = R.id.shippingPhone_title;
      TextView shippingPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new MybuynoworderDetailSec3Binding((LinearLayout) rootView, ShippingEmailText,
          shippingAddress1Text, shippingDetailTitle, shippingEmailTitle, shippingNameText,
          shippingPhoneText, shippingPhoneTitle);
    }
    // Reached only by a break; the resource name, for example one ending in id/shippingName_text,
    // makes the failing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
