/*
 * Collects a buyer's rating of a seller and posts it, or posts a reply or follow-up text against
 * an existing rating, depending on the ACTION_TYPE argument. In post mode, onCreateView builds an
 * accordion of four radio sections plus a comment box, and each section unlocks only after the one
 * before it is answered. A short delayed runnable records the choice, marks the section done and
 * opens the next one. The review button checks the answers and comment length, turns the radio ids
 * into display words and one-letter codes, and swaps to a summary panel. Posting goes through
 * postRating, then a login call whose REQUEST_LOGIN_CODE callback sends the form. The
 * POST_RATING_CODE reply is parsed into StoreRatingModel objects and returned to the host
 * activity.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookSdk;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.StoreRatingModel;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.AlertView.AlertType;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingPostFragment extends Fragment implements HttpCallBack, AlertView.AlertViewListener, AlertView.AlertViewCancelListener {

    /**
     * Request code given to HttpPostAsync for the rating post, so onReceiveHttpCallBack can send
     * the server's reply to the JSON-parsing branch rather than the login branch.
     */
    private static final int POST_RATING_CODE = 3219;

    /**
     * Request codes for AlertView dialogs, read back in onAlertDialogOKClick. Confirm starts
     * posting. Character-length and failed-post only dismiss the dialog. The warning code, used
     * for a server code of 300, also finishes the activity.
     */
    private static final int DIALOG_CONFIRM_POST_CODE = 3112;
    private static final int DIALOG_CHARACTER_LENGTH_CHECK_CODE = 2389;
    private static final int DIALOG_WARNING_POST = 3923;
    private static final int DIALOG_FAILED_POST = 3925;

    /**
     * Passed to User.loginCookie by postRating; a callback carrying this code is what builds and
     * sends the actual rating request.
     */
    private static final int REQUEST_LOGIN_CODE = 3123;

    /**
     * A "bad" overall rating needs a comment of at least 50 characters. The review button checks
     * the trimmed text, so 49 letters plus spaces still fails. The confirm dialog's OK handler
     * checks the untrimmed text.
     */
    private static final int MIN_TEXT_LENGTH_BAD_REVIEW = 50;
    /**
     * The counter under the comment box shows "n/200". The review button rejects more than 200
     * trimmed characters for good and average ratings. The confirm OK handler posts only when the
     * untrimmed text is at most 200; above that, no post is made and no message is shown.
     */
    private static final int MAX_TEXT_LENGTH = 200;

    /**
     * Sent as the "Rating" field. The review button sets it from the overall radio group: Yes
     * gives G, No gives B, and the third button gives N. Until then it keeps its default of G.
     */
    private String selectedRating = "G"; // G = good, N = neu, B = bad
    /**
     * The review button stores "O" for the third option of this and the next two questions. The
     * send-confirm text treats any code other than Y or N as the third choice.
     */
    private String selectedDeliverOnTime = "Y"; // Y = yes, N = no, else not bad
    private String selectedListingAccuracy = "Y"; // Y = yes, N = no, else not sure
    private String selectedTradeAgain = "Y"; // Y = yes, N = no, else maybe
    /**
     * Holds "post", "reply" or "followup", read from ACTION_TYPE and compared without regard to
     * case. It picks the toolbar title, whether the rating sections are wired, the confirm text,
     * and which form fields are sent.
     */
    private String postAction = "post";
    /**
     * Covers the seller header and letter placeholder, the comment counter, and each section's
     * status text, which changetocomplete hides. It also covers the question labels and answer
     * fields on the review panel.
     */
    private TextView sellerId, // seller id
            countTV,
            seller_text_icon,
            delivery_text,
            listing_text,

    trade_again_text,
            overall_text,
            sellerDeliveryConfrim,
            sellerListingConfrim,
            sellerTradeConfirm,
            sellerDeliveryAnswer,
            sellerListingAnser,
            sellerTradeAnswer,
            sellerComemntAnswer,
            sellerOverallAnswer;

    /**
     * seller_circle and seller_text_icon form a placeholder showing the seller's first letter.
     * Both are hidden once Picasso loads the avatar into profileSeller; on failure profileSeller
     * is hidden instead.
     */
    private BezelImageView seller_circle, profileSeller;
    /**
     * Status icons, one per section. Each is switched to a check mark when its question is
     * answered and is never switched back.
     */
    private ImageView delivery_circle,
            listing_circle,
            trade_again_circle,
            overall_cricle;

    /**
     * Each *_layout is a tappable section header and each *_options is the body it opens. The
     * header listeners close every other body, so at most one section is open after a tap.
     */
    private LinearLayout delivery_layout,
            listing_accurate_layout,
            trade_again_layout,
            overall_layout,
            comments_layout,
            delivery_options,
            listing_options,
            trade_again_options,
            overall_options,
            comments_options;

    /**
     * review_button validates the answers and shows the review panel. sellerPostReviewButton on
     * that panel calls postRating directly, without the confirm dialog the menu's send item shows.
     */
    private Button review_button,
            sellerPostReviewButton;

    /**
     * Made visible together with review_button once the overall question has been answered.
     */
    private CardView review_button_wrapper;

    private RadioGroup deliverRadioGroup,
            listingRadioGroup,
            tradeRadioGroup,
            overallRadioGroup;

    /**
     * The step-one panel holding the rating sections. The review button hides it, and the
     * toolbar's Up item brings it back.
     */
    public LinearLayout rate_wrapper;

    /**
     * The step-two summary panel. setToReview fills and shows it, and its visibility tells the Up
     * handler whether to go back a step or leave the screen.
     */
    public LinearLayout review_wrapper;

    /**
     * Taken from the RATING_ID argument. In reply and followup modes it is sent as "ratingID", and
     * nothing is sent for it while it is null.
     */
    private String ratingId;

    /**
     * Each holds the checked radio button id of one section, or -1, the RadioGroup value for no
     * selection. The header listeners use them as gates: listing opens only after delivery is
     * answered, trade after listing, overall after trade, and comments after overall.
     */
    private int selectedDelivery,
            selectedListing,
            selectedTrade,
            selectedOverall;

    /**
     * Every button's click listener calls the matching set*RadioButton helper, so tapping an
     * option that is already checked still collapses the section and advances. The group's change
     * listener does not fire in that case.
     */
    private RadioButton deliveryYes,
            deliveryNo,
            deliveryAverage,
            listingYes,
            listingNo,
            listingAverage,
            tradeYes,
            tradeNo,
            tradeAverage,
            overallYes,
            overallNo,
            overallAverage;

    /**
     * errorMessage gathers one line per unanswered question for the review button's alert. The
     * four answer strings and commentString are filled by the review button and copied onto the
     * summary by setToReview.
     */
    private String errorMessage,
            deliveryString,
            listingString,
            tradeString,
            overallString,
            commentString;

    /**
     * Delay in milliseconds before an answered section collapses and the next one opens, so the
     * chosen option stays on screen for 300 ms.
     */
    private static final int COUNTDOWN = 300;

    /**
     * The comment box, read when posting in every mode, including reply and followup.
     */
    private EditTextLossFocus commentET;

    /**
     * Replaced by a new Handler on every selection. Runnables posted through an earlier instance
     * still run, because they stay queued on the same main looper.
     */
    private Handler handler;

    /**
     * This is the host activity's toolbar, not a view of this fragment. Its title switches between
     * the mode title, "Review" and "Post Rating".
     */
    private Toolbar toolbar;

    public RatingPostFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment, and the send and Up items would not reach it.
        setHasOptionsMenu(true);
    }

    /**
     * Inflates R.menu.feedback, whose action_send item opens the confirmation dialog in
     * onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The host's items give way to this fragment's send action.
        menu.clear();
        inflater.inflate(R.menu.feedback, menu);
    }

    /**
     * Needs a P_STORE_ID argument with at least one character. That value is the seller name, is
     * appended to Shared.avatarDomain to form the avatar URL, and its first character fills the
     * placeholder. Its layout and wiring depend on postAction.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_post_rating, container, false);

        // ACTION_TYPE and RATING_ID are optional. Without ACTION_TYPE, postAction stays "post".
        if (getArguments() != null) {
            if (getArguments().containsKey("ACTION_TYPE"))
                postAction = getArguments().getString("ACTION_TYPE");

            if (getArguments().containsKey("RATING_ID"))
                ratingId = getArguments().getString("RATING_ID");
        }

        Resources resources = getResources();

        String sellerName = getArguments().getString("P_STORE_ID");
        sellerId = view.findViewById(R.id.seller_name);
        seller_circle = view.findViewById(R.id.seller_circle);
        seller_text_icon = view.findViewById(R.id.seller_text_icon);
        profileSeller = view.findViewById(R.id.seller_image_icon);
        countTV = view.findViewById(R.id.countTV);


        sellerId.setText(sellerName);
        // The avatar and the letter placeholder overlap. A successful load hides the placeholder
        // circle and letter, while a failed load hides the image so the letter shows.
        Picasso.with(getContext())
                .load(Shared.avatarDomain + sellerName)
                .into(profileSeller
                        , new Callback() {
                            @Override
                            public void onSuccess() {

                                seller_circle.setVisibility(View.GONE);
                                seller_text_icon.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                profileSeller.setVisibility(View.GONE);
                            }
                        }
                );

        // Same view as seller_text_icon, since both come from R.id.seller_text_icon.
        TextView handle = view.findViewById(R.id.seller_text_icon);
        handle.setText(String.valueOf(sellerName.charAt(0)));

        // The cast requires the host activity to be an AppCompatActivity.
        toolbar = getActivity().findViewById(R.id.toolbar);
        String title = getString(R.string.post_rating_cap);
        // Only "reply" and "followup" change the title; any other action keeps the post-rating
        // title.
        if (postAction.equalsIgnoreCase("reply")) {
            title = getString(R.string.reply_cap);
        } else if (postAction.equalsIgnoreCase("followup")) {
            title = getString(R.string.follow_up_cap);
        }
        toolbar.setTitle(title);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);


        rate_wrapper = view.findViewById(R.id.rate_wrapper);
        review_wrapper = view.findViewById(R.id.review_wrapper);
        review_button_wrapper = view.findViewById(R.id.review_button_wrapper);

        // Starting at -1, RadioGroup's no-selection id, keeps every header after delivery locked
        // until its predecessor is answered.
        selectedDelivery = -1;
        selectedListing = -1;
        selectedTrade = -1;
        selectedOverall = -1;

        // Looked up outside the post-mode block because the send item and the HTTP callback read
        // the comment in reply and followup modes too.
        commentET = view.findViewById(R.id.ratingET);

        // Apart from the comment field, every rating and review view is looked up and wired only
        // in post mode.
        if (postAction.equalsIgnoreCase("post")) {

            rate_wrapper.setVisibility(View.VISIBLE);

            TextView deliveryCommentLabel, listingLabel, overallCommentLabel;
            deliveryCommentLabel = view.findViewById(R.id.seller_delivery_on_time);
            listingLabel = view.findViewById(R.id.seller_listing_accurate);
            overallCommentLabel = view.findViewById(R.id.seller_trade_again);

            // Each question label is formatted with the seller name. The same three strings are
            // set again on the review panel below.
            deliveryCommentLabel.setText(resources.getString(R.string.did_seller_delivery_on_time, sellerName));
            listingLabel.setText(resources.getString(R.string.is_selelr_listing_accurate, sellerName));
            overallCommentLabel.setText(resources.getString(R.string.will_you_trade_with_seller_again, sellerName));

            delivery_layout = view.findViewById(R.id.delivery_layout);
            delivery_options = view.findViewById(R.id.delivery_options);
            // Delivery is the first section, so its header has no gate. The listener uses fields
            // assigned further down in this method, which are set by the time any click arrives
            // after onCreateView returns.
            delivery_layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    listing_options.setVisibility(View.GONE);
                    trade_again_options.setVisibility(View.GONE);
                    overall_options.setVisibility(View.GONE);
                    comments_options.setVisibility(View.GONE);

                    // Tapping an open section's header leaves it open: the header only ever opens
                    // its own body.
                    if (delivery_options.getVisibility() == View.GONE) {

                        delivery_options.setVisibility(View.VISIBLE);
                    }
                }
            });

            listing_accurate_layout = view.findViewById(R.id.listing_accurate_layout);
            listing_options = view.findViewById(R.id.listing_options);
            // Does nothing until a delivery answer has been recorded.
            listing_accurate_layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (selectedDelivery != -1) {

                        delivery_options.setVisibility(View.GONE);
                        trade_again_options.setVisibility(View.GONE);
                        overall_options.setVisibility(View.GONE);
                        comments_options.setVisibility(View.GONE);

                        if (listing_options.getVisibility() == View.GONE) {
                            listing_options.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            trade_again_layout = view.findViewById(R.id.trade_again_layout);
            trade_again_options = view.findViewById(R.id.trade_again_options);
            // Opens only once a listing answer has been recorded.
            trade_again_layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (selectedListing != -1) {

                        listing_options.setVisibility(View.GONE);
                        delivery_options.setVisibility(View.GONE);
                        overall_options.setVisibility(View.GONE);
                        comments_options.setVisibility(View.GONE);

                        if (trade_again_options.getVisibility() == View.GONE) {
                            trade_again_options.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            overall_layout = view.findViewById(R.id.overall_layout);
            overall_options = view.findViewById(R.id.overall_options);
            // Opens only once a trade-again answer has been recorded.
            overall_layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (selectedTrade != -1) {

                        listing_options.setVisibility(View.GONE);
                        delivery_options.setVisibility(View.GONE);
                        trade_again_options.setVisibility(View.GONE);
                        comments_options.setVisibility(View.GONE);

                        if (overall_options.getVisibility() == View.GONE) {
                            overall_options.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });

            comments_layout = view.findViewById(R.id.comments_layout);
            comments_options = view.findViewById(R.id.comment_options);
            // Opens only once an overall answer has been recorded, which is also when the review
            // button appears.
            comments_layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (selectedOverall != -1) {

                        listing_options.setVisibility(View.GONE);
                        delivery_options.setVisibility(View.GONE);
                        trade_again_options.setVisibility(View.GONE);
                        overall_options.setVisibility(View.GONE);

                        if (comments_options.getVisibility() == View.GONE) {
                            comments_options.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });

            deliverRadioGroup = view.findViewById(R.id.radioDeliveryOnTime);
            listingRadioGroup = view.findViewById(R.id.radioListingAccurate);
            tradeRadioGroup = view.findViewById(R.id.radioTradeAgain);
            overallRadioGroup = view.findViewById(R.id.radioOverallRating);

            delivery_circle = view.findViewById(R.id.delivery_circle);
            delivery_text = view.findViewById(R.id.delivery_text);

            listing_circle = view.findViewById(R.id.listing_circle);
            listing_text = view.findViewById(R.id.listing_text);

            trade_again_circle = view.findViewById(R.id.trade_circle);
            trade_again_text = view.findViewById(R.id.trade_text);

            overall_cricle = view.findViewById(R.id.overall_circle);
            overall_text = view.findViewById(R.id.overall_text);

            review_button = view.findViewById(R.id.review_button);

            deliveryYes = view.findViewById(R.id.deliveryYes);
            deliveryNo = view.findViewById(R.id.deliveryNo);
            deliveryAverage = view.findViewById(R.id.deliveryAverage);

            listingYes = view.findViewById(R.id.listingYes);
            listingNo = view.findViewById(R.id.listingNo);
            listingAverage = view.findViewById(R.id.listingAverage);

            tradeYes = view.findViewById(R.id.tradeYes);
            tradeNo = view.findViewById(R.id.tradeNo);
            tradeAverage = view.findViewById(R.id.tradeAverage);

            overallYes = view.findViewById(R.id.overallYes);
            overallNo = view.findViewById(R.id.overallNo);
            overallAverage = view.findViewById(R.id.overallAverage);

            commentET = view.findViewById(R.id.ratingET);

            // Keeps the "length/200" counter current. The number counts every character, but the
            // colour uses the trimmed length. For example, 200 letters and two trailing spaces
            // show "202/200" in grey.
            commentET.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    countTV.setText(String.valueOf(s.length()) + "/" + String.valueOf(MAX_TEXT_LENGTH));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Any exception while looking up the colour, such as one from a missing
                    // context, is logged and the counter keeps its previous colour.
                    try {
                        if (s.toString().trim().length() > MAX_TEXT_LENGTH) {
                            countTV.setTextColor(
                                    ContextCompat.getColor(getContext()
                                            .getApplicationContext(), R.color.red));
                        } else {
                            countTV.setTextColor(
                                    ContextCompat.getColor(getContext()
                                            .getApplicationContext(), R.color.dark_grey));
                        }
                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                }
            });

            sellerDeliveryConfrim = view.findViewById(R.id.seller_delivery_confrim);
            sellerDeliveryAnswer = view.findViewById(R.id.seller_delivery_answer);

            sellerListingConfrim = view.findViewById(R.id.seller_listing_confirm);
            sellerListingAnser = view.findViewById(R.id.seller_listing_answer);

            sellerTradeConfirm = view.findViewById(R.id.seller_trade_confirm);
            sellerTradeAnswer = view.findViewById(R.id.seller_trade_answer);

            sellerComemntAnswer = view.findViewById(R.id.seller_comment_answer);
            sellerOverallAnswer = view.findViewById(R.id.seller_overall_answer);

            sellerPostReviewButton = view.findViewById(R.id.seller_post_review_button);

            sellerDeliveryConfrim.setText(resources.getString(R.string.did_seller_delivery_on_time, sellerName));
            sellerListingConfrim.setText(resources.getString(R.string.is_selelr_listing_accurate, sellerName));
            sellerTradeConfirm.setText(resources.getString(R.string.will_you_trade_with_seller_again, sellerName));

            // Posts without the confirm dialog, so the length rules applied here are only the ones
            // the review button already checked before opening this panel.
            sellerPostReviewButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    postRating();
                    ;
                }
            });

            // Choosing a new option runs this helper and the group listener as well, which queues
            // two identical runnables; running them twice gives the same end state.
            deliveryYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    setDeliveryRadioButton();
                }
            });
            deliveryNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDeliveryRadioButton();
                }
            });
            deliveryAverage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDeliveryRadioButton();
                }
            });

            listingYes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setListingRadioButton();
                }

            });
            listingNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setListingRadioButton();
                }
            });
            listingAverage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setListingRadioButton();
                }
            });

            tradeYes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setTradeAgainRadioButton();
                }

            });
            tradeNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setTradeAgainRadioButton();
                }
            });
            tradeAverage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setTradeAgainRadioButton();
                }


            });

            overallYes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setOverallRadioButton();
                }
            });
            overallNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setOverallRadioButton();
                }
            });
            overallAverage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setOverallRadioButton();
                }
            });

            // Once the delay ends, collapses the delivery section, records the checked id, marks
            // it done and opens the listing section. setDeliveryRadioButton repeats this same
            // body.
            deliverRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            delivery_options.setVisibility(View.GONE);
                            selectedDelivery = deliverRadioGroup.getCheckedRadioButtonId();
                            changetocomplete(delivery_circle, delivery_text);

                            if (listing_options.getVisibility() == View.GONE) {
                                listing_options.setVisibility(View.VISIBLE);
                            }
                        }
                    }, COUNTDOWN);
                }
            });

            // After the delay, closes listing, records its id, marks it done and opens the
            // trade-again section.
            listingRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            listing_options.setVisibility(View.GONE);
                            selectedListing = listingRadioGroup.getCheckedRadioButtonId();
                            changetocomplete(listing_circle, listing_text);
                            if (trade_again_options.getVisibility() == View.GONE) {
                                trade_again_options.setVisibility(View.VISIBLE);
                            }
                        }
                    }, COUNTDOWN);
                }
            });

            // After the delay, closes trade-again, records its id, marks it done and opens the
            // overall section.
            tradeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            trade_again_options.setVisibility(View.GONE);
                            selectedTrade = tradeRadioGroup.getCheckedRadioButtonId();
                            changetocomplete(trade_again_circle, trade_again_text);
                            if (overall_options.getVisibility() == View.GONE) {
                                overall_options.setVisibility(View.VISIBLE);
                            }
                        }
                    }, COUNTDOWN);
                }
            });

            // Besides advancing to the comment section, this is the only place apart from
            // setOverallRadioButton that reveals the review button and its wrapper.
            overallRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            review_button.setVisibility(View.VISIBLE);
                            review_button_wrapper.setVisibility(View.VISIBLE);
                            overall_options.setVisibility(View.GONE);
                            selectedOverall = overallRadioGroup.getCheckedRadioButtonId();
                            changetocomplete(overall_cricle, overall_text);
                            if (comments_options.getVisibility() == View.GONE) {
                                comments_options.setVisibility(View.VISIBLE);
                            }
                        }
                    }, COUNTDOWN);
                }
            });

            // Rereads all four groups instead of trusting the delayed fields, so a tap made less
            // than 300 ms earlier is still counted. Each answered question is mapped to a summary
            // word and a one-letter code; each unanswered one adds a line to errorMessage.
            review_button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    selectedDelivery = deliverRadioGroup.getCheckedRadioButtonId();
                    selectedListing = listingRadioGroup.getCheckedRadioButtonId();
                    selectedTrade = tradeRadioGroup.getCheckedRadioButtonId();
                    selectedOverall = overallRadioGroup.getCheckedRadioButtonId();

                    // Cleared first so that lines from an earlier press do not pile up.
                    errorMessage = "";

                    if (selectedDelivery == -1) {

                        errorMessage += "Please select a rating for delivery.\n";

                    } else {

                        if (selectedDelivery == R.id.deliveryYes) {
                            deliveryString = "Yes";
                            selectedDeliverOnTime = "Y";
                        } else if (selectedDelivery == R.id.deliveryNo) {
                            deliveryString = "No";
                            selectedDeliverOnTime = "N";
                        } else {
                            deliveryString = "Not too bad";
                            selectedDeliverOnTime = "O";
                        }
                    }

                    if (selectedListing == -1) {

                        errorMessage += "Please select a rating for listing accurate.\n";

                    } else {

                        if (selectedListing == R.id.listingYes) {
                            listingString = "Yes";
                            selectedListingAccuracy = "Y";
                        } else if (selectedListing == R.id.listingNo) {
                            listingString = "No";
                            selectedListingAccuracy = "N";
                        } else {
                            listingString = "Not too bad";
                            selectedListingAccuracy = "O";
                        }
                    }

                    if (selectedTrade == -1) {

                        errorMessage += "Please select a rating for trading.\n";

                    } else {

                        if (selectedTrade == R.id.tradeYes) {
                            tradeString = "Yes";
                            selectedTradeAgain = "Y";
                        } else if (selectedTrade == R.id.tradeNo) {
                            tradeString = "No";
                            selectedTradeAgain = "N";
                        } else {
                            tradeString = "Not too bad";
                            selectedTradeAgain = "O";
                        }
                    }

                    if (selectedOverall == -1) {

                        errorMessage += "Please select a rating for overall rating.";
                    } else {

                        if (selectedOverall == R.id.overallYes) {
                            overallString = "Good";
                            selectedRating = "G";
                        } else if (selectedOverall == R.id.overallNo) {
                            overallString = "Bad";
                            selectedRating = "B";
                        } else {
                            overallString = "Average";
                            selectedRating = "N";
                        }

                    }

                    // The summary shows "-" for an empty comment. The posted Title reads commentET
                    // again, so an empty comment is sent as an empty string, not "-".
                    commentString = commentET.getText().toString().trim();

                    if (commentString.length() == 0) {
                        commentString = "-";
                    }

                    // All four questions must be answered before any length check runs; otherwise
                    // the gathered errorMessage is shown.
                    if ((selectedDelivery != -1) && (selectedListing != -1) && (selectedTrade != -1) && (selectedOverall != -1)) {

                        // For a bad rating, only the 50-character minimum is enforced here. For
                        // example, a trimmed comment of 49 characters raises the alert and stays
                        // on the rating panel.
                        if (selectedOverall == R.id.overallNo) {

                            if (commentET.getText().toString().trim().length() < MIN_TEXT_LENGTH_BAD_REVIEW) {

                                AlertView alert = new AlertView(getActivity(), "", getString(R.string.required_min_text_char, MIN_TEXT_LENGTH_BAD_REVIEW), AlertType.ERROR, DIALOG_CHARACTER_LENGTH_CHECK_CODE);
                                alert.setCallBack(RatingPostFragment.this);
                                alert.show();

                            } else {
                                setToReview();
                                toolbar.setTitle("Review");
                            }
                        } else {
                            // For good and average ratings, only the maximum applies. A
                            // 230-character comment gives an alert built from 200 and 230, while
                            // an empty comment passes.
                            if (commentET.getText().toString().trim().length() > MAX_TEXT_LENGTH) {

                                AlertView alert = new AlertView(getActivity(), "", getString(R.string.exceeded_maximum_number_of_char, MAX_TEXT_LENGTH, commentET.getText().toString().trim().length()), AlertType.ERROR, DIALOG_CHARACTER_LENGTH_CHECK_CODE);
                                alert.setCallBack(RatingPostFragment.this);
                                alert.show();

                            } else {
                                setToReview();
                                toolbar.setTitle("Review");
                            }
                        }


                    } else {

                        // Reuses the character-length request code, so pressing OK only clears
                        // errorMessage and dismisses the dialog.
                        AlertView alert = new AlertView(getActivity(), "", errorMessage, AlertType.ERROR, DIALOG_CHARACTER_LENGTH_CHECK_CODE);
                        alert.setCallBack(RatingPostFragment.this);
                        alert.show();
                    }

                }
            });

        }

        return view;
    }

    /**
     * Marks a section done by swapping its icon for a check mark and hiding its status text. No
     * code path undoes this.
     */
    private void changetocomplete(ImageView circle, TextView text) {

        circle.setImageResource(R.drawable.ic_check_circle_white_24dp);
        text.setVisibility(View.GONE);
    }

    /**
     * Returns without action if the fragment is detached. An empty or missing stored password logs
     * the user out and opens LoginActivity for a result. Otherwise User.loginCookie is called with
     * this fragment as callback and REQUEST_LOGIN_CODE, and that callback sends the rating. The
     * tracking event is sent on either path, and any failure in it is only logged.
     */
    private void postRating() {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (User.getUserPassword(activity.getApplicationContext()) == null ||
                    User.getUserPassword(activity.getApplicationContext()).isEmpty()) {
                User.logout(activity.getApplicationContext());
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivityForResult(intent, LOGIN_RESULT);
            } else {
                User.loginCookie(activity, this, REQUEST_LOGIN_CODE, true);
            }


            try {
                Track.getInstance(getActivity().getApplication()).sendEvent("rating","send",postAction,0L);
            }catch (Exception e){
                Utils.printException(e);
            }
        }
    }


    /**
     * Request code used when starting LoginActivity from postRating.
     */
    private static final int LOGIN_RESULT = 2932;

    /**
     * Same work as the delivery group's change listener. It is called from each delivery button's
     * click, so reselecting the current option still advances.
     */
    private void setDeliveryRadioButton() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                delivery_options.setVisibility(View.GONE);
                selectedDelivery = deliverRadioGroup.getCheckedRadioButtonId();
                changetocomplete(delivery_circle, delivery_text);

                if (listing_options.getVisibility() == View.GONE) {
                    listing_options.setVisibility(View.VISIBLE);
                }
            }
        }, COUNTDOWN);
    }

    /**
     * Same work as the listing group's change listener, triggered by clicks on the listing
     * buttons.
     */
    private void setListingRadioButton() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                listing_options.setVisibility(View.GONE);
                selectedListing = listingRadioGroup.getCheckedRadioButtonId();
                changetocomplete(listing_circle, listing_text);

                if (trade_again_options.getVisibility() == View.GONE) {
                    trade_again_options.setVisibility(View.VISIBLE);
                }
            }
        }, COUNTDOWN);
    }

    /**
     * Same work as the overall group's change listener, including revealing the review button.
     */
    private void setOverallRadioButton() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                review_button.setVisibility(View.VISIBLE);
                review_button_wrapper.setVisibility(View.VISIBLE);
                overall_options.setVisibility(View.GONE);
                selectedOverall = overallRadioGroup.getCheckedRadioButtonId();
                changetocomplete(overall_cricle, overall_text);
                if (comments_options.getVisibility() == View.GONE) {
                    comments_options.setVisibility(View.VISIBLE);
                }
            }
        }, COUNTDOWN);
    }

    /**
     * Same work as the trade-again group's change listener, triggered by clicks on the trade
     * buttons.
     */
    private void setTradeAgainRadioButton() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                trade_again_options.setVisibility(View.GONE);
                selectedTrade = tradeRadioGroup.getCheckedRadioButtonId();
                changetocomplete(trade_again_circle, trade_again_text);
                if (overall_options.getVisibility() == View.GONE) {
                    overall_options.setVisibility(View.VISIBLE);
                }
            }
        }, COUNTDOWN);
    }

    /**
     * Swaps the rating panel for the summary and copies in the strings the review button just
     * computed. It is only called from that button, after all four answers and the comment have
     * been mapped.
     */
    private void setToReview() {
        rate_wrapper.setVisibility(View.GONE);
        review_wrapper.setVisibility(View.VISIBLE);

        sellerDeliveryAnswer.setText(deliveryString);
        sellerListingAnser.setText(listingString);
        sellerTradeAnswer.setText(tradeString);
        sellerOverallAnswer.setText(overallString);

        sellerComemntAnswer.setText(commentString);
    }

    // Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles the Up item and the send item, and hands everything else to the superclass.
        String confirmMessage;

        // On the summary panel, Up goes back to the rating panel and sets the title to "Post
        // Rating". On the rating panel, it finishes the activity with RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {

            if (getActivity() != null) {
                if (review_wrapper.getVisibility() == View.VISIBLE) {
                    rate_wrapper.setVisibility(View.VISIBLE);
                    review_wrapper.setVisibility(View.GONE);
                    toolbar.setTitle("Post Rating");
                } else if (review_wrapper.getVisibility() == View.GONE) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            }

            return true;
        } else if (item.getItemId() == R.id.action_send) {

            // Shows a yes/no confirmation. Posting happens only if the user presses yes, in
            // onAlertDialogOKClick.
            if (getActivity() != null && postAction != null) {
                if (postAction.equalsIgnoreCase("post")) {

                    // Turns the stored codes into localized words; any code that is not matched
                    // falls to the last choice. Before the review button has run, the defaults G,
                    // Y, Y and Y give GOOD and YES three times.
                    String rating = selectedRating.equalsIgnoreCase("G") ? getString(R.string.good) : (selectedRating.equalsIgnoreCase("N") ? getString(R.string.neutral) : getString(R.string.bad));
                    String deliverOnTime = selectedDeliverOnTime.equalsIgnoreCase("Y") ? getString(R.string.yes) : (selectedDeliverOnTime.equalsIgnoreCase("N") ? getString(R.string.no) : getString(R.string.not_bad_cap));
                    String listingIsAccurate = selectedListingAccuracy.equalsIgnoreCase("Y") ? getString(R.string.yes) : (selectedListingAccuracy.equalsIgnoreCase("N") ? getString(R.string.no) : getString(R.string.not_sure_cap));
                    String wouldTradeAgain = selectedTradeAgain.equalsIgnoreCase("Y") ? getString(R.string.yes) : (selectedTradeAgain.equalsIgnoreCase("N") ? getString(R.string.no) : getString(R.string.maybe_cap));

                    confirmMessage = getString(R.string.request_confirm_send_rating, rating.toUpperCase(Locale.ENGLISH), deliverOnTime.toUpperCase(Locale.ENGLISH), listingIsAccurate.toUpperCase(Locale.ENGLISH), wouldTradeAgain
                            .toUpperCase(Locale.ENGLISH), getString(R.string.are_you_sure_post_rating));
                    // A bad rating replaces the whole summary with the bad-rating notice.
                    if (selectedRating.equalsIgnoreCase("B"))
                        confirmMessage = getString(R.string.rate_bad_rating_info);

                } else {
                    // In reply and followup modes, an empty trimmed comment makes the send item do
                    // nothing, with no dialog.
                    confirmMessage = getString(R.string.are_you_sure_post_rating);
                    if (commentET.getText().toString().trim().isEmpty())
                        return true;
                }

                // Not cancelable, so the user must choose yes or no. Yes comes back as
                // DIALOG_CONFIRM_POST_CODE.
                AlertView alert = new AlertView(getActivity(), getString(R.string.comm_confirmation),
                        confirmMessage
                        , AlertType.QUESTION, getString(R.string.yes), getString(R.string.no), DIALOG_CONFIRM_POST_CODE);
                alert.setCallBack(this);
                alert.setIsCancelable(false);
                alert.show();
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends each dialog's OK press by request code. Nothing happens if the fragment is no longer
     * attached.
     */
    @Override
    public void onAlertDialogOKClick(int requestCode,
                                     DialogInterface dialog, Object tag) {

        if (getActivity() != null) {
            if (requestCode == DIALOG_CONFIRM_POST_CODE) {


                // For a bad rating in post mode, the untrimmed comment is checked here. Under 50
                // characters raises an error, 50 to 200 posts, and over 200 does nothing. Every
                // other case posts when the text is at most 200 characters.
                if (selectedRating.equalsIgnoreCase("B") && postAction.equalsIgnoreCase("post")) {

                    if (commentET.getText().toString().length() < MIN_TEXT_LENGTH_BAD_REVIEW) {
                        AlertView alert = new AlertView(getActivity(), getString(R.string.comm_whoops), getString(R.string.required_min_text_char, MIN_TEXT_LENGTH_BAD_REVIEW), AlertType.ERROR, DIALOG_CHARACTER_LENGTH_CHECK_CODE);
                        alert.setCallBack(this);
                        alert.setIsCancelable(true);
                        alert.show();

                    } else if (commentET.getText().toString().length() <= MAX_TEXT_LENGTH) {
                        postRating();
                    }
                } else if (commentET.getText().toString().length() <= MAX_TEXT_LENGTH) {
                    postRating();
                }

            } else if (requestCode == DIALOG_CHARACTER_LENGTH_CHECK_CODE ||
                    requestCode == DIALOG_FAILED_POST) {
                // Clears errorMessage so the review button starts its list fresh next time.
                errorMessage = "";
                dialog.dismiss();

            } else if (requestCode == DIALOG_WARNING_POST) {
                // Closes the screen after the server's code-300 notice, without setting a result.
                dialog.dismiss();
                getActivity().finish();
            }
        }
    }

    /**
     * The negative button of any of these dialogs just cancels it.
     */
    @Override
    public void onAlertDialogCancelClick(int requestCode,
                                         DialogInterface dialog, Object tag) {

        dialog.cancel();
    }

    /**
     * Adds nothing to the default behaviour; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Does nothing when detached, or when Utils reports a connection problem in the response and
     * shows its own alert. Otherwise it branches on the request code: the login reply sends the
     * rating, and the rating reply is parsed.
     */
    @Override
    public void onReceiveHttpCallBack(String response, int requestCode) {

        if (getActivity() != null) {
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), response, true)) {
                if (requestCode == REQUEST_LOGIN_CODE) {

                    String rateTo = "RATE";
                    String memberID = "";

                    if (getArguments() != null) {
                        if (getArguments().containsKey("RATE_TO"))
                            rateTo += getArguments().getString("RATE_TO");

                        // The seller id is sent as ToUserID and passed to the analytics call.
                        if (getArguments().containsKey("P_STORE_ID"))
                            memberID = getArguments().getString("P_STORE_ID");
                    }

                    rateTo.toUpperCase(Locale.ENGLISH);
                    String POST_RATE_API = DordetorAPI.getRateSellerAPI();

                    HttpPostAsync async = new HttpPostAsync(getActivity(), this, POST_RATING_CODE);
                    ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
                    List<NameValuePair> valuePairs = new ArrayList<>();

                    // Post mode sends the rater, the seller and the four codes. TransID and
                    // AuctionType are added only when P_ORDER_ID and P_TYPE arguments exist.
                    if (postAction.equalsIgnoreCase("post")) {
                        valuePairs.add(new BasicNameValuePair("FromUserID", User.getUserName(getActivity().getApplicationContext())));
                        valuePairs.add(new BasicNameValuePair("ToUserID", memberID));
                        // These four codes follow the radio choices, set when the review step opens.
                        valuePairs.add(new BasicNameValuePair("DeliverOnTime", selectedDeliverOnTime));
                        valuePairs.add(new BasicNameValuePair("ListingAccuracy", selectedListingAccuracy));
                        valuePairs.add(new BasicNameValuePair("TradeWithHimAgain", selectedTradeAgain));
                        valuePairs.add(new BasicNameValuePair("Rating", selectedRating));

                        if (getArguments() != null) {
                            if (getArguments().containsKey("P_ORDER_ID")) {
                                String t_id = getArguments()
                                        .getString("P_ORDER_ID");
                                valuePairs.add(new BasicNameValuePair("TransID", t_id));
                            }

                            if (getArguments().containsKey("P_TYPE")) {
                                String type = getArguments().getString("P_TYPE");
                                valuePairs.add(new BasicNameValuePair("AuctionType", type));
                            }

                        }

                    } else if (ratingId != null && (postAction.equalsIgnoreCase("reply") || postAction.equalsIgnoreCase("followup"))) {
                        // Reply and followup send the target rating id. If it is null, only Title
                        // is sent.
                        valuePairs.add(new BasicNameValuePair("ratingID", ratingId));
                    }
                    // Every mode sends the trimmed comment, HTML-encoded by Utils, as Title.
                    valuePairs.add(new BasicNameValuePair("Title", Utils.htmlEncode(commentET.getText().toString().trim())));

                    // HttpPostAsync takes one list of pairs for each URL; here there is a single
                    // URL and a single list.
                    nameValuePairs.add(valuePairs);

                    // The access token comes from local storage, read through FacebookSdk's
                    // application context, and goes out as a Bearer Authorization header.
                    UserToken tokens = new UserToken(FacebookSdk.getApplicationContext());
                    String token = tokens.getTokenFromLocal().getAccess_token();
                    async.addHeaderField("Authorization", "Bearer " + token);

                    async.setNameValuePairs(nameValuePairs);
                    async.setURLs(new String[]{POST_RATE_API});
                    // Runs on the shared thread pool. The reply comes back through
                    // onReceiveHttpCallBack with POST_RATING_CODE.
                    async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{POST_RATE_API});

                    //send analytics
                    MoengageAnalytics.ratedSeller(getActivity(), User
                            .getUserName(getActivity().getApplicationContext()), memberID, selectedDeliverOnTime
                            , selectedListingAccuracy, selectedTradeAgain, selectedRating);

                } else if (requestCode == POST_RATING_CODE) {

                    // The server returns JSON with a code and a description. Code 200 carries the
                    // rating list, 300 shows an information notice that closes the screen on OK,
                    // and any other code shows the description as an error.
                    List<StoreRatingModel> mRatingList;

                    try {
                        JSONObject jObj = new JSONObject(response);
                        int code = jObj.getInt("code");
                        String description = jObj.getString("description");
                        if (code == 200) {

                            JSONArray jArrays = jObj.getJSONArray("data");
                            int totalvalue = jArrays.length();
                            mRatingList = new ArrayList<>();
                            for (int iCount = 0; iCount < totalvalue; iCount++) {

                                JSONObject jObjDetails = jArrays.getJSONObject(iCount);

                                long ratingId = jObjDetails.getLong("f1");
                                String datePosted = jObjDetails.getString("f2");
                                String productId = jObjDetails.getString("f3");
                                String rating = jObjDetails.getString("f7");
                                String fromUserId = jObjDetails.getString("f11");
                                String toUserId = jObjDetails.getString("f12");
                                String commentMsg = jObjDetails.getString("f13");
                                String replyMsg = jObjDetails.getString("f14");
                                String followUpMsg = jObjDetails.getString("f15");
                                String fromTable = jObjDetails.getString("f21");

                                StoreRatingModel mRating = new StoreRatingModel();
                                mRating.ratingType = 1;
                                mRating.ratingId = ratingId;
                                mRating.datePosted = datePosted;
                                mRating.productId = productId;
                                mRating.fromUserId = fromUserId;
                                mRating.toUserId = toUserId;
                                mRating.commentMsg = commentMsg;
                                // org.json's getString returns a JSON null as the text "null", so
                                // those values are left unset rather than stored as that text.
                                if (replyMsg != null && !replyMsg.equalsIgnoreCase("null")) {

                                    mRating.replyMsg = replyMsg;
                                }
                                if (followUpMsg != null && !followUpMsg.equalsIgnoreCase("null")) {

                                    mRating.followUpMsg = followUpMsg;
                                }
                                mRating.fromTable = fromTable;
                                mRating.rating = rating;
                                mRatingList.add(mRating);
                            }

                            // The parsed list and the post type go back to the caller with
                            // RESULT_OK. The toast is shown after finish, using the activity that
                            // is closing.
                            Intent rating = new Intent();
                            rating.putExtra("POST_TYPE", postAction);
                            rating.putParcelableArrayListExtra("NEW_RATING_LIST", (ArrayList<? extends Parcelable>) mRatingList);
                            getActivity().setResult(Activity.RESULT_OK, rating);
                            getActivity().finish();

                            Toast.makeText(getActivity(), getString(R.string.rating_posted_successfully), Toast.LENGTH_LONG).show();

                        } else if (code == 300) {

                            // The description text is shown as an information notice; pressing OK
                            // finishes the activity through DIALOG_WARNING_POST.
                            AlertView alert = new AlertView(getActivity(), getString(R.string.information_cap), description, AlertType.NOTIFICATION, DIALOG_WARNING_POST);
                            alert.setCallBack(this);
                            alert.show();
                        } else {
                            // For any other code, the server's description is shown under the
                            // error title, and OK only dismisses it.
                            AlertView alert = new AlertView(getActivity(), getString(R.string.comm_whoops)
                                    , description
                                    , AlertType.ERROR, DIALOG_FAILED_POST);
                            alert.setCallBack(this);
                            alert.show();
                        }
                    } catch (JSONException e) {
                        // A malformed body is logged and an error dialog is shown. The screen stays
                        // open.
                        Utils.printException(e);
                        AlertView alert = new AlertView(getActivity(), getString(R.string.comm_whoops)
                                , ""
                                , AlertType.ERROR, DIALOG_FAILED_POST);
                        alert.setCallBack(this);
                        alert.show();
                    }
                }
            }

        }
    }
}
