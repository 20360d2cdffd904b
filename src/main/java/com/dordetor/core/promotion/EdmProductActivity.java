/*
 * Shows a two-column grid of promotion products under an HTML banner and pages in more products
 * from a JSON endpoint. onCreate prepares an empty adapter and calls constructView, which takes
 * the first section from EdmModel, adds its products through initProductListing and builds the
 * banner WebView header from Intent extras. When the adapter asks for more rows,
 * OnLoadDataListener calls loadProductData, which appends paging parameters to the base URL and
 * starts an HttpGetAsync; onReceiveHttpCallBack then parses the reply into products and adds them.
 * The adapter's loading flag is shared state: loadProductData sets it and starts nothing while it
 * is set, and both listing methods clear it when they finish. Tapping a product that is not sold
 * out opens the detail activity with its id.
 */
package com.dordetor.core.promotion;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.store.StoreActivity;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.CKGridViewH;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the HTTP callback, the alert callback and the adapter's paging listener, so
 * one instance drives the whole load cycle.
 */
public class EdmProductActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener, EdmNLProdAdapter.ProductAdapterListener {

    /**
     * Holds this activity so the inner listener and the alerts can pass it as a Context; it is set
     * in onCreate before anything reads it.
     */
    private EdmProductActivity _instance;
	/**
	 * Request code handed to HttpGetAsync; onReceiveHttpCallBack does not check it, so every reply
	 * is parsed as a product page.
	 */
	private final int REQ_LOAD_PROD = 4832;
	private EdmNLProdAdapter productAdapter;
	private CKGridViewH productGV;
	/**
	 * Decides paging: static shows one page, while dynamic and hybrid-section fetch more. It
	 * starts as static, then constructView replaces it with the E_NLTYPE extra, which is null when
	 * that extra is absent, so no paging branch matches.
	 */
	private EdmKeys.NLType nlType;
    private ArrayList<ProductModel.Product> products;
    private MenuItem refreshMenuItem;
	/**
	 * Only the first section's products and banner are used in constructView.
	 */
	protected ArrayList<EdmModel.Section> sections;
	/**
	 * Endpoint for further pages, read from E_API_BASE_URL and passed to loadProductData.
	 */
	private String baseUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edm_nl);
		// Portrait is requested here and again in onConfigurationChanged.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(getBaseContext());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

        _instance = this;

		productGV = (CKGridViewH) findViewById(R.id.productGV);
		productGV.setNumColumns(2);
        
        // The adapter starts empty. initProductListing fills it on the main thread.
        productAdapter = new EdmNLProdAdapter(_instance, null);
        productAdapter.setLoginActivityClass(getLoginActivityClass());
        productAdapter.setShowMenuVisitStore(true, getStoreActivityClass());
        productAdapter.setItemPerLoad(30);

        nlType = EdmKeys.NLType.NLTypeStatic;

        // Runs last, once the grid and adapter exist, because it attaches the adapter to the grid
        // and fills it.
        constructView();
	}

	/**
	 * Static accessors through which OnProductItemClickListener reaches this instance's fields.
	 */
	static EdmProductActivity getActivity(EdmProductActivity test) {
		return test._instance;
	}

	static EdmKeys.NLType getNlType(EdmProductActivity test) {
		return test.nlType;
	}

	static EdmNLProdAdapter getProductAdapter(EdmProductActivity test) {
		return test.productAdapter;
	}

    /**
     * Protected so a subclass can point the adapter's login and visit-store actions at other
     * activities.
     */
    protected Class<?> getLoginActivityClass() {
    	return LoginActivity.class;
    }
    
    protected Class<?> getStoreActivityClass(){
    	return StoreActivity.class;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EdmProductActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated; returning true lets the menu be shown.
        super.onCreateOptionsMenu(menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean executed = false;
        // Up sets RESULT_CANCELED before going back, so the caller sees a cancel; items not
        // handled here return false.
        if(item.getItemId() == android.R.id.home){
            setResult(RESULT_CANCELED);
            super.onBackPressed();
            executed = true;
        }
        else if(item.getItemId() == R.id.action_refresh){
        	executed = true;
        }
        
        return executed;
    }

    /**
     * Needs the E_BGCOLOR, E_NLTYPE and E_API_BASE_URL extras and a non-null section list. Any
     * exception inside is only logged, so a failure part way leaves the screen as far as it got,
     * for example products listed but no banner.
     */
    public void constructView() {
        final String defaultBgColor = "FFFFFF";

    	try {
    		productGV.setAdapter(productAdapter);
            setOnProductItemClickListener(getOnProductItemClickListener(ProductDetailNewActivity.class));

            Bundle extras = getIntent().getExtras();
            String header = extras.getString("E_HEADER");
            String bgColor= extras.getString("E_BGCOLOR");

            sections = EdmModel.getSection();

            // A null section list closes the activity at once; an empty list throws on get(0),
            // which the catch below only logs.
            if (sections == null){
            	finish();
            	return;
            }
            
            nlType = (EdmKeys.NLType) extras.getSerializable("E_NLTYPE");
            baseUrl = extras.getString("E_API_BASE_URL");
            
            // Only the first section's products are listed from memory; later pages come from the
            // network.
            products = sections.get(0).products;

            initProductListing(products);

             //set page
            if (nlType == EdmKeys.NLType.NLTypeStatic || nlType == EdmKeys.NLType.NLTypeHybrid){
            	// For dynamic and hybrid-section this total is set again when the handler message
            	// queued by initProductListing is handled, which also moves the current page on.
            	productAdapter.setTotalPage( 1 );
            }
            else if (nlType == EdmKeys.NLType.NLTypeDynamic || nlType == EdmKeys.NLType.NLTypeHybridSection){
            	productAdapter.setTotalPage(100);
            }

            //promote image type is mandatory
            if ( sections.get(0).banner!=null && !sections.get(0).banner.equals("") ){
            	 //do nothing
           }else{
        	   return;
           }

    	    String imgUrl  = sections.get(0).banner;

            // A white background with an image banner is swapped for grey: E_BGCOLOR FFFFFF and a
            // banner holding <img give a body background of #888888. A null E_BGCOLOR throws here
            // and is only logged.
            if (bgColor.equalsIgnoreCase("FFFFFF") && sections.get(0).banner.contains("<img")) {
                bgColor = "888888";
            }

            // The extra holds hex digits without the hash, so one is prefixed for CSS.
            String bgColorTmp = "#"+bgColor;

            // The banner string goes into the body as raw HTML; the viewport fixes the scale at
            // 0.45, and the CSS centres text and stretches images to full width.
            String html =   "<html>"+
                            "<head>"+
                            "<meta name='viewport' content='width=device-width,height=device-height,initial-scale=0.45, maximum-scale=0.45'/>"+
                            "<style type='text/css'>"+
                            "img{display:block;margin-left:auto;margin-right:auto;width:100%;}"+
                            "body,font,p,b,i,u,strong,h1,h2,h3,h4,h5,h6{width:100%;text-align:center;padding:5px;}"+
                            "</style>"+
                            "</head>"+
                            "<body style='background:"+bgColorTmp+";padding:0px;margin:0px;'>"+ (sections.get(0).banner.equals("")?"<p style='color:#"+(bgColor.equals("FFFFFF")?"000000":defaultBgColor)+"'>"+"Promotion"+"</p>":imgUrl) +
                            "</body></html>";

            Utils.logOnlyInDevelopment("sada", html);

            View header_edm_nl = View.inflate(this, R.layout.header_edm_nl, null);
            WebView wvBanner = (WebView)header_edm_nl.findViewById(R.id.wvBanner);
            // Every API uses loadDataWithBaseURL with a null base URL, so the "#" of the colour is
            // not read as the end of a data URL.
            if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()){
            	wvBanner.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }else{
            	wvBanner.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
            // A wide viewport makes the WebView honour the width given in the page's viewport meta
            // tag.
            wvBanner.getSettings().setUseWideViewPort(true);

            // The banner becomes the grid's header above the products.
            productGV.addHeaderView(header_edm_nl);

    	}catch(Exception e){
    		Utils.printException(e);
    	}

    }

    /**
     * Builds the listing from the products and banner passed in the Intent.
     */
    public void constructView2(){
    	// Unlike constructView, this takes ready-made products and banner HTML from the PRODUCTS
    	// and BANNER extras and has no try block, so a missing extras Bundle throws out of the
    	// method. The banner HTML is loaded as given, with no wrapping page.
    	productGV.setAdapter(productAdapter);
        setOnProductItemClickListener(getOnProductItemClickListener(ProductDetailNewActivity.class));

    	//get products from Intent
    	Bundle extras = getIntent().getExtras();
    	// Either extra may be missing; each part is then skipped on its own.
    	if(extras.containsKey("PRODUCTS")){
    		products = extras.getParcelableArrayList("PRODUCTS");
            initProductListing(products);
    	}
        
    	//get html message
    	if(extras.containsKey("BANNER")){
    		String html = extras.getString("BANNER");
    		View header_edm_nl = View.inflate(this, R.layout.header_edm_nl, null);
            WebView wvBanner = (WebView)header_edm_nl.findViewById(R.id.wvBanner);
            wvBanner.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            wvBanner.getSettings().setUseWideViewPort(true);
            productGV.addHeaderView(header_edm_nl);
    	}
    	
    }
    
	/**
	 * A null list throws at size() and shows the 0207 alert; an empty list adds nothing but still
	 * queues the paging update. The finally block clears the adapter's loading flag even after an
	 * error, so loadProductData can start again.
	 */
	public void initProductListing(final ArrayList<ProductModel.Product> productArry) {
        String errMsg = "";
        try{            
            final int len = productArry.size();
            
            // This Handler is created on the calling thread, the main thread here, so the adapter
            // paging update and notifyDataSetChanged() run there after the items are added.
            Handler uiHandler = new Handler(new Handler.Callback(){
                @Override
                public boolean handleMessage(Message msg) {
                	// Hybrid listings get no paging change here, only the redraw.
                	if (nlType == EdmKeys.NLType.NLTypeStatic){
                		productAdapter.setTotalPage(1);
                	}
                	else if (nlType == EdmKeys.NLType.NLTypeDynamic || nlType == EdmKeys.NLType.NLTypeHybridSection){
                		// An empty page ends dynamic paging by making the total equal the current
                		// page. Otherwise the current page moves on, for example from 1 to 2, and
                		// the total is set back to 100.
                		if (len == 0){
                			productAdapter.setTotalPage( productAdapter.getCurrentPage() );
                		}
                		else{
        	        		productAdapter.setCurrentPage(productAdapter.getCurrentPage() + 1);
        	        		productAdapter.setTotalPage(100);
                		}
                	}
                	productAdapter.notifyDataSetChanged();
                    return true;
                }
            });
            
            //Loop for instantiate and add Product item into productList
            Runnable workerRunnable = new Runnable(){
                @Override
                public void run() {
                	if(productArry != null && len > 0){
                        for (int i = 0; i < len; i++){   
                        	try{
                                // A failing item is logged and skipped; the rest of the list is
                                // still added.
                                productAdapter.addItem(productArry.get(i));
                        	}catch(NullPointerException npe){
                        		Utils.printException(npe);
                        	}
                        }
                	}
                    
                    // Sent after the loop, so the paging update and the redraw see every added
                    // item; it is handled after this method returns.
                    uiHandler.sendEmptyMessage(0);
                }
            };
            
            // The items are added on the main thread, where the grid reads the adapter.
            workerRunnable.run();
            
        } catch (NullPointerException npe) {
            Utils.printException(npe);
            errMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";
        } catch (Exception e) {
            Utils.printException(e);
            errMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0208";
        } finally {
            if (!errMsg.equals("")) {
            	// The alert is shown only while the activity is not finishing; its OK callback
            	// does nothing further.
            	if(!isFinishing()){
                    AlertView errAlert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errMsg, AlertView.AlertType.ERROR, 0);
                    errAlert.setCallBack(this);
                    errAlert.show();
            	}
            }
            
            // The loading flag is cleared once the items are added.
            productAdapter.setIsLoading(false);
        }
    }

	@Override
	public void onAlertDialogOKClick(int alertViewId, DialogInterface dialog,
			Object parcelableData) {
		
	}

	/**
	 * Does nothing while a load is in flight, so repeated paging calls make one request at a time.
	 * Paging parameters are added only when both numbers are positive; otherwise the URL is
	 * fetched unchanged.
	 */
	public void loadProductData(String baseUrl, int offsetIndex, int pageSize) {
		if(!productAdapter.isLoading()){
			if((offsetIndex > 0 && pageSize > 0)){
				// Example: "api/list" becomes "api/list?"; the next test finds nothing after the
				// "?" (index 8 plus 2 is not below length 9), so no "&" is added, giving
				// "api/list?startItem=31&maxItem=30". For "api/list?cat=5" the test passes (10 <
				// 14) and "&" separates the new parameters.
				if(baseUrl.indexOf("?") < 0){
					baseUrl = baseUrl + "?";
				}

				if((baseUrl.indexOf("?") + 2) < baseUrl.length()){
					baseUrl = baseUrl + "&";
				}

				baseUrl = baseUrl + "startItem=" + offsetIndex + "&maxItem=" + pageSize;
			}
            
        	// Set before the request starts; onReceiveHttpCallBack clears it when the reply is
        	// handled.
        	productAdapter.setIsLoading(true);
    
            HttpGetAsync httpGet = new HttpGetAsync(_instance, this, REQ_LOAD_PROD);
    		// The thread pool executor lets this request run without waiting behind other
    		// AsyncTasks on the default serial executor.
    		httpGet.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) new String[]{baseUrl});
        }
	}

	@Override
	public void OnNoProductListener() {

	}

	@Override
	public void OnUpdateResultTotalListener(int resultTotal) {

	}

	@Override
	public void OnStartLoadDataListener() {

	}

	@Override
	public void OnLoadDataListener(int offsetIndex, int pageSize) {

		// Only dynamic and hybrid-section listings fetch more pages. Static listings already hold
		// all their items. The adapter passes the last row's position, so the next page starts
		// one past it.
		if (nlType == EdmKeys.NLType.NLTypeDynamic || nlType == EdmKeys.NLType.NLTypeHybridSection){
			loadProductData(baseUrl, offsetIndex + 1, pageSize);
		}
		else if (nlType == EdmKeys.NLType.NLTypeStatic){

		}
	}

	/**
	 * Parses one page of products into the adapter. The paging update and error handling follow
	 * the same pattern as initProductListing.
	 */
	@Override
	public void onReceiveHttpCallBack(String responseResult, int requestCode) {
		String errMsg = "";
		 
		try{
			// The response must hold a "sections" array whose element at E_SECTION_NUM (the first
			// when absent) has a "products" array. Anything else throws and shows the generic
			// error alert with code 0208.
			JSONObject jsonobj = new JSONObject(responseResult);
            JSONArray sections = jsonobj.getJSONArray("sections");
            JSONArray products = sections.getJSONObject(getIntent().getIntExtra("E_SECTION_NUM", 0)).getJSONArray("products");
            final JSONArray productArry = products;
            
            final int len = productArry.length();
            
            // Same paging rule as initProductListing: an empty page fixes the total at the current
            // page, and a non-empty one advances the current page.
            Handler uiHandler = new Handler(new Handler.Callback(){
                @Override
                public boolean handleMessage(Message msg) {
                	if (nlType == EdmKeys.NLType.NLTypeStatic){
                		productAdapter.setTotalPage(1);
                	}
                	else if (nlType == EdmKeys.NLType.NLTypeDynamic || nlType == EdmKeys.NLType.NLTypeHybridSection){
                		if (len == 0){
                			productAdapter.setTotalPage( productAdapter.getCurrentPage() );
                		}
                		else{
        	        		productAdapter.setCurrentPage(productAdapter.getCurrentPage() + 1);
        	        		productAdapter.setTotalPage(100);
                		}
                	}
                	productAdapter.notifyDataSetChanged();
                    return true;
                }
            });
            
            //Loop for instantiate and add Product item into productList
            Runnable workerRunnable = new Runnable(){
                @Override
                public void run() {
                	if(productArry != null && len > 0){
                        for (int i = 0; i < len; i++){   
                        	try{
            					Utils.logOnlyInDevelopment("EdmNLActivity", "Section : " + i + " / " + len);
                               ProductModel.Product oProduct = new ProductModel.Product();
                               JSONObject product = productArry.getJSONObject(i);
                               
                               // A product missing any of these keys throws JSONException and is
                               // skipped alone, while the other products on the page are still
                               // added.
                               final String prodId = product.getString("ProductId");
                               final String prodName = product.getString("Title");
                               final String currPrice =    product.getString("CurrenctPrice");
                               final String normalPrice = product.getString("NormalPrice");
                               final String discountedAmount = product.getString("DiscountedAmount");
                               final String discountedPercent= product.getString("DiscountedPercent");
                               final String prodThumbnail = product.getString("ImgUrl");
                               final String prodCurrency =  product.getString("Currency");
                               
                               oProduct.productId = prodId;
                               oProduct.title = prodName;
                               // A price that is not a number throws NumberFormatException, which
                               // leaves the loop, so the rest of the page and the paging message
                               // are dropped and the 0208 alert is shown.
                               oProduct.price = Double.parseDouble(currPrice);
                               oProduct.normalPrice = Double.parseDouble(normalPrice);
                               oProduct.discountedAmount = Double.parseDouble(discountedAmount);
                               oProduct.discountedPercent = Double.parseDouble(discountedPercent);
                               oProduct.thumbnailUrl = prodThumbnail;
                               oProduct.currency = prodCurrency;
                               oProduct.url = product.getString("PrdUrl");
                               // getBoolean also accepts the strings "true" and "false".
                               oProduct.soldOut = product.getBoolean("SoldOut");
                               
                               productAdapter.addItem(oProduct);
                        	}catch(JSONException jsone){
                        		Utils.printException(jsone);
                        	}
                        }
                	}
                    
                    // Sent only once the whole loop has run, so the redraw includes every parsed
                    // product.
                    uiHandler.sendEmptyMessage(0);
                }
            };
            
            // The items are added on the main thread, where the grid reads the adapter.
            workerRunnable.run();
            
        } catch (NullPointerException npe) {
            Utils.printException(npe);
            errMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";
        } catch (Exception e) {
            Utils.printException(e);
            errMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0208";
        } finally {
            if (!errMsg.equals("")) {
        		if(!_instance.isFinishing()){
                    AlertView errAlert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errMsg, AlertView.AlertType.ERROR, 0);
                    errAlert.setCallBack(this);
                    errAlert.show();
        		}
            }
            
            // Cleared in every outcome, so the next OnLoadDataListener call can fetch again.
            productAdapter.setIsLoading(false);
        }
	}
	
	/**
	 * constructView passes ProductDetailNewActivity as the activity to open for a tapped product.
	 */
	public OnProductItemClickListener getOnProductItemClickListener(Class<?> intentClass) {
		return new OnProductItemClickListener(intentClass);
	}

	public void setOnProductItemClickListener(OnProductItemClickListener listener) {
		// Does nothing until onCreate has found the grid.
		if (productGV != null) {
			productGV.setOnItemClickListener(listener);
		}
	}

	/**
	 * ProductItem OnClickListener.
	 */
	public final class OnProductItemClickListener implements AdapterView.OnItemClickListener {

		/**
		 * Activity started for a tapped product.
		 */
		private Class<?> intentClass;

		public OnProductItemClickListener(Class<?> intentClass) {
			this.intentClass = intentClass;
		}

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
			try {
				// Sold-out products ignore taps. The id comes from the adapter's getItemId, and an
				// id of 0 opens nothing. Any exception, such as a failed cast to Product, is only
				// logged.
				ProductModel.Product product = (ProductModel.Product) EdmProductActivity.getProductAdapter(EdmProductActivity.this).getItem(position);

				//Check if sold out
				if (!product.soldOut) {
					String productId = Long.toString(EdmProductActivity.getProductAdapter(EdmProductActivity.this).getItemId(position));

					if (productId != null && !productId.equals("0")) {
						Intent intent = new Intent(EdmProductActivity.getActivity(EdmProductActivity.this), intentClass);
						// The detail activity receives the id as a string under P_ID.
						intent.putExtra("P_ID", productId);
						startActivity(intent);
					}
				}
			}catch (Exception e) {
				Utils.printException(e);
			}

		}

	}

	/**
	 * Sends the tracking event, then scrolls the grid back to position 0.
	 */
	public void goToTop(View view) {
		if(productGV != null){
			Track.getInstance(getApplication()).sendEvent ("Promotion Product", "Go to top", "", 0L);
			
			productGV.setSelection( 0 );
		}
	}
}
