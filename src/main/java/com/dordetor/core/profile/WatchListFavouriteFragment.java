/*
 * Shows the signed-in user's saved products and followed stores in one grid, using the local Room
 * view models, and keeps that grid in step with the server and with the screens it opens.
 * onCreateView loads local data and passes it to setAdapter, which puts three placeholder products
 * at the front and wires the adapter's click listeners. For logged-in users, a ProductHelper
 * refresh later calls onReceiveHttpCallBack, which reloads the products and rebinds them. Deleting
 * a product first asks for confirmation, then removes it locally and sends a DELETE request.
 * Results from the product, store and favourite-store screens come back through onActivityResult
 * under request codes 0, 1 and 933, and each one patches the adapter's lists in place.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.sql.FavorProduct;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.core.store.SellerDetailActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Both network responses arrive through onReceiveHttpCallBack, and the service code passed with
 * each request decides which branch handles it.
 */
public class WatchListFavouriteFragment extends Fragment implements HttpCallBack{
    private RecyclerView watchFAV;
    public LinearLayout no_watchlist;
    CoordinatorLayout coor_fab_watchlist;
    private ProgressWheel progressWheel;
    /**
     * Set to true in onDestroy and back to false in onCreate; while it is true, every HTTP
     * callback is ignored, so a response that arrives after destruction touches no views.
     */
    private boolean cancelHttpCallBack = false;
    /**
     * These codes are given to the HTTP helpers and compared in onReceiveHttpCallBack to route
     * each response.
     */
    private final int REMOVEFROMWATCHLIST_CODE = 8383;
    private final int GETWATCHLIST_CODE = 8282;
    private final int ALERT_SUCCESS_REMOVE_ITEM_CODE = 8484;
    /**
     * After setAdapter, its first three entries are placeholders, so its indices line up with
     * adapter positions.
     */
    private List<FavorProduct> watchlistData;
    private List<FavorStore> favorStoreData;
    FavorProductViewModel favorProductViewModel;
    FavorStoreViewModel favorStoreViewModel;
    /**
     * Shared instance returned by getInstance; because it is static, it outlives any single
     * screen.
     */
    static WatchListFavouriteFragment watchlistFavouriteFrmt;
    WatchListFavouriteAdapter watchListFavouriteAdapter;
    public View view;
    /**
     * Collects every product removed through removeFromList, in removal order.
     */
    ArrayList<FavorProduct> favorProductRemoved = new ArrayList<>();

    /**
     * Creates the shared fragment on the first call and returns that same instance on every later
     * call.
     */
    public static WatchListFavouriteFragment getInstance(){
        if(watchlistFavouriteFrmt == null){
            watchlistFavouriteFrmt = new WatchListFavouriteFragment();
        }
        return  watchlistFavouriteFrmt;
    }

