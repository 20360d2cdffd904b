package com.dordetor.buyer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.dordetor.buyer.databinding.ActivityMyProfileBinding;
import com.dordetor.core.Controller.UserController;
import com.dordetor.core.model.UserModel;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

/**
 * Shows the signed-in user's profile as the account profile API returns it: name, gender, date of
 * birth, phone number with its verified state, address and avatar. The phone number is changed or
 * verified in ChangePhoneNumberActivity; the profile is loaded again when that screen returns.
 */
public class MyProfileActivity extends AppCompatActivity implements HttpCallBack {

    private static final int GET_PROFILE = 16;
    private static final int CHANGE_PHONE_NUMBER = 17;
    private static final int VERIFY_PHONE_NUMBER = 18;

    private ActivityMyProfileBinding binding;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.setLocaleLanguage(getBaseContext());

        binding = ActivityMyProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("My Profile");
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Both buttons stay hidden until the profile tells whether the number is verified.
        binding.btnVerify.setVisibility(View.GONE);
        binding.iconVerify.setVisibility(View.GONE);

        binding.editPhoneNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startChangePhoneNumber(false, CHANGE_PHONE_NUMBER);
            }
        });

        binding.btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In verify mode the SMS code is requested as soon as the screen opens.
                startChangePhoneNumber(true, VERIFY_PHONE_NUMBER);
            }
        });

        Picasso.with(this)
                .load(DordetorAPI.getProfilePicAPI() + User.getUserName(this))
                .placeholder(R.drawable.ic_person_24dp)
                .error(R.drawable.ic_person_24dp)
                .into(binding.profileImage);

        getProfile();
    }

    private void startChangePhoneNumber(boolean callVerify, int requestCode) {
        Intent intent = new Intent(this, ChangePhoneNumberActivity.class);
        intent.putExtra("oldPhoneNumber", binding.etPhone.getText().toString());
        intent.putExtra("callVerify", callVerify);
        startActivityForResult(intent, requestCode);
    }

    public void getProfile() {
        HttpGetAsync httpGetAsync = new HttpGetAsync(this, this, GET_PROFILE);
        httpGetAsync.setShowDialog(true);

        UserToken userToken = new UserToken(this.getApplicationContext());
        String token = userToken.getTokenFromLocal().getAccess_token();
        httpGetAsync.addHeaderField("Authorization", "Bearer " + token);

        String link = DordetorAPI.getAccountProfile();
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_PHONE_NUMBER || requestCode == VERIFY_PHONE_NUMBER) {
            // A changed number comes back unverified, so the whole profile is read again rather
            // than only the number being replaced.
            if (resultCode == RESULT_OK) {
                getProfile();
            }
        }
    }

    @Override
    public void onReceiveHttpCallBack(String response, int requestCode) {
        if (requestCode == GET_PROFILE) {
            boolean failResult = Utils.checkAndAlertIfResultReturnConnectionProb(MyProfileActivity.this, response, true);
            if (!failResult) {
                // Null unless the response code is 200 with a data object holding UserID.
                userModel = new UserController().GetUserModel(response);
                if (userModel != null) {
                    showProfile(userModel);
                }
            }
        }
    }

    private void showProfile(UserModel userModel) {
        binding.etName.setText(userModel.getFullName());
        binding.etGender.setText(getGenderName(userModel.getGender()));
        // The date is shown only when all of its parts are present, e.g. "5 / 12 / 1990".
        if (!userModel.getBirthDay().isEmpty() && !userModel.getBirthMonth().isEmpty()
                && !userModel.getBirthYear().isEmpty()) {
            binding.etDOB.setText(userModel.getDOB());
        } else {
            binding.etDOB.setText("");
        }

        binding.etPhone.setText(userModel.getMobilePhone());
        // A verified number shows the tick; an unverified one offers verification.
        if (userModel.isVerify()) {
            binding.iconVerify.setVisibility(View.VISIBLE);
            binding.btnVerify.setVisibility(View.GONE);
        } else {
            binding.iconVerify.setVisibility(View.GONE);
            binding.btnVerify.setVisibility(userModel.getMobilePhone().isEmpty() ? View.GONE : View.VISIBLE);
        }

        binding.etAddress1.setText(userModel.getAddress());
        binding.etAddress2.setText(userModel.getAddress2());
        binding.etCity.setText(userModel.getCity());
        binding.etPostCode.setText(userModel.getPostCode());
        binding.etState.setText(userModel.getState());
    }

    /**
     * Registration stores the gender as "m" or "f"; either case is accepted and anything else is
     * shown as it came.
     */
    private static String getGenderName(String gender) {
        if (gender.equalsIgnoreCase("m")) {
            return "Male";
        } else if (gender.equalsIgnoreCase("f")) {
            return "Female";
        }
        return gender;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
