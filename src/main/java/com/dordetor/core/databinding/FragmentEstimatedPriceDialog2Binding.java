/*
 * Holds direct, typed references to the root and the named child views of the
 * fragment_estimated_price_dialog_2 layout, so callers can reach them without their own id
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves every
 * required id below the root in a fixed order and creates the instance only when all of them are
 * found; otherwise it throws, naming the first id that was absent. Every reference is final and
 * set once in the private constructor, so a binding always matches the tree it was bound to.
 * getRoot returns the top RelativeLayout for the caller to show or attach.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentEstimatedPriceDialog2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and never null, because bind only builds a binding after every
   * lookup has succeeded, so callers may use them without checks.
   */
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final TextView estInterTV;

  @NonNull
  public final TextView estPeninTV;

  @NonNull
  public final TextView estSabahTV;

  @NonNull
  public final TextView estSarawakTV;

  @NonNull
  public final RelativeLayout estimatePriceWrapper;

  @NonNull
  public final TextView internationalTV;

  @NonNull
  public final TextView internationalTV2;

  @NonNull
  public final TextView ncdesc;

  @NonNull
  public final TextView optionPriceTV;

  @NonNull
  public final TextView optionPriceTitle;

  @NonNull
  public final TextView peninsularTV;

  @NonNull
  public final TextView peninsularTV2;

  @NonNull
  public final TextView productTitleTV;

  @NonNull
  public final TextView sabahTV;

  @NonNull
  public final TextView sabahTV2;

  @NonNull
  public final TextView sarawakTV;

  @NonNull
  public final TextView sarawakTV2;

  @NonNull
  public final TextView selectedOption;

  @NonNull
  public final TextView selectedOptionTV;

  /**
   * Typed as Spinner, so the view that carries this id must be a Spinner or a subclass; any other
   * widget type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final Spinner shipToSpinner;

  @NonNull
  public final TextView shipToTitle;

  @NonNull
  public final LinearLayout shipToWrapper;

  @NonNull
  public final TextView subtotalTV;

  @NonNull
  public final TextView subtotalTitle;

  @NonNull
  public final TextView totalProduct;

  @NonNull
  public final TextView totalProductPriceTV;

  /**
   * Private so that bind is the only way to build one; it only stores arguments that bind has
   * already checked for null, and it does no lookups of its own.
   */
  private FragmentEstimatedPriceDialog2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBuyNow, @NonNull TextView estInterTV, @NonNull TextView estPeninTV,
      @NonNull TextView estSabahTV, @NonNull TextView estSarawakTV,
      @NonNull RelativeLayout estimatePriceWrapper, @NonNull TextView internationalTV,
      @NonNull TextView internationalTV2, @NonNull TextView ncdesc, @NonNull TextView optionPriceTV,
      @NonNull TextView optionPriceTitle, @NonNull TextView peninsularTV,
      @NonNull TextView peninsularTV2, @NonNull TextView productTitleTV,
      @NonNull TextView sabahTV, @NonNull TextView sabahTV2, @NonNull TextView sarawakTV,
      @NonNull TextView sarawakTV2, @NonNull TextView selectedOption,
      @NonNull TextView selectedOptionTV, @NonNull Spinner shipToSpinner,
      @NonNull TextView shipToTitle, @NonNull LinearLayout shipToWrapper,
      @NonNull TextView subtotalTV, @NonNull TextView subtotalTitle, @NonNull TextView totalProduct,
      @NonNull TextView totalProductPriceTV) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.estInterTV = estInterTV;
    this.estPeninTV = estPeninTV;
    this.estSabahTV = estSabahTV;
    this.estSarawakTV = estSarawakTV;
    this.estimatePriceWrapper = estimatePriceWrapper;
    this.internationalTV = internationalTV;
    this.internationalTV2 = internationalTV2;
    this.ncdesc = ncdesc;
    this.optionPriceTV = optionPriceTV;
    this.optionPriceTitle = optionPriceTitle;
    this.peninsularTV = peninsularTV;
    this.peninsularTV2 = peninsularTV2;
    this.productTitleTV = productTitleTV;
    this.sabahTV = sabahTV;
    this.sabahTV2 = sabahTV2;
    this.sarawakTV = sarawakTV;
    this.sarawakTV2 = sarawakTV2;
    this.selectedOption = selectedOption;
    this.selectedOptionTV = selectedOptionTV;
    this.shipToSpinner = shipToSpinner;
    this.shipToTitle = shipToTitle;
    this.shipToWrapper = shipToWrapper;
    this.subtotalTV = subtotalTV;
    this.subtotalTitle = subtotalTitle;
    this.totalProduct = totalProduct;
    this.totalProductPriceTV = totalProductPriceTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimatedPriceDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater has no container to build layout params
    // for the root. The root's layout_* attributes therefore take no effect until the caller adds
    // it somewhere with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimatedPriceDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing false keeps the return value as the
    // inflated root rather than the parent, which is what bind needs, while a non-null parent
    // still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.fragment_estimated_price_dialog_2, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it directly; the root is
    // added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimatedPriceDialog2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the error path. Lookups run in field order, so when several ids are absent only the first
    // is reported. Example: if btnBuyNow is found but estInterTV is not, id stays R.id.estInterTV
    // and the later lookups are never attempted.
    missingId: {
      id = R.id.btnBuyNow;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no child has the id.
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.estInterTV;
      TextView estInterTV = ViewBindings.findChildViewById(rootView, id);
      if (estInterTV == null) {
        break missingId;
      }

      id = R.id.estPeninTV;
      TextView estPeninTV = ViewBindings.findChildViewById(rootView, id);
      if (estPeninTV == null) {
        break missingId;
      }

      id = R.id.estSabahTV;
      TextView estSabahTV = ViewBindings.findChildViewById(rootView, id);
      if (estSabahTV == null) {
        break missingId;
      }

      id = R.id.estSarawakTV;
      TextView estSarawakTV = ViewBindings.findChildViewById(rootView, id);
      if (estSarawakTV == null) {
        break missingId;
      }

      id = R.id.estimatePriceWrapper;
      RelativeLayout estimatePriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (estimatePriceWrapper == null) {
        break missingId;
      }

      id = R.id.internationalTV;
      TextView internationalTV = ViewBindings.findChildViewById(rootView, id);
      if (internationalTV == null) {
        break missingId;
      }

      id = R.id.internationalTV2;
      TextView internationalTV2 = ViewBindings.findChildViewById(rootView, id);
      if (internationalTV2 == null) {
        break missingId;
      }

      id = R.id.ncdesc;
      TextView ncdesc = ViewBindings.findChildViewById(rootView, id);
      if (ncdesc == null) {
        break missingId;
      }

      id = R.id.optionPriceTV;
      TextView optionPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (optionPriceTV == null) {
        break missingId;
      }

      id = R.id.optionPriceTitle;
      TextView optionPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionPriceTitle == null) {
        break missingId;
      }

      id = R.id.peninsularTV;
      TextView peninsularTV = ViewBindings.findChildViewById(rootView, id);
      if (peninsularTV == null) {
        break missingId;
      }

      id = R.id.peninsularTV2;
      TextView peninsularTV2 = ViewBindings.findChildViewById(rootView, id);
      if (peninsularTV2 == null) {
        break missingId;
      }

      id = R.id.productTitleTV;
      TextView productTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTV == null) {
        break missingId;
      }

      id = R.id.sabahTV;
      TextView sabahTV = ViewBindings.findChildViewById(rootView, id);
      if (sabahTV == null) {
        break missingId;
      }

      id = R.id.sabahTV2;
      TextView sabahTV2 = ViewBindings.findChildViewById(rootView, id);
      if (sabahTV2 == null) {
        break missingId;
      }

      id = R.id.sarawakTV;
      TextView sarawakTV = ViewBindings.findChildViewById(rootView, id);
      if (sarawakTV == null) {
        break missingId;
      }

      id = R.id.sarawakTV2;
      TextView sarawakTV2 = ViewBindings.findChildViewById(rootView, id);
      if (sarawakTV2 == null) {
        break missingId;
      }

      id = R.id.selectedOption;
      TextView selectedOption = ViewBindings.findChildViewById(rootView, id);
      if (selectedOption == null) {
        break missingId;
      }

      id = R.id.selectedOptionTV;
      TextView selectedOptionTV = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionTV == null) {
        break missingId;
      }

      id = R.id.shipToSpinner;
      Spinner shipToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (shipToSpinner == null) {
        break missingId;
      }

      id = R.id.shipToTitle;
      TextView shipToTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipToTitle == null) {
        break missingId;
      }

      id = R.id.shipToWrapper;
      // The result is cast to the declared local type, so the layout must use a LinearLayout here
      // and a RelativeLayout for estimatePriceWrapper, or subclasses of them; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      LinearLayout shipToWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shipToWrapper == null) {
        break missingId;
      }

      id = R.id.subtotalTV;
      TextView subtotalTV = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTV == null) {
        break missingId;
      }

      id = R.id.subtotalTitle;
      TextView subtotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTitle == null) {
        break missingId;
      }

      id = R.id.totalProduct;
      TextView totalProduct = ViewBindings.findChildViewById(rootView, id);
      if (totalProduct == null) {
        break missingId;
      }

      id = R.id.totalProductPriceTV;
      // This is the last required lookup; reaching the return below means all 27 child views were
      // found.
      TextView totalProductPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (totalProductPriceTV == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // RelativeLayout fails with a ClassCastException rather than the missing-view error.
      return new FragmentEstimatedPriceDialog2Binding((RelativeLayout) rootView, btnBuyNow,
          estInterTV, estPeninTV, estSabahTV, estSarawakTV, estimatePriceWrapper, internationalTV,
          internationalTV2, ncdesc, optionPriceTV, optionPriceTitle, peninsularTV, peninsularTV2,
          productTitleTV, sabahTV, sabahTV2, sarawakTV, sarawakTV2, selectedOption,
          selectedOptionTV, shipToSpinner, shipToTitle, shipToWrapper, subtotalTV, subtotalTitle,
          totalProduct, totalProductPriceTV);
    }
    // getResourceName gives the full package:type/entry name, so in the example above the message
    // ends in id/estInterTV and points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so no caller ever holds a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