    /**
     * position is an adapter position, so it counts the three leading placeholders. Only the Yes
     * button calls removeFromList; No just sends a tracking event and closes the dialog. Nothing
     * is shown while the fragment has no activity.
     */
    public void confirmRemoveItems(final int position){
        if( getActivity()!= null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.delete_product_confirmation)).setCancelable(false)
                    .setNegativeButton(getActivity().getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            if (getActivity() != null)
                                Track.getInstance(getActivity().getApplication()).sendEvent("watchlist", "view", "", 0);
                            dialog.cancel();
                        }
                    }).setPositiveButton(getActivity().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    removeFromList(position);
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Protected hooks let a subclass swap the screens opened for a product, the favourite-store
     * list and a single store; setAdapter launches each one with startActivityForResult.
     */
    protected Class<?> getProductDetailActivityClass() {
        return ProductDetailNewActivity.class;
    }

    protected Class<?> getFavorStoreActivityClass() {
        return FavorStoreActivity.class;
    }

    protected Class<?> getStoreActivity() {
        return SellerDetailActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelHttpCallBack = false;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Initialize the layout and components
        view = inflater.inflate(com.dordetor.core.R.layout.fragment_watchlist_fav, container, false);
        // Both view models are scoped to this fragment, so they are reused when the view is
        // recreated.
        favorProductViewModel = new ViewModelProvider(this).get(FavorProductViewModel.class);
        favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
        watchFAV = (RecyclerView) view.findViewById(R.id.watchFAV_gridView);
        no_watchlist = (LinearLayout)view.findViewById(R.id.no_watchlist);
        coor_fab_watchlist = (CoordinatorLayout) view.findViewById(R.id.coor_fab_watchlist);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);

        // The local copy is loaded first so the grid can show saved products before the network
        // refresh answers.
        watchlistData = favorProductViewModel.getFavorProducts(getActivity());

        for(int i = 0; i<watchlistData.size(); i++){
            watchlistData.get(i).getProductImgURL();
        }

        favorStoreData = favorStoreViewModel.getFavorStoresCursor();
        // Shows the grid right away from local data; setAdapter turns the empty view back on when
        // there are no real products.
        if(watchlistData != null) {
            progressWheel.stopSpinning();
            watchFAV.setVisibility(View.VISIBLE);
            no_watchlist.setVisibility(View.GONE);
            setAdapter(watchlistData, favorStoreData);
        }

        // The account's watchlist: ProductHelper saves it locally and calls back with
        // GETWATCHLIST_CODE.
        if (User.isLoggedIn(getActivity())) {
            ProductHelper productHelper = new ProductHelper();
            productHelper.setContext(getActivity());
            productHelper.setCallBack(this);
            productHelper.getWatchlistData();
        }

        return view;
    }

    /**
     * Only ever makes the empty view visible; onCreateView and the watchlist-refresh callback are
     * what hide it again.
     */
    public void noWatchList(){
        no_watchlist.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // From here on, late network responses are dropped.
        cancelHttpCallBack = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 0 is the product detail screen, opened by tapping a grid item; it returns
        // the item's position along with optional reload and follow-status values.
        if(requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    Bundle resultBundle = intent.getBundleExtra("RESULT");
                    String reloadData  = resultBundle.getString("STATUS");
                    String getFollowStatus  = resultBundle.getString("FOLLOWSTATUS");
                    String getStoreName = resultBundle.getString("SELLERID");
                    // Defaults to 0 when missing, so a result without POSITION targets the first
                    // slot, which is a placeholder.
                    int position = resultBundle.getInt("POSITION", 0);

                    // The size includes the three placeholders, so a list of 5 accepts positions 0
                    // to 4.
                    if (position < watchlistData.size()) {
                        // Any STATUS other than FAVOURITE means the product left the watchlist on
                        // the detail screen, so its cell is dropped. Fewer than four entries left
                        // means only placeholders remain.
                        if (reloadData != null && !reloadData.equals("FAVOURITE")) {
                            try {
                                watchListFavouriteAdapter.watchlistData.remove(position);
                                watchListFavouriteAdapter.notifyItemRemoved(position);
                                watchListFavouriteAdapter.notifyDataSetChanged();

                                if (watchListFavouriteAdapter.watchlistData.size() < 4) {
                                    noWatchList();
                                }
                            } catch (Exception e) {
                                Utils.printException(e);
                            }
                        }

                        // A follow change made on the detail screen is matched by comparing
                        // SELLERID with store names.
                        if(getFollowStatus != null){
                            // Following: if the store is already listed, nothing changes.
                            // Otherwise it is looked up in the saved favourites and appended to
                            // the adapter's store list, and the search stops at the first match.
                            if(getFollowStatus.equals("Following")){
                                List<FavorStore> savedStores = favorStoreViewModel.getFavorStoresCursor();
                                for(int i = 0; i<watchListFavouriteAdapter.favorStoreArray.size(); i++){
                                    if(watchListFavouriteAdapter.favorStoreArray.get(i).getStoreName().equals(getStoreName)){
                                        return;
                                    }
                                }
                                for(int i = 0; i<savedStores.size(); i++){
                                    if(savedStores.get(i).getStoreName().equals(getStoreName)){
                                        FavorStore followedStore = savedStores.get(i);
                                        watchListFavouriteAdapter.favorStoreArray.add(followedStore);
                                        watchListFavouriteAdapter.notifyItemInserted(0);
                                        watchListFavouriteAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }else{
                                // Unfollowed: stores are removed only when the saved count differs
                                // from the count loaded into favorStoreData, that is, when the
                                // local favourites really changed. Each adapter entry with a
                                // matching name is then dropped.
                                List<FavorStore> savedStores = favorStoreViewModel.getFavorStoresCursor();
                                if(savedStores.size() != favorStoreData.size()){
                                    for(int i = 0; i<watchListFavouriteAdapter.favorStoreArray.size(); i++){
                                        if(watchListFavouriteAdapter.favorStoreArray.get(i).getStoreName().equals(getStoreName)){
                                            watchListFavouriteAdapter.favorStoreArray.remove(i);
                                            watchListFavouriteAdapter.notifyItemRemoved(i);
                                            watchListFavouriteAdapter.notifyDataSetChanged();
                                        }
                                    }

                                }
                            }

                        }
                    }
                }
            }
        }else if(requestCode == 1){
            // Request code 1 is the store detail screen, opened by a long press. If the returned
            // STORE_ID is still among the saved favourites, the method returns; otherwise entries
            // with that name leave the adapter's store list.
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {

                    Bundle resultBundle = intent.getBundleExtra("RESULT");
                    String getStoreName = resultBundle.getString("STORE_ID");

                    List<FavorStore> savedStores = favorStoreViewModel.getFavorStoresCursor();
                    for(int i = 0; i<savedStores.size(); i++){
                        if(savedStores.get(i).getStoreName().equals(getStoreName)){
                            return;
                        }
                    }

                    for(int i = 0; i<watchListFavouriteAdapter.favorStoreArray.size(); i++){
                        if(watchListFavouriteAdapter.favorStoreArray.get(i).getStoreName().equals(getStoreName)){
                            watchListFavouriteAdapter.favorStoreArray.remove(i);
                            watchListFavouriteAdapter.notifyItemRemoved(i);
                            watchListFavouriteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (requestCode == 933) {
            // Request code 933 is the favourite-store list opened from View All; SIZE_CHANGED
            // tells whether stores were unfollowed there.
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null){
                    Bundle resultBundle = intent.getBundleExtra("RESULT");
                    boolean isItemRemoved = resultBundle.getBoolean("SIZE_CHANGED");
                    List<FavorStore> savedStores = favorStoreViewModel.getFavorStoresCursor();

                    if(isItemRemoved){
                        // collect the stores that are no longer in the saved favourites
                        ArrayList<Integer> itemsToRemove = new ArrayList<>();
                        // Takes a set difference by id: favorStoreData ids {5, 7, 9} against saved
                        // ids {5, 9} gives {7}. favorStoreData is the snapshot taken in
                        // onCreateView, so it still holds stores removed since then.
                        for (int i = 0; i < favorStoreData.size(); i++) {
                            boolean found = false;
                            for (int y = 0; y < savedStores.size(); y++) {
                                if (favorStoreData.get(i).getStoreId() == savedStores.get(y).getStoreId()) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                itemsToRemove.add(favorStoreData.get(i).getStoreId());
                            }
                        }
                        // Removes the first adapter entry for each collected id; the inner break
                        // stops after one match.
                        for(int i = 0; i<itemsToRemove.size(); i++){
                            for(int y = 0; y<watchListFavouriteAdapter.favorStoreArray.size(); y++){
                                if(watchListFavouriteAdapter.favorStoreArray.get(y).getStoreId() == itemsToRemove.get(i)) {
                                    watchListFavouriteAdapter.favorStoreArray.remove(y);
                                    watchListFavouriteAdapter.notifyItemRemoved(y);
                                    watchListFavouriteAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reporting starts here and is paired with stopReportActivity in onStop.
        Track.startReportActivity(getActivity(),getActivity());
    }


    @Override
    public void onStop() {
        super.onStop();
        // Edit mode is turned off whenever the screen stops, so it is off when the user returns.
        // The adapter is null until setAdapter has run.
        if(watchListFavouriteAdapter!= null) {
            watchListFavouriteAdapter.setIsEditing(false);
            watchListFavouriteAdapter.notifyDataSetChanged();
        }
        Track.stopReportActivity(getActivity(),getActivity());
    }

    /**
     * The product is deleted from local storage and from the grid before the server is told; an
     * error reply from the server only shows an alert and puts nothing back.
     */
    public void removeFromList(final int position) {
        try {
            FavorProduct favorProduct = watchListFavouriteAdapter.watchlistData.get(position);
            favorProductRemoved.add(favorProduct);

            favorProductViewModel.deleteProductByWatchId(getActivity(), String.valueOf(favorProduct.getProductId()));
            watchListFavouriteAdapter.watchlistData.remove(position);
            watchListFavouriteAdapter.notifyItemRemoved(position);
            watchListFavouriteAdapter.notifyDataSetChanged();

            // Three placeholders always sit at the front, so a size below four means the last real
            // product is gone: removing the only product takes the size from 4 to 3.
            if (watchListFavouriteAdapter.watchlistData.size() < 4) {
                noWatchList();
            }
            removeItemAPI(favorProduct);
        }catch (NullPointerException ex){
            Utils.printException(ex);
        }
    }

    /**
     * Sends an authenticated DELETE to the wishlist endpoint with the product id in the query
     * string; the reply returns to onReceiveHttpCallBack under REMOVEFROMWATCHLIST_CODE.
     */
    public void removeItemAPI(FavorProduct favorProduct) {
        List<List<NameValuePair>> params = new ArrayList<List<NameValuePair>>();
        String[] wsStr = new String[1];

        List<NameValuePair> nvPairs = new ArrayList<>();
        nvPairs.add(new BasicNameValuePair("ProductID", favorProduct.getProductId()));
        params.add(nvPairs);
        wsStr[0] = Shared.lMemberDomain+"/api/v2/wishlistapi/wishlist?ProductID="+favorProduct.getProductId();

        HttpGetAsync async = new HttpGetAsync(getActivity(), this, REMOVEFROMWATCHLIST_CODE);
        async.setShowCrouton(false);
        async.setRequestType("DELETE");

        UserToken userToken = new UserToken(getContext());
        // The Bearer token is the access token read from the locally saved login.
        async.addHeaderField("Authorization", "Bearer "+userToken.getTokenFromLocal().getAccess_token());

        async.setSecureProtocol(false);
        // Runs on the shared thread pool, so it can run alongside other async tasks instead of
        // queuing behind them.
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wsStr);
    }

    @Override
    public void onReceiveHttpCallBack(String result, int serviceInd) {
        if (!cancelHttpCallBack) {

            // Expects a JSON body with an integer code. A code of 200 shows a confirmation
            // snackbar; any other code shows the body's Message in an error alert. If parsing
            // fails, the exception is caught and the user sees nothing.
            if(serviceInd == REMOVEFROMWATCHLIST_CODE) {
                try {
                    JSONObject json = new JSONObject(result);

                    int statusCode = json.getInt("code");

                    if (statusCode == 200) {
                        // The UI is touched only while the host activity is attached and not
                        // finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Snackbar.make(coor_fab_watchlist, getString(R.string.watchlist_removed), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                    }).show();
                        }
                    }else {
                        String errorMessage = (String) json.get("Message");
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            AlertView alertView = new AlertView(getActivity(), getActivity().getString(R.string.comm_whoops),
                                    errorMessage, AlertView.AlertType.ERROR, 0);

                            alertView.setCallBack(this);
                            alertView.show();
                        }
                    }
                } catch (NullPointerException expt) {
                    String errMsg = ErrorMessage.CONNECTIVITY_ISSUE;
                } catch (Exception expt) {
                    String errMsg = ErrorMessage.CONNECTIVITY_ISSUE;
                }
            } else if (serviceInd == GETWATCHLIST_CODE) {
                // Runs after ProductHelper has stored the account's watchlist. The list is
                // reloaded from local storage and rebound, so setAdapter adds fresh placeholders
                // to the new list; favorStoreData is not reloaded here.
                watchlistData = favorProductViewModel.getFavorProducts(getActivity());
                no_watchlist.setVisibility(View.GONE);
                setAdapter(watchlistData, favorStoreData);
            }
        }
    }


    /**
     * Inserts three placeholders at the front of the passed list, changing it in place. The first
     * call builds the grid and adapter; later calls swap the adapter's lists and refresh. All
     * listeners are set again on every call.
     */
    public void setAdapter(List<FavorProduct> watchlistData, List<FavorStore> favorStoreData){
        //add 3 dummy
        FavorProduct dummyPdm = new FavorProduct();
        // The same empty FavorProduct object fills slots 0, 1 and 2, so 2 products become 5
        // entries, with the real items at positions 3 and 4.
        watchlistData.add(0,dummyPdm);
        watchlistData.add(1,dummyPdm);
        watchlistData.add(2,dummyPdm);

        if(watchlistData.size() < 4){
            noWatchList();
        }

        // Uses two columns normally and four when the reported screen width is above 600.
        int columnSize = 2;
        if(Utils.getScreenWidth(FacebookSdk.getApplicationContext()) > 600){
            columnSize = 4;
        }


        // The layout manager and adapter are created only once; after that only the lists are
        // replaced, so the column count chosen on the first bind stays.
        if (watchFAV.getAdapter() == null) {
            RecyclerView.LayoutManager layoutManager =
                    new GridLayoutManager(getActivity(), columnSize, RecyclerView.VERTICAL,
                            false);
            watchFAV.setLayoutManager(layoutManager);

            watchListFavouriteAdapter = new WatchListFavouriteAdapter(getActivity(), watchlistData, favorStoreData, watchFAV);
            watchFAV.setAdapter(watchListFavouriteAdapter);
        }else{
            watchListFavouriteAdapter.watchlistData = watchlistData;
            watchListFavouriteAdapter.favorStoreArray = favorStoreData;
            watchListFavouriteAdapter.notifyDataSetChanged();
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        watchFAV.startAnimation(anim);

        // Opens the favourite-store list with the current store count passed as a string extra;
        // its result comes back under request code 933.
        watchListFavouriteAdapter.setOnViewAllClickListener(new WatchListFavouriteAdapter.OnViawAllClickListener() {

            @Override
            public void onViewAllClick(View v) {
                super.onViewAllClick(v);

                Intent i = new Intent(FacebookSdk.getApplicationContext(), getFavorStoreActivityClass())
                        .putExtra("FAVOURITE_SELLER_SIZE", Integer.toString(favorStoreData.size()));

               startActivityForResult(i, 933);

            }
        });

        // Removal goes through the confirmation dialog instead of deleting right away.
        watchListFavouriteAdapter.setItemRemovedClickListener(new WatchListFavouriteAdapter.OnItemRemovedClickListener() {
            @Override
            public void onItemRemovedClick(View view, int position) {
                super.onItemRemovedClick(view, position);
                confirmRemoveItems(position);
            }
        });

        watchListFavouriteAdapter.setOnWatchlistItemClickListener(new WatchListFavouriteAdapter.OnWatchlistItemClickListener() {
            @Override
            public void onWatchlistItemClick(View v, int position) {
                super.onWatchlistItemClick(v,position);
                // Opens product details with the product id and its adapter position; the position
                // comes back in the result and picks which cell to remove. Any failure here is
                // only logged.
                try {
                    // get product id
                    String pId = watchListFavouriteAdapter.getProductId(position);
                    // tracking
                    if(getActivity() != null)
                        Track.getInstance(getActivity().getApplication()).sendEvent("watchlist", "browse_product", pId, 0);

                    // go to the product details page
                    Intent i = new Intent(FacebookSdk.getApplicationContext(), getProductDetailActivityClass());
                    i.putExtra("P_ID", pId);
                    i.putExtra("P_POSITION", position);
                    startActivityForResult(i, 0);

                } catch (Exception ex) {
                    Utils.printException(ex);
                }
            }

        });

        // A long press on a store cell opens that store only when its id is non-empty; the result
        // returns under request code 1.
        watchListFavouriteAdapter.setOnHoriItemLongClickListener(new WatchListFavouriteAdapter.OnHoriItemLongClickListener() {
            @Override
            public void onHoriItemLongClick(int position, String id) {
                super.onHoriItemLongClick(position, id);
                try {
                    if(id != null){
                        if(!id.isEmpty()) {
                            if( getActivity() != null)
                                Track.getInstance(getActivity().getApplication()).sendEvent("favorstore", "browse_store", id, 0);
                            Intent i = new Intent(getActivity(), getStoreActivity());
                            i.putExtra("STORE_ID", id);
                            startActivityForResult(i, 1);
                        }
                    }
                }catch(Exception e){
                    Utils.printException(e);
                }
            }
        });
    }
}
