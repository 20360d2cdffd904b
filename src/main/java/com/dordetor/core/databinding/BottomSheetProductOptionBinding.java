/*
 * Wraps the views of layout bottom_sheet_product_option in typed, final fields so callers can
 * reach them without their own id lookups. Both inflate methods inflate that layout and pass its
 * root to bind. bind looks up every required id under the root and only calls the private
 * constructor once all are found, so each instance holds a non-null reference in every field. The
 * root is a RelativeLayout that serves both as getRoot() and as designBottomSheet. The view under
 * option_netpayLogo is not stored directly; it is handed to NetpaylogoBinding.bind and that result
 * is kept.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.layout.FlowLayout;

public final class BottomSheetProductOptionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it and designBottomSheet
   * points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name is its layout id in camel case with underscores dropped, so id EXpPrice_txt
   * becomes EXpPriceTxt and option_bidBtn becomes optionBidBtn; search the layout by the id
   * spelling, not the field name.
   */
  @NonNull
  public final TextView EXpPriceTxt;

  @NonNull
  public final TextView EXpTitleTxt;

  @NonNull
  public final ImageView EXproductIconCrossIcon;

  @NonNull
  public final FrameLayout KeywordLayout;

  @NonNull
  public final FrameLayout OptionFrameLayout;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final FrameLayout closeButtonWrapper;

  /**
   * Not looked up by id: bind assigns the root itself here, so this and getRoot() are one view and
   * changes through either show on both.
   */
  @NonNull
  public final RelativeLayout designBottomSheet;

  @NonNull
  public final FrameLayout detailFrame;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final TextView mainProductOptionProductBundle;

  @NonNull
  public final TextView mainProductOptionTotalTextLabel;

  @NonNull
  public final Button optionBidBtn;

  @NonNull
  public final LinearLayout optionBuyNowBtn;

  @NonNull
  public final TextView optionBuyNowBtnText;

  @NonNull
  public final LinearLayout optionBuynowBottomHeader;

  @NonNull
  public final TextView optionForSaleText;

  @NonNull
  public final LinearLayout optionForSaleWrapper;

  @NonNull
  public final FlowLayout optionKeywordWrapper;

  @NonNull
  public final LinearLayout optionLlImageViewBtnPMWrapper;

  /**
   * Holds the object NetpaylogoBinding.bind returned for the view with id option_netpayLogo, not
   * that view itself.
   */
  @NonNull
  public final NetpaylogoBinding optionNetpayLogo;

  @NonNull
  public final ImageView optionProductFavorite;

  @NonNull
  public final ImageView optionProductNotFavorite;

  @NonNull
  public final LinearLayout optionShareWappWchat;

  @NonNull
  public final TextView optionTxtNewChatMessage;

  /**
   * Typed as plain View, like viewTitleSeparator, so any view class under this id satisfies bind;
   * fields with a narrower type throw ClassCastException if the layout puts another class under
   * their id.
   */
  @NonNull
  public final View optiontransparentlayout;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pTitleTxt;

  /**
   * bind only finds this list; it sets no adapter or layout manager, so whatever fills it must do
   * that after binding.
   */
  @NonNull
  public final RecyclerView productBundleListRecyclerView;

  @NonNull
  public final LinearLayout productBundleSetLinearLayout;

  @NonNull
  public final ImageView productIconCrossIcon;

  @NonNull
  public final LinearLayout productOptionQuantityLinearLayout;

  @NonNull
  public final TextView productOptionTotalText;

  @NonNull
  public final TextView quantityLeftText;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TextView tvPurchaseCriteriaOption;

  @NonNull
  public final View viewTitleSeparator;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it stores each argument as
   * given. Many parameters share a type, TextView above all, so swapping two in the call at the
   * end of bind still compiles but wires the wrong view to a field.
   */
  private BottomSheetProductOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView EXpPriceTxt, @NonNull TextView EXpTitleTxt,
      @NonNull ImageView EXproductIconCrossIcon, @NonNull FrameLayout KeywordLayout,
      @NonNull FrameLayout OptionFrameLayout, @NonNull Button btnAdd, @NonNull Button btnMinus,
      @NonNull FrameLayout closeButtonWrapper, @NonNull RelativeLayout designBottomSheet,
      @NonNull FrameLayout detailFrame, @NonNull EditText etQuantity,
      @NonNull TextView mainProductOptionProductBundle,
      @NonNull TextView mainProductOptionTotalTextLabel, @NonNull Button optionBidBtn,
      @NonNull LinearLayout optionBuyNowBtn, @NonNull TextView optionBuyNowBtnText,
      @NonNull LinearLayout optionBuynowBottomHeader, @NonNull TextView optionForSaleText,
      @NonNull LinearLayout optionForSaleWrapper, @NonNull FlowLayout optionKeywordWrapper,
      @NonNull LinearLayout optionLlImageViewBtnPMWrapper, @NonNull NetpaylogoBinding optionNetpayLogo,
      @NonNull ImageView optionProductFavorite, @NonNull ImageView optionProductNotFavorite,
      @NonNull LinearLayout optionShareWappWchat, @NonNull TextView optionTxtNewChatMessage,
      @NonNull View optiontransparentlayout, @NonNull ImageView pImg, @NonNull TextView pPriceTxt,
      @NonNull TextView pTitleTxt, @NonNull RecyclerView productBundleListRecyclerView,
      @NonNull LinearLayout productBundleSetLinearLayout, @NonNull ImageView productIconCrossIcon,
      @NonNull LinearLayout productOptionQuantityLinearLayout,
      @NonNull TextView productOptionTotalText, @NonNull TextView quantityLeftText,
      @NonNull TextView searchTitle, @NonNull TextView tvPurchaseCriteriaOption,
      @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.EXpPriceTxt = EXpPriceTxt;
    this.EXpTitleTxt = EXpTitleTxt;
    this.EXproductIconCrossIcon = EXproductIconCrossIcon;
    this.KeywordLayout = KeywordLayout;
    this.OptionFrameLayout = OptionFrameLayout;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.closeButtonWrapper = closeButtonWrapper;
    this.designBottomSheet = designBottomSheet;
    this.detailFrame = detailFrame;
    this.etQuantity = etQuantity;
    this.mainProductOptionProductBundle = mainProductOptionProductBundle;
    this.mainProductOptionTotalTextLabel = mainProductOptionTotalTextLabel;
    this.optionBidBtn = optionBidBtn;
    this.optionBuyNowBtn = optionBuyNowBtn;
    this.optionBuyNowBtnText = optionBuyNowBtnText;
    this.optionBuynowBottomHeader = optionBuynowBottomHeader;
    this.optionForSaleText = optionForSaleText;
    this.optionForSaleWrapper = optionForSaleWrapper;
    this.optionKeywordWrapper = optionKeywordWrapper;
    this.optionLlImageViewBtnPMWrapper = optionLlImageViewBtnPMWrapper;
    this.optionNetpayLogo = optionNetpayLogo;
    this.optionProductFavorite = optionProductFavorite;
    this.optionProductNotFavorite = optionProductNotFavorite;
    this.optionShareWappWchat = optionShareWappWchat;
    this.optionTxtNewChatMessage = optionTxtNewChatMessage;
    this.optiontransparentlayout = optiontransparentlayout;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pTitleTxt = pTitleTxt;
    this.productBundleListRecyclerView = productBundleListRecyclerView;
    this.productBundleSetLinearLayout = productBundleSetLinearLayout;
    this.productIconCrossIcon = productIconCrossIcon;
    this.productOptionQuantityLinearLayout = productOptionQuantityLinearLayout;
    this.productOptionTotalText = productOptionTotalText;
    this.quantityLeftText = quantityLeftText;
    this.searchTitle = searchTitle;
    this.tvPurchaseCriteriaOption = tvPurchaseCriteriaOption;
    this.viewTitleSeparator = viewTitleSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is
   * attached nowhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static BottomSheetProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static BottomSheetProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the inflated view, and bind needs the layout's own root. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_product_option, parent, false);
    // The view is added before bind runs, so if bind throws for a missing id, parent already holds
    // the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root, such as a view from a fragment or adapter;
   * throws NullPointerException naming the first required id not found and ClassCastException if a
   * view has another class than its field.
   */
  @NonNull
  public static BottomSheetProductOptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // Normal flow ends in the return at the bottom of this block, so the code after it runs only
    // on a break, with id still holding the failing lookup's id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one name is reported:
      // if both btnAdd and pImg are absent, the message names btnAdd alone.
      id = R.id.EXpPrice_txt;
      // findChildViewById yields null when no view under rootView has this id; assigning to
      // TextView casts the result, so a view of another class here throws ClassCastException
      // instead of the missing-view error.
      TextView EXpPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (EXpPriceTxt == null) {
        break missingId;
      }

      id = R.id.EXpTitle_txt;
      TextView EXpTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (EXpTitleTxt == null) {
        break missingId;
      }

      id = R.id.EXproductIconCrossIcon;
      ImageView EXproductIconCrossIcon = ViewBindings.findChildViewById(rootView, id);
      if (EXproductIconCrossIcon == null) {
        break missingId;
      }

      id = R.id.KeywordLayout;
      FrameLayout KeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (KeywordLayout == null) {
        break missingId;
      }

      id = R.id.OptionFrameLayout;
      FrameLayout OptionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (OptionFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.closeButtonWrapper;
      FrameLayout closeButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonWrapper == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast. It runs after the eight lookups above, so a root
      // that is not a RelativeLayout throws ClassCastException only when those eight ids are
      // found; otherwise the missing-view error comes first.
      RelativeLayout designBottomSheet = (RelativeLayout) rootView;

      id = R.id.detailFrame;
      FrameLayout detailFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailFrame == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.main_product_option_product_bundle;
      TextView mainProductOptionProductBundle = ViewBindings.findChildViewById(rootView, id);
      if (mainProductOptionProductBundle == null) {
        break missingId;
      }

      id = R.id.main_product_option_total_text_label;
      TextView mainProductOptionTotalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainProductOptionTotalTextLabel == null) {
        break missingId;
      }

      id = R.id.option_bidBtn;
      Button optionBidBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionBidBtn == null) {
        break missingId;
      }

      id = R.id.option_buyNowBtn;
      LinearLayout optionBuyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionBuyNowBtn == null) {
        break missingId;
      }

      id = R.id.option_buyNowBtnText;
      TextView optionBuyNowBtnText = ViewBindings.findChildViewById(rootView, id);
      if (optionBuyNowBtnText == null) {
        break missingId;
      }

      id = R.id.option_buynow_bottom_header;
      LinearLayout optionBuynowBottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionBuynowBottomHeader == null) {
        break missingId;
      }

      id = R.id.option_forSaleText;
      TextView optionForSaleText = ViewBindings.findChildViewById(rootView, id);
      if (optionForSaleText == null) {
        break missingId;
      }

      id = R.id.option_forSaleWrapper;
      LinearLayout optionForSaleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionForSaleWrapper == null) {
        break missingId;
      }

      id = R.id.optionKeywordWrapper;
      FlowLayout optionKeywordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionKeywordWrapper == null) {
        break missingId;
      }

      id = R.id.option_llImageViewBtnPMWrapper;
      LinearLayout optionLlImageViewBtnPMWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionLlImageViewBtnPMWrapper == null) {
        break missingId;
      }

      id = R.id.option_netpayLogo;
      // Read as a plain View because it is only passed on to NetpaylogoBinding.bind; the null
      // check before that call means bind never gets null.
      View optionNetpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (optionNetpayLogo == null) {
        break missingId;
      }
      // The constructor takes this binding object for optionNetpayLogo, not the raw view found
      // above.
      NetpaylogoBinding binding_optionNetpayLogo = NetpaylogoBinding.bind(optionNetpayLogo);

      id = R.id.option_product_favorite;
      ImageView optionProductFavorite = ViewBindings.findChildViewById(rootView, id);
      if (optionProductFavorite == null) {
        break missingId;
      }

      id = R.id.option_product_not_favorite;
      ImageView optionProductNotFavorite = ViewBindings.findChildViewById(rootView, id);
      if (optionProductNotFavorite == null) {
        break missingId;
      }

      id = R.id.option_share_wapp_wchat;
      LinearLayout optionShareWappWchat = ViewBindings.findChildViewById(rootView, id);
      if (optionShareWappWchat == null) {
        break missingId;
      }

      id = R.id.option_txt_new_chat_message;
      TextView optionTxtNewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (optionTxtNewChatMessage == null) {
        break missingId;
      }

      id = R.id.optiontransparentlayout;
      // Like viewTitleSeparator further down, found as plain View, so the id's presence is the
      // only check.
      View optiontransparentlayout = ViewBindings.findChildViewById(rootView, id);
      if (optiontransparentlayout == null) {
        break missingId;
      }

      id = R.id.pImg;
      ImageView pImg = ViewBindings.findChildViewById(rootView, id);
      if (pImg == null) {
        break missingId;
      }

      id = R.id.pPrice_txt;
      TextView pPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (pPriceTxt == null) {
        break missingId;
      }

      id = R.id.pTitle_txt;
      TextView pTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTitleTxt == null) {
        break missingId;
      }

      id = R.id.product_bundle_list_recycler_view;
      // The unchecked cast to RecyclerView fails if the layout puts another view class under this
      // id.
      RecyclerView productBundleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_bundle_set_linear_layout;
      LinearLayout productBundleSetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBundleSetLinearLayout == null) {
        break missingId;
      }

      id = R.id.productIconCrossIcon;
      ImageView productIconCrossIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIconCrossIcon == null) {
        break missingId;
      }

      id = R.id.product_option_quantity_linear_layout;
      LinearLayout productOptionQuantityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productOptionQuantityLinearLayout == null) {
        break missingId;
      }

      id = R.id.product_option_total_text;
      TextView productOptionTotalText = ViewBindings.findChildViewById(rootView, id);
      if (productOptionTotalText == null) {
        break missingId;
      }

      id = R.id.quantity_left_text;
      TextView quantityLeftText = ViewBindings.findChildViewById(rootView, id);
      if (quantityLeftText == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCriteriaOption;
      TextView tvPurchaseCriteriaOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCriteriaOption == null) {
        break missingId;
      }

      id = R.id.view_title_separator;
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again; it is the same
      // object as designBottomSheet. The argument order must match the constructor's parameter
      // list exactly.
      return new BottomSheetProductOptionBinding((RelativeLayout) rootView, EXpPriceTxt, EXpTitleTxt,
          EXproductIconCrossIcon, KeywordLayout, OptionFrameLayout, btnAdd, btnMinus,
          closeButtonWrapper, designBottomSheet, detailFrame, etQuantity, mainProductOptionProductBundle,
          mainProductOptionTotalTextLabel, optionBidBtn, optionBuyNowBtn, optionBuyNowBtnText,
          optionBuynowBottomHeader, optionForSaleText, optionForSaleWrapper, optionKeywordWrapper,
          optionLlImageViewBtnPMWrapper, binding_optionNetpayLogo, optionProductFavorite,
          optionProductNotFavorite, optionShareWappWchat, optionTxtNewChatMessage,
          optiontransparentlayout, pImg, pPriceTxt, pTitleTxt, productBundleListRecyclerView,
          productBundleSetLinearLayout, productIconCrossIcon, productOptionQuantityLinearLayout,
          productOptionTotalText, quantityLeftText, searchTitle, tvPurchaseCriteriaOption,
          viewTitleSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; only
    // the last id assigned before the break is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so bind and both inflate methods need no throws clause;
    // the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
