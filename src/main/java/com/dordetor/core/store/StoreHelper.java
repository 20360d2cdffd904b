/*
 * Handles favourite, favourite-status and share actions for a store, tied to one activity. That
 * activity must be an AppCompatActivity, because the constructor casts it. Favourite state is
 * checked and removed through a FavorStoreViewModel scoped to that activity. Adding a favourite
 * sends a POST holding SellerID and a bearer token through HttpPostAsync, with request code 1001.
 * Users who are not logged in are sent to LoginActivity with request code 602, which the calling
 * activity then receives in onActivityResult. The two addFavouriteStore overloads follow the same
 * add-or-remove rule, and only the MenuItem version also swaps the icon.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dordetor.core.R;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StoreHelper {
    private Activity mActivity;
    private Context mContext;
    private AppCompatActivity appCompatActivity;

    public StoreHelper(Activity activity){
        this.mActivity = activity;
        // The application context is used for login checks, resources and the token store. The
        // activity itself is kept for starting activities and for HttpPostAsync.
        this.mContext = activity.getApplicationContext();
        this.appCompatActivity = (AppCompatActivity)activity;
    }

    public void addFavouriteStore(String store , MenuItem menuItem){
        // ViewModelProvider returns the same FavorStoreViewModel instance for this activity on
        // every call, so building a provider each time does not create a new model.
        FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(appCompatActivity).get(FavorStoreViewModel.class);
        if (User.isLoggedIn(mContext)) {
            // A store that is not yet a favourite is added through a server request. A store that
            // already is one is removed through the view model.
            if (!favorStoreViewModel.isStoreExists(mContext, store)) {
                try {
                    // HttpPostAsync receives a list of parameter lists. Here it holds one inner
                    // list containing only SellerID.
                    ArrayList<List<NameValuePair>> params = new ArrayList<>();
                    List<NameValuePair> pairs = new ArrayList<>();
                    pairs.add(new BasicNameValuePair("SellerID", store));
                    params.add(pairs);
                    // The URL array starts with one empty entry and is filled before it is passed
                    // to both setURLs and executeOnExecutor.
                    String[] url = {""};

                    HttpPostAsync addFavoriteAsync = new HttpPostAsync(mActivity, this, 1001);
                    addFavoriteAsync.setShowDialog(true);
                    addFavoriteAsync.setNameValuePairs(params);
                    // If the local token lookup yields null, the NullPointerException is caught
                    // below. In that case no request is sent and the icon stays unchanged.
                    String token = (new UserToken(mContext)).getTokenFromLocal().getAccess_token();
                    addFavoriteAsync.addHeaderField("Authorization", "Bearer " + token);
                    url[0] = DordetorAPI.getFavouriteSellerAPI();
                    addFavoriteAsync.setURLs(url);
                    addFavoriteAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

                    // The filled heart is shown as soon as the request is queued, before any reply
                    // arrives.
                    menuItem.setIcon(mContext.getResources().getDrawable(R.drawable.ic_menu_love_r));
                } catch (NullPointerException e) {
                    Utils.printException(e);
                }
            } else {

                // Removal makes no HttpPostAsync request here. The outline heart is set
                // immediately afterwards.
                favorStoreViewModel.deleteStore(mContext,store);

                menuItem.setIcon(mContext.getResources().getDrawable(R.drawable.ic_menu_love));
            }
        } else {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            // The login screen is started for result with code 602, so the caller can retry once
            // the user has logged in.
            mActivity.startActivityForResult(intent, 602);
        }
    }

    public void checkFavorite(String store,  MenuItem menuItem) {

        // The seller app hides the favourite item. Elsewhere the item is shown even to logged-out
        // users, who keep whatever icon the menu already had.
        if (!Shared.isSellerApp(mActivity)) {
            menuItem.setVisible(true);
            FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(appCompatActivity).get(FavorStoreViewModel.class);
            if (User.isLoggedIn(mContext)) {

                String iconName;
                if (favorStoreViewModel.isStoreExists(mContext, store)) {
                    iconName = "ic_menu_love_r";
                } else {
                    iconName = "ic_menu_love";
                }

                Resources resource = mContext.getResources();
                // The drawable is looked up by name at runtime. getIdentifier returns 0 when no
                // drawable with that name exists in the app's package.
                int drawableId = resource.getIdentifier(iconName, "drawable", mContext.getPackageName());
                menuItem.setIcon(resource.getDrawable(drawableId));
            }
        } else {
            menuItem.setVisible(false);
        }
    }

    /**
     * The store name is the subject. The URL goes at the end of the text. For store "abc" the URL
     * is dordetorDomain + "/merchant/abc.htm". The store is not URL-encoded.
     */
    public Intent createIntent(String store){
        String URL = Shared.dordetorDomain + "/merchant/" + store + ".htm";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, store);
        sendIntent.putExtra(Intent.EXTRA_TEXT, store
                + " Online Store in Dordetor.my - Malaysia Online Shopping Mall \n"
                + URL);

        return sendIntent;
    }

    public void shareStore(String store){
        Intent sendIntent = createIntent(store);
        // createChooser shows a picker titled "Share via" every time, instead of sending straight
        // to a default app.
        mActivity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Returns true only when this is not the seller app, the user is logged in and the view model
     * holds the store. Every other case returns false.
     */
    public boolean checkFavorite(String store) {
        if (!Shared.isSellerApp(mActivity)) {
            FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(appCompatActivity).get(FavorStoreViewModel.class);
            if (!User.isLoggedIn(mContext)) {
                return false;
            } else {
                return favorStoreViewModel.isStoreExists(mContext, store);
            }
        } else {
            return false;
        }
    }

    /**
     * Applies the same add-or-remove rule as the MenuItem overload but changes no icon, so the
     * caller updates its own UI, for example by calling checkFavorite(store) afterwards.
     */
    public void addFavouriteStore(String store ){
        FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(appCompatActivity).get(FavorStoreViewModel.class);
        if (User.isLoggedIn(mContext)) {
            if (!favorStoreViewModel.isStoreExists(mContext, store)) {
                try {
                    ArrayList<List<NameValuePair>> params = new ArrayList<>();
                    List<NameValuePair> pairs = new ArrayList<>();
                    pairs.add(new BasicNameValuePair("SellerID", store));
                    params.add(pairs);
                    String[] url = {""};

                    HttpPostAsync addFavoriteAsync = new HttpPostAsync(mActivity, this, 1001);
                    addFavoriteAsync.setShowDialog(true);
                    addFavoriteAsync.setNameValuePairs(params);
                    String token = (new UserToken(mContext)).getTokenFromLocal().getAccess_token();
                    addFavoriteAsync.addHeaderField("Authorization", "Bearer " + token);
                    url[0] = DordetorAPI.getFavouriteSellerAPI();
                    addFavoriteAsync.setURLs(url);
                    addFavoriteAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                } catch (NullPointerException e) {
                    Utils.printException(e);
                }
            } else {

                favorStoreViewModel.deleteStore(mContext,store);

            }
        } else {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivityForResult(intent, 602);
        }
    }
}
