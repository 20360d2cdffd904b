/*
 * Converts a user-profile JSON response into a UserModel, requiring only "UserID" inside "data"
 * and filling every other field with a default when it is absent.
 */
package com.dordetor.core.Controller;

import com.dordetor.core.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserController {


    /**
     * Parses a user response; returns null unless the code is 200.
     */
    public UserModel GetUserModel(String response) {
        // Starts as null, so a non-200 code or any JSONException yields null.
        UserModel userModel = null;
        try {

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getInt("code") == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                // The only required field: if it is absent, getString throws and the method
                // returns null. The other fields use opt getters, so missing strings become "",
                // missing ids 0 and Verified false.
                String userId = data.getString("UserID");
                String address1 = data.optString("Address1", "");
                String address2 = data.optString("Address2", "");
                String city = data.optString("City", "");
                int stateId = data.optInt("StateID", 0);
                int countryId = data.optInt("CountryID", 0);
                String postcode = data.optString("PostCode", "");
                String mobilePhone = data.optString("MobilePhone", "");
                String homePhone = data.optString("HomePhone", "");
                String officePhone = data.optString("OfficePhone", "");
                String gender = data.optString("Gender", "");
                String birthYear = data.optString("BirthYear", "");
                String birthMonth = data.optString("BirthMonth", "");
                String birthDay = data.optString("BirthDay", "");
                String fullName = data.optString("FullName", "");
                String merchant = data.optString("Merchant", "");
                String state = data.optString("State", "");
                String country = data.optString("Country", "");
                boolean verified = data.optBoolean("Verified", false);

                userModel = new UserModel(userId,
                        address1, address2, city, stateId, countryId,
                        postcode, mobilePhone, homePhone, officePhone, gender,
                        birthYear, birthMonth, birthDay, fullName, merchant,
                        state, country, verified);
            }
        } catch (JSONException e) {
            // Also reached when "code" or "data" is missing or the response is not valid JSON; the
            // trace is printed and null is returned.
            e.printStackTrace();
        }
        return userModel;
    }
}
