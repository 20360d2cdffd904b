/*
 * Resolves views from the product detail layout into typed final fields, so callers can reach each
 * one without repeated lookups. The two inflate overloads build the view tree from
 * R.layout.activity_product_detail and pass its root to bind. bind finds each required child by
 * ID, wraps included sub-layouts in their own binding objects, and hands all results to the
 * private constructor. Binding is all-or-nothing: the first required ID that cannot be found stops
 * the lookups and raises a NullPointerException naming that ID. The root must be a
 * CoordinatorLayout, because bind casts it both for the stored root and for mainLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordetor.core.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Every field is final and set once in the constructor, so an instance reflects the view tree as
 * it stood when bind ran; views added or swapped later under the same IDs are not picked up.
 * Fields whose type ends in Binding hold the binding object of an included layout rather than a
 * raw View, and their own views are reached through that object.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same cast root object that it
   * also stores in mainLayout, so the two references are identical.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.SearchFrameLayout; the field keeps the capitalised spelling of its ID, so it
   * reads like a type name at call sites.
   */
  @NonNull
  public final FrameLayout SearchFrameLayout;

  @NonNull
  public final FrameLayout SearchFrameWrapper;

  @NonNull
  public final RelativeLayout anRL;

  /**
   * Bound from R.id.an_wrapper; declared as CardView, so the view under that ID must be a CardView
   * or a subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView anWrapper;

  @NonNull
  public final TextView announcementTV;

  @NonNull
  public final TextView announcementtitleTV;

  @NonNull
  public final TextView announcementtitleTV2;

  /**
   * Bound from R.id.app_bar, an AppBarLayout from the Material components library.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.bidBtn; a separate Button, contentbidBtn, comes from R.id.contentbidBtn, and
   * both must be present for bind to succeed.
   */
  @NonNull
  public final Button bidBtn;

  /**
   * Declared as LinearLayout, so the view under R.id.buyNowBtn must be a LinearLayout or a
   * subclass; its label text is held separately in buyNowBtnText.
   */
  @NonNull
  public final LinearLayout buyNowBtn;

  @NonNull
  public final TextView buyNowBtnText;

  /**
   * Bound from R.id.buynow_bottom_header; the related buynowBottomHeaderContent comes from
   * R.id.buynow_bottom_header_content and is looked up directly after it.
   */
  @NonNull
  public final RelativeLayout buynowBottomHeader;

  @NonNull
  public final LinearLayout buynowBottomHeaderContent;

  @NonNull
  public final TextView closingTimeTV;

  /**
   * Bound from R.id.collapsing_toolbar, a CollapsingToolbarLayout from the Material components
   * library.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView colonTV;

  @NonNull
  public final RelativeLayout combineshippingDimBg;

  /**
   * Bound from R.id.content_layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from R.id.content_product_favorite; productFavorite and productNotFavorite come from
   * different IDs, so these are distinct views.
   */
  @NonNull
  public final ImageView contentProductFavorite;

  @NonNull
  public final ImageView contentProductNotFavorite;

  /**
   * Bound from R.id.content_share_wapp_wchat; shareWappWchat is a different view bound from
   * R.id.share_wapp_wchat.
   */
  @NonNull
  public final LinearLayout contentShareWappWchat;

  @NonNull
  public final Button contentbidBtn;

  @NonNull
  public final LinearLayout contentbuyNowBtn;

  @NonNull
  public final TextView contentbuyNowBtnText;

  @NonNull
  public final LinearLayout contentforSaleWrapper;

  @NonNull
  public final TextView contentforsaleText;

  @NonNull
  public final LinearLayout contentllImageViewBtnPMWrapper;

  /**
   * Binding of the included view at R.id.contentnetpayLogo; it has the same type as netpayLogo but
   * is built from a different view, so the two objects reach different subtrees.
   */
  @NonNull
  public final NetpaylogoBinding contentnetpayLogo;

  /**
   * Bound from R.id.contenttxt_new_chat_message; txtNewChatMessage comes from
   * R.id.txt_new_chat_message.
   */
  @NonNull
  public final TextView contenttxtNewChatMessage;

  @NonNull
  public final RelativeLayout couponDimBg;

  /**
   * Bound from R.id.crouton_handle.
   */
  @NonNull
  public final FrameLayout croutonHandle;

  @NonNull
  public final TextView deliveryPeriodTV;

  /**
   * Binding of the included view at R.id.desc, built by DescMainBinding.bind during this class's
   * bind.
   */
  @NonNull
  public final DescMainBinding desc;

  /**
   * Bound from R.id.description_card_view.
   */
  @NonNull
  public final CardView descriptionCardView;

  @NonNull
  public final RelativeLayout dimBg;

  /**
   * Binding of the included view at R.id.e_voucher_operation_hour.
   */
  @NonNull
  public final EVoucherOperationHourBinding eVoucherOperationHour;

  /**
   * Bound from R.id.ending_flag.
   */
  @NonNull
  public final LinearLayout endingFlag;

  /**
   * Bound from R.id.error_parent.
   */
  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  /**
   * Bound from R.id.feel_free_title.
   */
  @NonNull
  public final TextView feelFreeTitle;

  @NonNull
  public final TextView forSaleText;

  @NonNull
  public final LinearLayout forSaleWrapper;

  @NonNull
  public final TextView gstChargeTV;

  /**
   * Bound from R.id.img_share.
   */
  @NonNull
  public final ImageView imgShare;

  /**
   * CirclePageIndicator comes from the imported com.viewpagerindicator package; the view at
   * R.id.indicator must be of that class.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivOpt;

  /**
   * Bound from R.id.iv_redeem_instruction_right; ivRight and ivTermRight come from R.id.iv_right
   * and R.id.iv_term_right.
   */
  @NonNull
  public final ImageView ivRedeemInstructionRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTermRight;

  /**
   * Bound from R.id.ivredeem_instruction; ivtermCondition comes from R.id.ivterm_condition.
   */
  @NonNull
  public final ImageView ivredeemInstruction;

  @NonNull
  public final ImageView ivtermCondition;

  /**
   * Declared as plain View, so any view type under R.id.line4 is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llImageViewBtnPMWrapper;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Not looked up by ID: bind casts the root itself to CoordinatorLayout for this field, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding of the included view at R.id.netpayLogo; see contentnetpayLogo for the second instance
   * of this type.
   */
  @NonNull
  public final NetpaylogoBinding netpayLogo;

  /**
   * Bound from R.id.options_wrapper.
   */
  @NonNull
  public final CardView optionsWrapper;

  /**
   * Binding of the included view at R.id.pay, built with PaymentMainBinding.bind.
   */
  @NonNull
  public final PaymentMainBinding pay;

  /**
   * Bound from R.id.product_bundle_card_view; productBundleDimBg comes from
   * R.id.productBundleDimBg.
   */
  @NonNull
  public final CardView productBundleCardView;

  @NonNull
  public final RelativeLayout productBundleDimBg;

  @NonNull
  public final LinearLayout productConfirmBtn;

  /**
   * Bound from R.id.productConfrimTxt; the field name follows the ID's spelling exactly, so
   * renaming one without the other breaks the build.
   */
  @NonNull
  public final TextView productConfrimTxt;

  /**
   * Bound from R.id.product_detail_coupon_recycler, an androidx RecyclerView.
   */
  @NonNull
  public final RecyclerView productDetailCouponRecycler;

  /**
   * Bound from R.id.product_favorite; productNotFavorite comes from R.id.product_not_favorite.
   */
  @NonNull
  public final ImageView productFavorite;

  @NonNull
  public final TextView productIdTV;

  /**
   * An androidx ViewPager from R.id.productImagePager; indicator and productImagePagingTV are
   * separate views that are not linked to it here.
   */
  @NonNull
  public final ViewPager productImagePager;

  @NonNull
  public final TextView productImagePagingTV;

  @NonNull
  public final ImageView productNotFavorite;

  /**
   * Bound from R.id.product_q_and_a_layout.
   */
  @NonNull
  public final CardView productQAndALayout;

  /**
   * Bound from R.id.product_rating_review_layout.
   */
  @NonNull
  public final CardView productRatingReviewLayout;

  @NonNull
  public final TextView productSubtitleTV;

  @NonNull
  public final TextView productTitleTV;

  /**
   * Bound from R.id.promotion_button and declared as TextView, so the view under that ID must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView promotionButton;

  /**
   * Bound from R.id.promotion_card_wrapper; promotionLinear and promotionWrapper come from
   * R.id.promotion_linear and R.id.promotion_wrapper.
   */
  @NonNull
  public final CardView promotionCardWrapper;

  @NonNull
  public final LinearLayout promotionLinear;

  @NonNull
  public final RelativeLayout promotionWrapper;

  @NonNull
  public final TextView qAndATV;

  /**
   * Bound from R.id.qna_arrow; qnaContent comes from R.id.qna_content.
   */
  @NonNull
  public final ImageView qnaArrow;

  @NonNull
  public final LinearLayout qnaContent;

  @NonNull
  public final RecyclerView qnaList;

  @NonNull
  public final TextView qnaTitle;

  /**
   * Bound from R.id.qna_title_linear_layout and declared as FrameLayout, so the view under that ID
   * must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout qnaTitleLinearLayout;

  /**
   * Bound from R.id.rating_review_content; ratingReviewLinearLayout comes from
   * R.id.rating_review_linear_layout.
   */
  @NonNull
  public final LinearLayout ratingReviewContent;

  @NonNull
  public final LinearLayout ratingReviewLinearLayout;

  @NonNull
  public final TextView ratingTV;

  /**
   * Bound from R.id.redeem_hour_card_view; redeemUntilCardView comes from
   * R.id.redeem_until_card_view.
   */
  @NonNull
  public final CardView redeemHourCardView;

  @NonNull
  public final CardView redeemUntilCardView;

  /**
   * Binding of the included view at R.id.redeemable_outlets.
   */
  @NonNull
  public final RedeemableOutletsBinding redeemableOutlets;

  /**
   * Binding of the included view at R.id.redeemable_util.
   */
  @NonNull
  public final RedeemableUtilBinding redeemableUtil;

  /**
   * Bound from R.id.redemption_instruction_relative.
   */
  @NonNull
  public final RelativeLayout redemptionInstructionRelative;

  /**
   * Bound from R.id.related_product_linear_layout; the RecyclerView and TextView after it come
   * from R.id.related_product_rv and R.id.related_product_tv.
   */
  @NonNull
  public final LinearLayout relatedProductLinearLayout;

  @NonNull
  public final RecyclerView relatedProductRv;

  @NonNull
  public final TextView relatedProductTv;

  /**
   * The three section fields are bindings of the included views at R.id.section1Auction,
   * R.id.section1BuyNow and R.id.section2Auction, each built with its own binding type.
   */
  @NonNull
  public final ProductDetailSec1AuctionBinding section1Auction;

  @NonNull
  public final ProductDetailSec1BuynowBinding section1BuyNow;

  @NonNull
  public final ProductDetailSec2AuctionBinding section2Auction;

  @NonNull
  public final LinearLayout shareWappWchat;

  /**
   * Binding of the included view at R.id.ship, built with ShipPayMainBinding.bind.
   */
  @NonNull
  public final ShipPayMainBinding ship;

  /**
   * Bound from R.id.shipment_card_view.
   */
  @NonNull
  public final CardView shipmentCardView;

  /**
   * Bound from R.id.store_wrapper_layout.
   */
  @NonNull
  public final LinearLayout storeWrapperLayout;

  /**
   * android.widget.ViewSwitcher, bound from R.id.switchAN; switcher is a second ViewSwitcher from
   * R.id.switcher.
   */
  @NonNull
  public final ViewSwitcher switchAN;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final RelativeLayout timeLeftRL;

  @NonNull
  public final TextView timeLeftTV;

  @NonNull
  public final TextView timeLeftTitleTV;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the view at R.id.toolbar
   * must be the appcompat class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOpt;

  /**
   * Bound from R.id.tv_redeem_instruction; tvTermCondition comes from R.id.tv_term_condition.
   */
  @NonNull
  public final TextView tvRedeemInstruction;

  @NonNull
  public final TextView tvTermCondition;

  @NonNull
  public final TextView txtNewChatMessage;

  /**
   * Bound from R.id.upper_view.
   */
  @NonNull
  public final LinearLayout upperView;

  @NonNull
  public final TextView vacationText;

  /**
   * Bound from R.id.vactionLayout; the field name follows that ID's spelling.
   */
  @NonNull
  public final LinearLayout vactionLayout;

  /**
   * Bound from R.id.voucher_insturction_layout; the field name follows that ID's spelling.
   */
  @NonNull
  public final CardView voucherInsturctionLayout;

  @NonNull
  public final LinearLayout voucherLayout;

  /**
   * Bound from R.id.voucher_layout_2, while voucherLayout comes from R.id.voucher_layout.
   */
  @NonNull
  public final LinearLayout voucherLayout2;

  /**
   * Bound from R.id.voucher_outlet_card_view.
   */
  @NonNull
  public final CardView voucherOutletCardView;

  /**
   * Bound from R.id.voucher_term_and_condition_relative; voucherTermConditionLayout comes from
   * R.id.voucher_term_condition_layout.
   */
  @NonNull
  public final RelativeLayout voucherTermAndConditionRelative;

  @NonNull
  public final CardView voucherTermConditionLayout;

  /**
   * Private, so instances come only from bind. Arguments are matched by position, and many
   * parameters share a type, for example dozens of TextViews. Swapping two same-typed arguments in
   * bind would still compile but would wire fields to the wrong views, so the parameter order and
   * bind's argument list must change together.
   */
  private ActivityProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout SearchFrameLayout, @NonNull FrameLayout SearchFrameWrapper,
      @NonNull RelativeLayout anRL, @NonNull CardView anWrapper,
      @NonNull TextView announcementTV, @NonNull TextView announcementtitleTV,
      @NonNull TextView announcementtitleTV2, @NonNull AppBarLayout appBar, @NonNull Button bidBtn,
      @NonNull LinearLayout buyNowBtn, @NonNull TextView buyNowBtnText,
      @NonNull RelativeLayout buynowBottomHeader,
      @NonNull LinearLayout buynowBottomHeaderContent, @NonNull TextView closingTimeTV,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView colonTV,
      @NonNull RelativeLayout combineshippingDimBg, @NonNull LinearLayout contentLayout,
      @NonNull ImageView contentProductFavorite, @NonNull ImageView contentProductNotFavorite,
      @NonNull LinearLayout contentShareWappWchat, @NonNull Button contentbidBtn,
      @NonNull LinearLayout contentbuyNowBtn, @NonNull TextView contentbuyNowBtnText,
      @NonNull LinearLayout contentforSaleWrapper, @NonNull TextView contentforsaleText,
      @NonNull LinearLayout contentllImageViewBtnPMWrapper,
      @NonNull NetpaylogoBinding contentnetpayLogo, @NonNull TextView contenttxtNewChatMessage,
      @NonNull RelativeLayout couponDimBg, @NonNull FrameLayout croutonHandle,
      @NonNull TextView deliveryPeriodTV, @NonNull DescMainBinding desc,
      @NonNull CardView descriptionCardView, @NonNull RelativeLayout dimBg,
      @NonNull EVoucherOperationHourBinding eVoucherOperationHour,
      @NonNull LinearLayout endingFlag, @NonNull RelativeLayout errorParent,
      @NonNull LinearLayout eventLayout, @NonNull TextView eventText,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull TextView feelFreeTitle,
      @NonNull TextView forSaleText, @NonNull LinearLayout forSaleWrapper,
      @NonNull TextView gstChargeTV, @NonNull ImageView imgShare,
      @NonNull CirclePageIndicator indicator, @NonNull ImageView ivOpt,
      @NonNull ImageView ivRedeemInstructionRight, @NonNull ImageView ivRight,
      @NonNull ImageView ivTermRight, @NonNull ImageView ivredeemInstruction,
      @NonNull ImageView ivtermCondition, @NonNull View line4,
      @NonNull LinearLayout llImageViewBtnPMWrapper, @NonNull LinearLayout loadingLayout,
      @NonNull CoordinatorLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull NetpaylogoBinding netpayLogo, @NonNull CardView optionsWrapper,
      @NonNull PaymentMainBinding pay, @NonNull CardView productBundleCardView,
      @NonNull RelativeLayout productBundleDimBg, @NonNull LinearLayout productConfirmBtn,
      @NonNull TextView productConfrimTxt,
      @NonNull RecyclerView productDetailCouponRecycler, @NonNull ImageView productFavorite,
      @NonNull TextView productIdTV, @NonNull ViewPager productImagePager,
      @NonNull TextView productImagePagingTV, @NonNull ImageView productNotFavorite,
      @NonNull CardView productQAndALayout, @NonNull CardView productRatingReviewLayout,
      @NonNull TextView productSubtitleTV, @NonNull TextView productTitleTV,
      @NonNull TextView promotionButton, @NonNull CardView promotionCardWrapper,
      @NonNull LinearLayout promotionLinear, @NonNull RelativeLayout promotionWrapper,
      @NonNull TextView qAndATV, @NonNull ImageView qnaArrow, @NonNull LinearLayout qnaContent,
      @NonNull RecyclerView qnaList, @NonNull TextView qnaTitle,
      @NonNull FrameLayout qnaTitleLinearLayout, @NonNull LinearLayout ratingReviewContent,
      @NonNull LinearLayout ratingReviewLinearLayout, @NonNull TextView ratingTV,
      @NonNull CardView redeemHourCardView, @NonNull CardView redeemUntilCardView,
      @NonNull RedeemableOutletsBinding redeemableOutlets,
      @NonNull RedeemableUtilBinding redeemableUtil,
      @NonNull RelativeLayout redemptionInstructionRelative,
      @NonNull LinearLayout relatedProductLinearLayout,
      @NonNull RecyclerView relatedProductRv, @NonNull TextView relatedProductTv,
      @NonNull ProductDetailSec1AuctionBinding section1Auction,
      @NonNull ProductDetailSec1BuynowBinding section1BuyNow,
      @NonNull ProductDetailSec2AuctionBinding section2Auction,
      @NonNull LinearLayout shareWappWchat, @NonNull ShipPayMainBinding ship,
      @NonNull CardView shipmentCardView, @NonNull LinearLayout storeWrapperLayout,
      @NonNull ViewSwitcher switchAN, @NonNull ViewSwitcher switcher,
      @NonNull RelativeLayout timeLeftRL, @NonNull TextView timeLeftTV,
      @NonNull TextView timeLeftTitleTV, @NonNull Toolbar toolbar, @NonNull TextView tvOpt,
      @NonNull TextView tvRedeemInstruction, @NonNull TextView tvTermCondition,
      @NonNull TextView txtNewChatMessage, @NonNull LinearLayout upperView,
      @NonNull TextView vacationText, @NonNull LinearLayout vactionLayout,
      @NonNull CardView voucherInsturctionLayout, @NonNull LinearLayout voucherLayout,
      @NonNull LinearLayout voucherLayout2, @NonNull CardView voucherOutletCardView,
      @NonNull RelativeLayout voucherTermAndConditionRelative,
      @NonNull CardView voucherTermConditionLayout) {
    // Values are stored without checks, because bind passes only references it has already tested
    // for null or derived from the non-null root.
    this.rootView = rootView;
    this.SearchFrameLayout = SearchFrameLayout;
    this.SearchFrameWrapper = SearchFrameWrapper;
    this.anRL = anRL;
    this.anWrapper = anWrapper;
    this.announcementTV = announcementTV;
    this.announcementtitleTV = announcementtitleTV;
    this.announcementtitleTV2 = announcementtitleTV2;
    this.appBar = appBar;
    this.bidBtn = bidBtn;
    this.buyNowBtn = buyNowBtn;
    this.buyNowBtnText = buyNowBtnText;
    this.buynowBottomHeader = buynowBottomHeader;
    this.buynowBottomHeaderContent = buynowBottomHeaderContent;
    this.closingTimeTV = closingTimeTV;
    this.collapsingToolbar = collapsingToolbar;
    this.colonTV = colonTV;
    this.combineshippingDimBg = combineshippingDimBg;
    this.contentLayout = contentLayout;
    this.contentProductFavorite = contentProductFavorite;
    this.contentProductNotFavorite = contentProductNotFavorite;
    this.contentShareWappWchat = contentShareWappWchat;
    this.contentbidBtn = contentbidBtn;
    this.contentbuyNowBtn = contentbuyNowBtn;
    this.contentbuyNowBtnText = contentbuyNowBtnText;
    this.contentforSaleWrapper = contentforSaleWrapper;
    this.contentforsaleText = contentforsaleText;
    this.contentllImageViewBtnPMWrapper = contentllImageViewBtnPMWrapper;
    // The included-layout bindings are stored whole, so their inner views stay reachable through
    // these fields.
    this.contentnetpayLogo = contentnetpayLogo;
    this.contenttxtNewChatMessage = contenttxtNewChatMessage;
    this.couponDimBg = couponDimBg;
    this.croutonHandle = croutonHandle;
    this.deliveryPeriodTV = deliveryPeriodTV;
    this.desc = desc;
    this.descriptionCardView = descriptionCardView;
    this.dimBg = dimBg;
    this.eVoucherOperationHour = eVoucherOperationHour;
    this.endingFlag = endingFlag;
    this.errorParent = errorParent;
    this.eventLayout = eventLayout;
    this.eventText = eventText;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.feelFreeTitle = feelFreeTitle;
    this.forSaleText = forSaleText;
    this.forSaleWrapper = forSaleWrapper;
    this.gstChargeTV = gstChargeTV;
    this.imgShare = imgShare;
    this.indicator = indicator;
    this.ivOpt = ivOpt;
    this.ivRedeemInstructionRight = ivRedeemInstructionRight;
    this.ivRight = ivRight;
    this.ivTermRight = ivTermRight;
    this.ivredeemInstruction = ivredeemInstruction;
    this.ivtermCondition = ivtermCondition;
    this.line4 = line4;
    this.llImageViewBtnPMWrapper = llImageViewBtnPMWrapper;
    this.loadingLayout = loadingLayout;
    // Receives the same cast root as rootView, so this field and getRoot() refer to one object.
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.netpayLogo = netpayLogo;
    this.optionsWrapper = optionsWrapper;
    this.pay = pay;
    this.productBundleCardView = productBundleCardView;
    this.productBundleDimBg = productBundleDimBg;
    this.productConfirmBtn = productConfirmBtn;
    this.productConfrimTxt = productConfrimTxt;
    this.productDetailCouponRecycler = productDetailCouponRecycler;
    this.productFavorite = productFavorite;
    this.productIdTV = productIdTV;
    this.productImagePager = productImagePager;
    this.productImagePagingTV = productImagePagingTV;
    this.productNotFavorite = productNotFavorite;
    this.productQAndALayout = productQAndALayout;
    this.productRatingReviewLayout = productRatingReviewLayout;
    this.productSubtitleTV = productSubtitleTV;
    this.productTitleTV = productTitleTV;
    this.promotionButton = promotionButton;
    this.promotionCardWrapper = promotionCardWrapper;
    this.promotionLinear = promotionLinear;
    this.promotionWrapper = promotionWrapper;
    this.qAndATV = qAndATV;
    this.qnaArrow = qnaArrow;
    this.qnaContent = qnaContent;
    this.qnaList = qnaList;
    this.qnaTitle = qnaTitle;
    this.qnaTitleLinearLayout = qnaTitleLinearLayout;
    this.ratingReviewContent = ratingReviewContent;
    this.ratingReviewLinearLayout = ratingReviewLinearLayout;
    this.ratingTV = ratingTV;
    this.redeemHourCardView = redeemHourCardView;
    this.redeemUntilCardView = redeemUntilCardView;
    this.redeemableOutlets = redeemableOutlets;
    this.redeemableUtil = redeemableUtil;
    this.redemptionInstructionRelative = redemptionInstructionRelative;
    this.relatedProductLinearLayout = relatedProductLinearLayout;
    this.relatedProductRv = relatedProductRv;
    this.relatedProductTv = relatedProductTv;
    this.section1Auction = section1Auction;
    this.section1BuyNow = section1BuyNow;
    this.section2Auction = section2Auction;
    this.shareWappWchat = shareWappWchat;
    this.ship = ship;
    this.shipmentCardView = shipmentCardView;
    this.storeWrapperLayout = storeWrapperLayout;
    this.switchAN = switchAN;
    this.switcher = switcher;
    this.timeLeftRL = timeLeftRL;
    this.timeLeftTV = timeLeftTV;
    this.timeLeftTitleTV = timeLeftTitleTV;
    this.toolbar = toolbar;
    this.tvOpt = tvOpt;
    this.tvRedeemInstruction = tvRedeemInstruction;
    this.tvTermCondition = tvTermCondition;
    this.txtNewChatMessage = txtNewChatMessage;
    this.upperView = upperView;
    this.vacationText = vacationText;
    this.vactionLayout = vactionLayout;
    this.voucherInsturctionLayout = voucherInsturctionLayout;
    this.voucherLayout = voucherLayout;
    this.voucherLayout2 = voucherLayout2;
    this.voucherOutletCardView = voucherOutletCardView;
    this.voucherTermAndConditionRelative = voucherTermAndConditionRelative;
    // Last assignment; the fields follow alphabetical order of their names, which matches bind's
    // lookup order.
    this.voucherTermConditionLayout = voucherTermConditionLayout;
  }

  /**
   * Fulfils the ViewBinding contract by returning the root stored at construction, which is the
   * same view bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is detached. Because
   * no parent is given, LayoutInflater does not apply the root element's layout_ attributes as
   * layout params.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. When
   * false, parent may be null or may only supply layout params.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of the parent, which is what bind needs. Passing parent still lets the root's layout_
    // attributes become layout params.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root is already a child of parent.
      parent.addView(root);
    }
    // All lookups and the failure case are handled by bind, so both inflate paths behave the same
    // once the tree exists.
    return bind(root);
  }

  /**
   * Works on any existing view whose subtree holds the required IDs; nothing is inflated here, so
   * it suits a view that was already inflated elsewhere. The view passed in must be a
   * CoordinatorLayout because it is cast as the root.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing jumps to the error below.
    int id;
    // The labelled block carries the success path to the return statement inside it. A break skips
    // the rest of the block and falls through to the error code after it, so the throw is reached
    // only when a lookup comes back null.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if SearchFrameLayout is found but SearchFrameWrapper is not, id equals
      // R.id.SearchFrameWrapper when control leaves the block.
      id = R.id.SearchFrameLayout;
      // findChildViewById returns a generic type, so the cast to FrameLayout happens at this
      // assignment. A view of the wrong class under this ID therefore throws ClassCastException
      // here rather than the missing-view error.
      FrameLayout SearchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchFrameLayout == null) {
        break missingId;
      }

      id = R.id.SearchFrameWrapper;
      FrameLayout SearchFrameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (SearchFrameWrapper == null) {
        break missingId;
      }

      id = R.id.anRL;
      RelativeLayout anRL = ViewBindings.findChildViewById(rootView, id);
      if (anRL == null) {
        break missingId;
      }

      // From here on, several IDs use underscores while the fields use camel case, for example
      // an_wrapper becomes anWrapper.
      id = R.id.an_wrapper;
      CardView anWrapper = ViewBindings.findChildViewById(rootView, id);
      if (anWrapper == null) {
        break missingId;
      }

      id = R.id.announcementTV;
      TextView announcementTV = ViewBindings.findChildViewById(rootView, id);
      if (announcementTV == null) {
        break missingId;
      }

      id = R.id.announcementtitleTV;
      TextView announcementtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (announcementtitleTV == null) {
        break missingId;
      }

      id = R.id.announcementtitleTV2;
      TextView announcementtitleTV2 = ViewBindings.findChildViewById(rootView, id);
      if (announcementtitleTV2 == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Declared as Button, so a view of another class under R.id.bidBtn fails at this assignment.
      id = R.id.bidBtn;
      Button bidBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn == null) {
        break missingId;
      }

      id = R.id.buyNowBtn;
      LinearLayout buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.buyNowBtnText;
      TextView buyNowBtnText = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtnText == null) {
        break missingId;
      }

      id = R.id.buynow_bottom_header;
      RelativeLayout buynowBottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (buynowBottomHeader == null) {
        break missingId;
      }

      id = R.id.buynow_bottom_header_content;
      LinearLayout buynowBottomHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (buynowBottomHeaderContent == null) {
        break missingId;
      }

      id = R.id.closingTimeTV;
      TextView closingTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (closingTimeTV == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.colonTV;
      TextView colonTV = ViewBindings.findChildViewById(rootView, id);
      if (colonTV == null) {
        break missingId;
      }

      id = R.id.combineshippingDimBg;
      RelativeLayout combineshippingDimBg = ViewBindings.findChildViewById(rootView, id);
      if (combineshippingDimBg == null) {
        break missingId;
      }

      // Each lookup is independent; the order only decides which absent ID is reported when
      // several are absent.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_product_favorite;
      ImageView contentProductFavorite = ViewBindings.findChildViewById(rootView, id);
      if (contentProductFavorite == null) {
        break missingId;
      }

      id = R.id.content_product_not_favorite;
      ImageView contentProductNotFavorite = ViewBindings.findChildViewById(rootView, id);
      if (contentProductNotFavorite == null) {
        break missingId;
      }

      id = R.id.content_share_wapp_wchat;
      LinearLayout contentShareWappWchat = ViewBindings.findChildViewById(rootView, id);
      if (contentShareWappWchat == null) {
        break missingId;
      }

      id = R.id.contentbidBtn;
      Button contentbidBtn = ViewBindings.findChildViewById(rootView, id);
      if (contentbidBtn == null) {
        break missingId;
      }

      id = R.id.contentbuyNowBtn;
      LinearLayout contentbuyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (contentbuyNowBtn == null) {
        break missingId;
      }

      id = R.id.contentbuyNowBtnText;
      TextView contentbuyNowBtnText = ViewBindings.findChildViewById(rootView, id);
      if (contentbuyNowBtnText == null) {
        break missingId;
      }

      id = R.id.contentforSaleWrapper;
      LinearLayout contentforSaleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentforSaleWrapper == null) {
        break missingId;
      }

      id = R.id.contentforsaleText;
      TextView contentforsaleText = ViewBindings.findChildViewById(rootView, id);
      if (contentforsaleText == null) {
        break missingId;
      }

      id = R.id.contentllImageViewBtnPMWrapper;
      LinearLayout contentllImageViewBtnPMWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentllImageViewBtnPMWrapper == null) {
        break missingId;
      }

      id = R.id.contentnetpayLogo;
      // An included layout is looked up as a plain View, since only its own binding knows the
      // concrete type of its root.
      View contentnetpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentnetpayLogo == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups run. Any exception it
      // throws propagates directly out of this method and is not routed through missingId.
      NetpaylogoBinding binding_contentnetpayLogo = NetpaylogoBinding.bind(contentnetpayLogo);

      id = R.id.contenttxt_new_chat_message;
      TextView contenttxtNewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (contenttxtNewChatMessage == null) {
        break missingId;
      }

      id = R.id.couponDimBg;
      RelativeLayout couponDimBg = ViewBindings.findChildViewById(rootView, id);
      if (couponDimBg == null) {
        break missingId;
      }

      id = R.id.crouton_handle;
      FrameLayout croutonHandle = ViewBindings.findChildViewById(rootView, id);
      if (croutonHandle == null) {
        break missingId;
      }

      id = R.id.deliveryPeriodTV;
      TextView deliveryPeriodTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPeriodTV == null) {
        break missingId;
      }

      id = R.id.desc;
      View desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      // Same pattern for the included view at R.id.desc: null check first, then the nested bind.
      DescMainBinding binding_desc = DescMainBinding.bind(desc);

      id = R.id.description_card_view;
      CardView descriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCardView == null) {
        break missingId;
      }

      id = R.id.dimBg;
      RelativeLayout dimBg = ViewBindings.findChildViewById(rootView, id);
      if (dimBg == null) {
        break missingId;
      }

      id = R.id.e_voucher_operation_hour;
      View eVoucherOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (eVoucherOperationHour == null) {
        break missingId;
      }
      // Wraps the included view at R.id.e_voucher_operation_hour in its own binding.
      EVoucherOperationHourBinding binding_eVoucherOperationHour = EVoucherOperationHourBinding.bind(eVoucherOperationHour);

      id = R.id.ending_flag;
      LinearLayout endingFlag = ViewBindings.findChildViewById(rootView, id);
      if (endingFlag == null) {
        break missingId;
      }

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.eventLayout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.eventText;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.failToLoadIV;
      ImageView failToLoadIV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadIV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV;
      TextView failToLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV2;
      TextView failToLoadTV2 = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV2 == null) {
        break missingId;
      }

      id = R.id.feel_free_title;
      TextView feelFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (feelFreeTitle == null) {
        break missingId;
      }

      id = R.id.forSaleText;
      TextView forSaleText = ViewBindings.findChildViewById(rootView, id);
      if (forSaleText == null) {
        break missingId;
      }

      id = R.id.forSaleWrapper;
      LinearLayout forSaleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (forSaleWrapper == null) {
        break missingId;
      }

      id = R.id.gstChargeTV;
      TextView gstChargeTV = ViewBindings.findChildViewById(rootView, id);
      if (gstChargeTV == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The declared type is CirclePageIndicator, so the view under R.id.indicator must be that
      // class or a subclass.
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivOpt;
      ImageView ivOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivOpt == null) {
        break missingId;
      }

      id = R.id.iv_redeem_instruction_right;
      ImageView ivRedeemInstructionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeemInstructionRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_term_right;
      ImageView ivTermRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTermRight == null) {
        break missingId;
      }

      id = R.id.ivredeem_instruction;
      ImageView ivredeemInstruction = ViewBindings.findChildViewById(rootView, id);
      if (ivredeemInstruction == null) {
        break missingId;
      }

      id = R.id.ivterm_condition;
      ImageView ivtermCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivtermCondition == null) {
        break missingId;
      }

      id = R.id.line4;
      // Stored as View, so the implicit cast accepts any view and only a null result can stop
      // binding here.
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.llImageViewBtnPMWrapper;
      LinearLayout llImageViewBtnPMWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llImageViewBtnPMWrapper == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Not an ID lookup: the root itself is cast. If the root is not a CoordinatorLayout, this
      // throws ClassCastException. id is left unchanged, so a later missing view is still reported
      // by its own ID.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.netpayLogo;
      View netpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (netpayLogo == null) {
        break missingId;
      }
      // Second NetpaylogoBinding, built from a different view than binding_contentnetpayLogo.
      NetpaylogoBinding binding_netpayLogo = NetpaylogoBinding.bind(netpayLogo);

      id = R.id.options_wrapper;
      CardView optionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionsWrapper == null) {
        break missingId;
      }

      id = R.id.pay;
      View pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }
      // Wraps the included view at R.id.pay in a PaymentMainBinding.
      PaymentMainBinding binding_pay = PaymentMainBinding.bind(pay);

      id = R.id.product_bundle_card_view;
      CardView productBundleCardView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleCardView == null) {
        break missingId;
      }

      id = R.id.productBundleDimBg;
      RelativeLayout productBundleDimBg = ViewBindings.findChildViewById(rootView, id);
      if (productBundleDimBg == null) {
        break missingId;
      }

      id = R.id.productConfirmBtn;
      LinearLayout productConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (productConfirmBtn == null) {
        break missingId;
      }

      id = R.id.productConfrimTxt;
      TextView productConfrimTxt = ViewBindings.findChildViewById(rootView, id);
      if (productConfrimTxt == null) {
        break missingId;
      }

      id = R.id.product_detail_coupon_recycler;
      RecyclerView productDetailCouponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCouponRecycler == null) {
        break missingId;
      }

      id = R.id.product_favorite;
      ImageView productFavorite = ViewBindings.findChildViewById(rootView, id);
      if (productFavorite == null) {
        break missingId;
      }

      id = R.id.productIdTV;
      TextView productIdTV = ViewBindings.findChildViewById(rootView, id);
      if (productIdTV == null) {
        break missingId;
      }

      id = R.id.productImagePager;
      // Must be an androidx ViewPager or a subclass, matching the imported androidx.viewpager
      // class.
      ViewPager productImagePager = ViewBindings.findChildViewById(rootView, id);
      if (productImagePager == null) {
        break missingId;
      }

      id = R.id.productImagePagingTV;
      TextView productImagePagingTV = ViewBindings.findChildViewById(rootView, id);
      if (productImagePagingTV == null) {
        break missingId;
      }

      id = R.id.product_not_favorite;
      ImageView productNotFavorite = ViewBindings.findChildViewById(rootView, id);
      if (productNotFavorite == null) {
        break missingId;
      }

      id = R.id.product_q_and_a_layout;
      CardView productQAndALayout = ViewBindings.findChildViewById(rootView, id);
      if (productQAndALayout == null) {
        break missingId;
      }

      id = R.id.product_rating_review_layout;
      CardView productRatingReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (productRatingReviewLayout == null) {
        break missingId;
      }

      id = R.id.productSubtitleTV;
      TextView productSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitleTV == null) {
        break missingId;
      }

      id = R.id.productTitleTV;
      TextView productTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTV == null) {
        break missingId;
      }

      id = R.id.promotion_button;
      TextView promotionButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionButton == null) {
        break missingId;
      }

      id = R.id.promotion_card_wrapper;
      CardView promotionCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promotionCardWrapper == null) {
        break missingId;
      }

      id = R.id.promotion_linear;
      LinearLayout promotionLinear = ViewBindings.findChildViewById(rootView, id);
      if (promotionLinear == null) {
        break missingId;
      }

      id = R.id.promotion_wrapper;
      RelativeLayout promotionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promotionWrapper == null) {
        break missingId;
      }

      id = R.id.qAndATV;
      TextView qAndATV = ViewBindings.findChildViewById(rootView, id);
      if (qAndATV == null) {
        break missingId;
      }

      id = R.id.qna_arrow;
      ImageView qnaArrow = ViewBindings.findChildViewById(rootView, id);
      if (qnaArrow == null) {
        break missingId;
      }

      id = R.id.qna_content;
      LinearLayout qnaContent = ViewBindings.findChildViewById(rootView, id);
      if (qnaContent == null) {
        break missingId;
      }

      id = R.id.qnaList;
      RecyclerView qnaList = ViewBindings.findChildViewById(rootView, id);
      if (qnaList == null) {
        break missingId;
      }

      id = R.id.qnaTitle;
      TextView qnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (qnaTitle == null) {
        break missingId;
      }

      id = R.id.qna_title_linear_layout;
      FrameLayout qnaTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (qnaTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.rating_review_content;
      LinearLayout ratingReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewContent == null) {
        break missingId;
      }

      id = R.id.rating_review_linear_layout;
      LinearLayout ratingReviewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewLinearLayout == null) {
        break missingId;
      }

      id = R.id.ratingTV;
      TextView ratingTV = ViewBindings.findChildViewById(rootView, id);
      if (ratingTV == null) {
        break missingId;
      }

      id = R.id.redeem_hour_card_view;
      CardView redeemHourCardView = ViewBindings.findChildViewById(rootView, id);
      if (redeemHourCardView == null) {
        break missingId;
      }

      id = R.id.redeem_until_card_view;
      CardView redeemUntilCardView = ViewBindings.findChildViewById(rootView, id);
      if (redeemUntilCardView == null) {
        break missingId;
      }

      id = R.id.redeemable_outlets;
      View redeemableOutlets = ViewBindings.findChildViewById(rootView, id);
      if (redeemableOutlets == null) {
        break missingId;
      }
      // Wraps the included view at R.id.redeemable_outlets.
      RedeemableOutletsBinding binding_redeemableOutlets = RedeemableOutletsBinding.bind(redeemableOutlets);

      id = R.id.redeemable_util;
      View redeemableUtil = ViewBindings.findChildViewById(rootView, id);
      if (redeemableUtil == null) {
        break missingId;
      }
      // Wraps the included view at R.id.redeemable_util.
      RedeemableUtilBinding binding_redeemableUtil = RedeemableUtilBinding.bind(redeemableUtil);

      id = R.id.redemption_instruction_relative;
      RelativeLayout redemptionInstructionRelative = ViewBindings.findChildViewById(rootView, id);
      if (redemptionInstructionRelative == null) {
        break missingId;
      }

      id = R.id.related_product_linear_layout;
      LinearLayout relatedProductLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductLinearLayout == null) {
        break missingId;
      }

      id = R.id.related_product_rv;
      RecyclerView relatedProductRv = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductRv == null) {
        break missingId;
      }

      id = R.id.related_product_tv;
      TextView relatedProductTv = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductTv == null) {
        break missingId;
      }

      id = R.id.section1Auction;
      View section1Auction = ViewBindings.findChildViewById(rootView, id);
      if (section1Auction == null) {
        break missingId;
      }
      // The first of three consecutive section bindings, each built as soon as its view is found.
      ProductDetailSec1AuctionBinding binding_section1Auction = ProductDetailSec1AuctionBinding.bind(section1Auction);

      id = R.id.section1BuyNow;
      View section1BuyNow = ViewBindings.findChildViewById(rootView, id);
      if (section1BuyNow == null) {
        break missingId;
      }
      // Wraps the included view at R.id.section1BuyNow.
      ProductDetailSec1BuynowBinding binding_section1BuyNow = ProductDetailSec1BuynowBinding.bind(section1BuyNow);

      id = R.id.section2Auction;
      View section2Auction = ViewBindings.findChildViewById(rootView, id);
      if (section2Auction == null) {
        break missingId;
      }
      // Wraps the included view at R.id.section2Auction.
      ProductDetailSec2AuctionBinding binding_section2Auction = ProductDetailSec2AuctionBinding.bind(section2Auction);

      id = R.id.share_wapp_wchat;
      LinearLayout shareWappWchat = ViewBindings.findChildViewById(rootView, id);
      if (shareWappWchat == null) {
        break missingId;
      }

      id = R.id.ship;
      View ship = ViewBindings.findChildViewById(rootView, id);
      if (ship == null) {
        break missingId;
      }
      // Wraps the included view at R.id.ship in a ShipPayMainBinding.
      ShipPayMainBinding binding_ship = ShipPayMainBinding.bind(ship);

      id = R.id.shipment_card_view;
      CardView shipmentCardView = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCardView == null) {
        break missingId;
      }

      id = R.id.store_wrapper_layout;
      LinearLayout storeWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeWrapperLayout == null) {
        break missingId;
      }

      id = R.id.switchAN;
      // Must be an android.widget.ViewSwitcher or a subclass.
      ViewSwitcher switchAN = ViewBindings.findChildViewById(rootView, id);
      if (switchAN == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.timeLeftRL;
      RelativeLayout timeLeftRL = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftRL == null) {
        break missingId;
      }

      id = R.id.timeLeftTV;
      TextView timeLeftTV = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTV == null) {
        break missingId;
      }

      id = R.id.timeLeftTitleTV;
      TextView timeLeftTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTitleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Resolved as the androidx.appcompat Toolbar type, so a platform Toolbar under this ID fails
      // at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOpt;
      TextView tvOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpt == null) {
        break missingId;
      }

      id = R.id.tv_redeem_instruction;
      TextView tvRedeemInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemInstruction == null) {
        break missingId;
      }

      id = R.id.tv_term_condition;
      TextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      id = R.id.txt_new_chat_message;
      TextView txtNewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNewChatMessage == null) {
        break missingId;
      }

      id = R.id.upper_view;
      LinearLayout upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.vacationText;
      TextView vacationText = ViewBindings.findChildViewById(rootView, id);
      if (vacationText == null) {
        break missingId;
      }

      id = R.id.vactionLayout;
      LinearLayout vactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vactionLayout == null) {
        break missingId;
      }

      id = R.id.voucher_insturction_layout;
      CardView voucherInsturctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherInsturctionLayout == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucher_layout_2;
      LinearLayout voucherLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout2 == null) {
        break missingId;
      }

      id = R.id.voucher_outlet_card_view;
      CardView voucherOutletCardView = ViewBindings.findChildViewById(rootView, id);
      if (voucherOutletCardView == null) {
        break missingId;
      }

      id = R.id.voucher_term_and_condition_relative;
      RelativeLayout voucherTermAndConditionRelative = ViewBindings.findChildViewById(rootView, id);
      if (voucherTermAndConditionRelative == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view and included binding was
      // found.
      id = R.id.voucher_term_condition_layout;
      CardView voucherTermConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherTermConditionLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, the same cast already made for mainLayout. The
      // arguments must stay in the constructor's parameter order, and the included layouts are
      // passed as their binding objects, not as the raw views.
      return new ActivityProductDetailBinding((CoordinatorLayout) rootView, SearchFrameLayout,
          SearchFrameWrapper, anRL, anWrapper, announcementTV, announcementtitleTV,
          announcementtitleTV2, appBar, bidBtn, buyNowBtn, buyNowBtnText, buynowBottomHeader,
          buynowBottomHeaderContent, closingTimeTV, collapsingToolbar, colonTV,
          combineshippingDimBg, contentLayout, contentProductFavorite, contentProductNotFavorite,
          contentShareWappWchat, contentbidBtn, contentbuyNowBtn, contentbuyNowBtnText,
          contentforSaleWrapper, contentforsaleText, contentllImageViewBtnPMWrapper,
          binding_contentnetpayLogo, contenttxtNewChatMessage, couponDimBg, croutonHandle,
          deliveryPeriodTV, binding_desc, descriptionCardView, dimBg, binding_eVoucherOperationHour,
          endingFlag, errorParent, eventLayout, eventText, failToLoadIV, failToLoadTV,
          failToLoadTV2, feelFreeTitle, forSaleText, forSaleWrapper, gstChargeTV, imgShare,
          indicator, ivOpt, ivRedeemInstructionRight, ivRight, ivTermRight, ivredeemInstruction,
          ivtermCondition, line4, llImageViewBtnPMWrapper, loadingLayout, mainLayout,
          nestedScrollView, binding_netpayLogo, optionsWrapper, binding_pay, productBundleCardView,
          productBundleDimBg, productConfirmBtn, productConfrimTxt, productDetailCouponRecycler,
          productFavorite, productIdTV, productImagePager, productImagePagingTV,
          productNotFavorite, productQAndALayout, productRatingReviewLayout, productSubtitleTV,
          productTitleTV, promotionButton, promotionCardWrapper, promotionLinear, promotionWrapper,
          qAndATV, qnaArrow, qnaContent, qnaList, qnaTitle, qnaTitleLinearLayout,
          ratingReviewContent, ratingReviewLinearLayout, ratingTV, redeemHourCardView,
          redeemUntilCardView, binding_redeemableOutlets, binding_redeemableUtil,
          redemptionInstructionRelative, relatedProductLinearLayout, relatedProductRv,
          relatedProductTv, binding_section1Auction, binding_section1BuyNow, binding_section2Auction,
          shareWappWchat, binding_ship, shipmentCardView, storeWrapperLayout, switchAN, switcher,
          timeLeftRL, timeLeftTV, timeLeftTitleTV, toolbar, tvOpt, tvRedeemInstruction,
          tvTermCondition, txtNewChatMessage, upperView, vacationText, vactionLayout,
          voucherInsturctionLayout, voucherLayout, voucherLayout2, voucherOutletCardView,
          voucherTermAndConditionRelative, voucherTermConditionLayout);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null.
    // getResourceName gives the package:type/entry form; for a missing anWrapper the text ends in
    // id/an_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by that resource name, so callers see which view was absent rather than a bare null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
