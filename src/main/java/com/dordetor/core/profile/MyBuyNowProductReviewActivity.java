/*
 * Lets a user write a review for an ordered item, identified by the "odid" intent extra. A GET
 * request fills in the item's title, id and image, and the form collects a title, a star rating, a
 * description and up to five gallery photos. uploadFileNew posts these as a multipart form on a
 * background thread and passes each parsed reply back to the main thread, where toggleInput
 * re-enables the form on failure. A "secondreview" launch hides the title and rating inputs and
 * sends the title and rating taken from the intent instead. cancelHttpCallBack, set in onDestroy,
 * stops dialogs once the activity is gone.
 */
package com.dordetor.core.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.MultipartUtility;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class MyBuyNowProductReviewActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {

    private Toolbar toolbar;
    /**
     * Holds the URI from the most recent gallery pick before it is inserted into imageUris.
     */
    private Uri imageUri;
    private MyBuyNowProductReviewAdapter myBuyNowProductReviewAdapter;
    /**
     * The same list instance is given to the adapter, so adding to it and calling
     * notifyDataSetChanged updates the photo strip. The newest pick sits at index 0, and the
     * upload thread reads it in that order.
     */
    private ArrayList<Uri> imageUris;

    private EditTextLossFocus review_description, review_title_edit_loss;
    private TextView review_title_text_view, review_description_text_view;
    private Button submit_user_review_button;
    private TextView review_product_title, review_product_id;
    private ImageView review_product_image_view;
    private RecyclerView photo_review_recycler;
    private LinearLayout photo_review_linear_layout, warming_linear_layout, review_title_linear, rating_bar_linear;
    /**
     * Shows the photo count against the limit of five, using the same review_limit_character
     * format as the text counters.
     */
    public static TextView photo_count;
    /**
     * oid is sent both as the GET query parameter and as the "odid" form field. title holds the
     * intent's title on a second review and is overwritten from the title field just before a
     * first-review upload.
     */
    private String oid, title;
    private LinearLayout review_item_linear, whole_photo_review_linear_layout;
    private HorizontalScrollView photo_horizontal;
    private NestedScrollView nestedScrollView;
    private RatingBar starRatingBar;
    /**
     * productstar defaults to 3 when the intent has no "rating" extra, and is replaced by the
     * rounded star bar value on a first review.
     */
    private int productstar;
    private boolean secondreview;

    /**
     * Passed to AlertView and checked in onAlertDialogOKClick so that only these error dialogs are
     * dismissed there.
     */
    private static final int ALERT_ERROR_CODE = 1029;

    /**
     * Request codes: RESULT_LOAD_IMG starts the gallery picker, and GET_REPLY_REVIEW keys the
     * item-details response in onReceiveHttpCallBack.
     */
    private int RESULT_LOAD_IMG = 1991, GET_REPLY_REVIEW = 1993;

    /**
     * Set only in onDestroy; every alert helper and the HTTP callback check it so nothing is shown
     * after the activity is destroyed.
     */
    private boolean cancelHttpCallBack = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies portrait orientation on every configuration change this activity receives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buy_now_product_review);
        // add language
        Shared.setLocaleLanguage(getBaseContext());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().hasExtra("odid")) {
            oid = getIntent().getStringExtra("odid");
            // The item-details request starts here, before the views are looked up. Its response
            // is handled in onReceiveHttpCallBack, which fills the item card views found below.
            getReplyAdd(oid);
        }
        if (getIntent().hasExtra("secondreview")) {
            // getBoolean reads the flag's value, so an extra present but set to false still gives
            // a first review, though title and rating are still read from the intent.
            secondreview = getIntent().getExtras().getBoolean("secondreview");
            title = getIntent().getStringExtra("title");
            productstar = getIntent().getIntExtra("rating",3);
        }
        imageUris = new ArrayList<>();
        myBuyNowProductReviewAdapter = new MyBuyNowProductReviewAdapter(getApplicationContext(), imageUris);

        submit_user_review_button = findViewById(R.id.submit_user_review_button);
        review_title_text_view = findViewById(R.id.review_title_text_view);
        review_description_text_view = findViewById(R.id.review_description_text_view);
        starRatingBar = findViewById(R.id.starRatingBar);
        review_title_linear = findViewById(R.id.review_title_linear);
        rating_bar_linear = findViewById(R.id.rating_bar_linear);
        photo_count = findViewById(R.id.photo_count);
        review_description = findViewById(R.id.review_description);
        review_title_edit_loss = findViewById(R.id.review_title_edit_loss);
        photo_review_recycler = findViewById(R.id.photo_review_recycler);
        photo_review_linear_layout = findViewById(R.id.photo_review_linear_layout);
        review_product_image_view = findViewById(R.id.review_product_image_view);
        review_product_title = findViewById(R.id.review_product_title);
        review_product_id = findViewById(R.id.review_product_id);
        warming_linear_layout = findViewById(R.id.warming_linear_layout);
        review_item_linear = findViewById(R.id.review_item_linear);
        whole_photo_review_linear_layout = findViewById(R.id.whole_photo_review_linear_layout);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        photo_horizontal = findViewById(R.id.photo_horizontal);

        photo_review_recycler.setAdapter(myBuyNowProductReviewAdapter);
        photo_review_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // Starts the photo counter at zero of five, since imageUris is still empty here.
        photo_count.setText(getResources().getString(R.string.review_limit_character, imageUris.size(), 5));
        LLog.d("" + String.valueOf(review_title_edit_loss.getText().toString()).trim().length());
        // A second review collects only a description and photos, so the rating and title rows are
        // hidden.
        if (secondreview) {
            rating_bar_linear.setVisibility(View.GONE);
            review_title_linear.setVisibility(View.GONE);
        }
        submit_user_review_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First review: both lengths are measured after trimming, against limits of 500
                // and 60. An empty description passes this check because 0 <= 500. For example, a
                // 61-character title shows the have_to_be error, and a zero-star rating is
                // rejected before any upload.
                if (!secondreview) {
                    Editable description = review_description.getText();
                    Editable title = review_title_edit_loss.getText();
                    if (description != null && description.toString().trim().length() <= 500 && title != null && title.toString().trim().length() <= 60) {
                        if (starRatingBar.getRating() == 0) {
                            alertErrorWith(getString(R.string.comm_whoops), getString(R.string.rating_cant_be_0));
                        } else {
                            // Disabling the form before starting the thread blocks a second tap
                            // from launching another upload. Scrolling to the top brings the state
                            // change into view.
                            toggleInput(false);
                            nestedScrollView.scrollTo(0, 0);
                            uploadFileNew();
                        }
                    } else {
                        {
                            alertErrorWith(getString(R.string.comm_whoops), getString(R.string.have_to_be));
                        }
                    }
                } else {
                    // Second review: the description must be non-blank after trimming and at most
                    // 500 characters, for example 501 characters shows have_to_be.
                    Editable editable = review_description.getText();
                    if (editable != null && !editable.toString().trim().isEmpty()) {
                        if (editable.toString().trim().length() > 500) {
                            alertErrorWith(getString(R.string.comm_whoops), getString(R.string.have_to_be));
                        } else {
                            toggleInput(false);
                            nestedScrollView.scrollTo(0, 0);
                            uploadFileNew();
                        }
                    } else {
                        {
                            alertErrorWith(getString(R.string.comm_whoops), getString(R.string.please_fill_in_comments));
                        }
                    }
                }
            }
        });

        photo_review_linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        /*
         * Set the default in textView
         * */
        review_title_text_view.setText(getApplicationContext().getString(R.string.review_limit_character, 0, 60));
        // Both counters start at zero against their limits of 60 and 500, before any text is
        // typed.
        review_description_text_view.setText(getApplicationContext().getString(R.string.review_limit_character, 0, 500));

        /*
         * Do the counting of texts when inputing
         * */
        review_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count shown is the trimmed length, while the red or grey colour is chosen
                // from the untrimmed length.
                if (editable.length() == 0) {
                    review_description_text_view.setText(getApplicationContext().getString(R.string.review_limit_character, 0, 500));
                } else if (editable.length() > 0) {
                    review_description_text_view.setText(getApplicationContext().getString(R.string.review_limit_character, editable.toString().trim().length(), 500));
                    if (editable.length() > 500) {
                        review_description_text_view.setTextColor(getResources().getColor(R.color.material_red));
                    } else {
                        review_description_text_view.setTextColor(getResources().getColor(R.color.light_grey));
                    }
                }
            }
        });
        review_title_edit_loss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the description counter with a limit of 60: the count shown is trimmed
                // and the colour follows the untrimmed length.
                if (editable.length() == 0) {
                    review_title_text_view.setText(getApplicationContext().getString(R.string.review_limit_character, 0, 60));
                } else if (editable.length() > 0) {
                    review_title_text_view.setText(getApplicationContext().getString(R.string.review_limit_character, editable.toString().trim().length(), 60));
                    if (editable.length() > 60) {
                        review_title_text_view.setTextColor(getResources().getColor(R.color.material_red));
                    } else {
                        review_title_text_view.setTextColor(getResources().getColor(R.color.light_grey));
                    }
                }
            }
        });
    }

    /**
     * Shows the server's or a generic message in a plain dialog whose OK button only dismisses it,
     * leaving the user on the form.
     */
    private void callFailureAlert(String message) {
        if (!cancelHttpCallBack) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyBuyNowProductReviewActivity.this);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * The success dialog's OK leaves the screen through onBackPressed, the only exit after a
     * successful post.
     */
    private void callSuccessAlert() {
        if (!cancelHttpCallBack) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyBuyNowProductReviewActivity.this);
            alertDialogBuilder.setMessage(getResources().getString(R.string.success_posted));
            alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            }).create().show();
        }
    }

    /**
     * Validation and request errors use AlertView with ALERT_ERROR_CODE, and its OK click returns
     * through onAlertDialogOKClick.
     */
    private void alertErrorWith(String title, String subTitle) {
        if (!cancelHttpCallBack) {
            AlertView alert = new AlertView(this, title, subTitle, AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
            alert.setCallBack(this);
            alert.show();
        }
    }

    @Override
    public void onAlertDialogOKClick(int code, DialogInterface dialog, Object object) {
        if (code == ALERT_ERROR_CODE) {
            dialog.dismiss();
        }
    }

    /**
     * Builds and sends the multipart request on a new thread, so no network work runs on the main
     * thread. Every outcome is posted back to the main thread, because the alert helpers and
     * toggleInput touch views.
     */
    public void uploadFileNew() {
        new Thread(new Runnable() {
            public void run() {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                String charset = "UTF-8";
                String requestURL = "";
                StringBuilder response = new StringBuilder();
                try {
                    requestURL = Shared.lMemberDomain + "/api/v2/reviewapi/ReviewAdd";
                    // The access token comes from the locally stored user token and is passed to
                    // MultipartUtility together with the app's HTTP header value.
                    String token = new UserToken(getApplicationContext()).getTokenFromLocal().getAccess_token();
                    String appVersion = Shared.getHttpHeaderValue(getApplicationContext());
                    MultipartUtility multipartUtility = new MultipartUtility(requestURL, charset, token, appVersion);
                    if (!secondreview) {
                        title = review_title_edit_loss.getText().toString().trim();
                        // Math.round on the float rating rounds half up, so a 3.5-star setting is
                        // sent as 4.
                        productstar = Math.round(starRatingBar.getRating());
                    }
                    multipartUtility.addFormField("odid", String.valueOf(oid));
                    multipartUtility.addFormField("title", String.valueOf(title));
                    multipartUtility.addFormField("rating", String.valueOf(productstar));
                    multipartUtility.addFormField("desc", String.valueOf(review_description.getText().toString().trim()));
                    // Each picked photo is decoded and re-encoded as a JPEG file by
                    // convertIntoFile, and added under the same "ReviewPhotos" field name, newest
                    // pick first.
                    for (int i = 0; i < imageUris.size(); i++) {
                        multipartUtility.addFilePart("ReviewPhotos", convertIntoFile(imageUris.get(i)));
                    }

                    // Each received line is parsed together with the response read so far
                    for (String line : multipartUtility.finish()) {
                        response.append(line);
                        try {
                            // Once the accumulated text parses as JSON, the outcome is handed to
                            // the main thread.
                            JSONObject json = new JSONObject(response.toString());

                            Runnable myRunnable = new Runnable() {
                                public void run() {
                                    try {
                                        // A code of 200 shows the success dialog and hides the
                                        // submit button, leaving the form disabled. Any other code
                                        // shows the server's "description" text and re-enables the
                                        // form for another try.
                                        if (json.getInt("code") == 200) {
                                            callSuccessAlert();
                                            submit_user_review_button.setVisibility(View.GONE);
                                        } else {
                                            callFailureAlert(String.valueOf(json.getString("description")));
                                            toggleInput(true);
                                        }
                                    } catch (Exception e) {
                                        LLog.d("JSONException : ", String.valueOf(e));
                                        // A missing "code" or "description" key lands here,
                                        // showing a toast and re-enabling the form instead of a
                                        // dialog.
                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.posted_review_failed), Toast.LENGTH_LONG).show();
                                        toggleInput(true);
                                    }
                                }
                            };
                            // The Handler is bound to the main looper, so the runnable runs on the
                            // UI thread, like runOnUiThread below.
                            new Handler(Looper.getMainLooper()).post(myRunnable);
                        } catch (Exception e) {
                            Utils.printException(e);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    callFailureAlert(getString(R.string.something_went_wrong));
                                    toggleInput(true);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // Covers IOException thrown while building the request or reading the reply,
                    // and re-enables the form after a generic failure alert.
                    Utils.printException(e);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            callFailureAlert(getString(R.string.something_went_wrong));
                            toggleInput(true);
                        }
                    });
                }
            }
        }).start();
    }

    public void openGallery() {
        // ACTION_PICK with an image MIME type lets the user choose one image. The result arrives
        // in onActivityResult.
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, RESULT_LOAD_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is handled as a photo pick. If data is null,
        // data.getData() throws, the catch prints it, and nothing is added.
        if (resultCode == RESULT_OK) {
            try {
                imageUri = data.getData();
                // The check runs before the new photo is inserted, so with four photos already
                // picked, this fifth one hides the add-photo area and the counter. Below four,
                // those views are shown again.
                if (imageUris.size() >= 4) {
                    photo_review_linear_layout.setVisibility(View.GONE);
                    whole_photo_review_linear_layout.setVisibility(View.INVISIBLE);
                    photo_count.setVisibility(View.GONE);
                } else {
                    photo_review_linear_layout.setVisibility(View.VISIBLE);
                    photo_count.setVisibility(View.VISIBLE);
                    whole_photo_review_linear_layout.setVisibility(View.VISIBLE);
                }
                imageUris.add(0, imageUri);
                photo_count.setText(getResources().getString(R.string.review_limit_character, imageUris.size(), 5));
                // The count is updated after insertion, for example from 2 to 3 out of 5, and the
                // adapter redraws from the shared list.
                myBuyNowProductReviewAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                Utils.printException(e);
            }

        }
    }

    /**
     * Decodes the picked image into a Bitmap, writes it through saveToInternalStorage, and returns
     * a File for "temp.jpg" in the returned directory. If decoding throws, the method returns
     * null.
     */
    private File convertIntoFile(Uri imageUri) {
        File image = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            image = new File(saveToInternalStorage(bitmap), "temp.jpg");
            LLog.d("" + imageUri.getPath());
        } catch (Exception e) {
            Utils.printException(e);
        }
        return image;
    }

    protected int sizeOf(Bitmap data) {
        // Gives the bitmap's pixel data size in bytes. For example, a 1000 by 1000 ARGB_8888
        // bitmap has 4000 row bytes, giving 4,000,000.
        return data.getRowBytes() * data.getHeight();
    }

    /**
     * Writes the bitmap to a fixed "temp.jpg" in the app-private "imageDir" directory, so each
     * call replaces the file written by the previous call. Only the directory path is returned,
     * and convertIntoFile appends the same name to it.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Write the bitmap as JPEG, at lower quality when it is large
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, sizeOf(bitmapImage) > 500000 ? 50 : 100, fos);
        } catch (Exception e) {
            Utils.printException(e);
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                Utils.printException(e);
            }
        }
        return directory.getAbsolutePath();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow reports RESULT_CANCELED to the caller before leaving,
                // while a successful post leaves through onBackPressed without setting a result
                // here.
                setResult(RESULT_CANCELED);
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on, any late HTTP reply or upload result is ignored by the checks on this flag
        // instead of opening dialogs on a destroyed activity.
        cancelHttpCallBack = true;
    }

    public void getReplyAdd(String oid) {
        // Queries the same ReviewAdd path as the upload, but with a GET and the trimmed oid as the
        // "odid" query parameter.
        String[] urls = new String[]{
                Shared.lMemberDomain + "/api/v2/reviewapi/ReviewAdd" + "?odid=" + oid.trim()
        };
        UserToken userToken = new UserToken(getApplicationContext());
        String access_token = userToken.getTokenFromLocal().getAccess_token();
        HttpGetAsync h = new HttpGetAsync(this, this, GET_REPLY_REVIEW);
        // Authenticates with a Bearer header built from the stored access token, and turns off the
        // helper's crouton so failures stay silent here.
        h.addHeaderField("Authorization", "Bearer " + access_token);
        h.setShowCrouton(false);
        h.execute(urls);
    }

    @Override
    public void onReceiveHttpCallBack(String response, int key) {
        // Only the GET_REPLY_REVIEW key is handled, and nothing is done once the activity has been
        // destroyed.
        if (!cancelHttpCallBack) {
            if (key == GET_REPLY_REVIEW) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    // A code of 200 shows the item card with its title, product id and image,
                    // using Picasso with a placeholder while loading. Any other code hides the
                    // card, and a parse error leaves it as it was.
                    if (code == 200) {
                        review_item_linear.setVisibility(View.VISIBLE);
                        JSONObject data = json.getJSONObject("data");
                        review_product_title.setText(data.getString("Title"));
                        review_product_id.setText(getApplicationContext().getResources().getString(R.string.review_product_id, String.valueOf(data.getInt("ProductId"))));
                        Picasso.with(this)
                                .load(data.getString("ImgUrl"))
                                .placeholder(R.drawable.ic_place_holder)
                                .into(review_product_image_view);
                    } else {
                        review_item_linear.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Reporting starts in onStart and stops in onStop, so it brackets the time the screen
            // is visible. Errors are printed and never stop the lifecycle call.
            Track.startReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            Track.stopReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Passing true enables the form and shows the warning and photo areas with the primary button
     * colour. Passing false greys the button, disables both text fields, and makes the rating bar
     * indicator-only, so its stars stay visible but cannot be changed.
     */
    private void toggleInput(boolean status) {
        warming_linear_layout.setVisibility(status ? View.VISIBLE : View.GONE);
        whole_photo_review_linear_layout.setVisibility(status ? View.VISIBLE : View.GONE);
        submit_user_review_button.setBackgroundColor(getResources().getColor(status ? R.color.primary_dordetor : R.color.darker_grey));
        submit_user_review_button.setEnabled(status);
        review_title_edit_loss.setEnabled(status);
        starRatingBar.setIsIndicator(!status);
        review_description.setEnabled(status);
    }
}
