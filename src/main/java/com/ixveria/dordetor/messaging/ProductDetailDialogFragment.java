/*
 * Shows a borderless dialog that summarises one product. The product id appears at once, and the
 * title, formatted price and thumbnail fill in when the detail request returns. The two-argument
 * constructor stores the id and the thread in a bundle, and onCreateView reads that bundle when
 * there is no saved state. onSaveInstanceState writes the same two keys, so a recreated dialog
 * reads them the same way. onViewCreated starts the HTTP fetch, and the fragment itself receives
 * the reply through onReceiveHttpCallBack. The details button opens the full product screen with
 * the same keys.
 */
package com.ixveria.dordetor.messaging;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailDialogFragment extends DialogFragment implements HttpCallBack {

    ImageView imgProduct;
    TextView txtTitle;
    TextView txtDesc;
    TextView txtPrice;
    Button btnClose;
    Button btnDetails;

    String productId;
    ThreadModel thread;
    String pImgURL;
    Bundle bundleDialog;
    /**
     * Request code sent with the fetch and checked in the callback; a reply carrying any other
     * code is ignored.
     */
    private static final int PRODUCT_REQ_CODE=2542;

    public ProductDetailDialogFragment() { }

    /**
     * The keys "P_ID" and "P_THREAD" must match the ones read in onCreateView and written in
     * onSaveInstanceState.
     */
    @SuppressLint("ValidFragment")
    public ProductDetailDialogFragment(String pid, ThreadModel  thread) {
        this.productId = pid;
        this.thread = thread;
         bundleDialog = new Bundle();

        bundleDialog.putString("P_ID",pid);
        bundleDialog.putParcelable("P_THREAD", thread);
    }

    /**
     * For example, productId "123" requests the domain path /auc/XML/lDetail.asp?productid=123.
     * The thread pool executor lets this task run alongside other AsyncTasks instead of queuing
     * behind them on the serial default executor.
     */
    protected void getProductData(int reqCode) {
        String url = Shared.dordetorDomain + "/auc/XML/lDetail.asp?productid="+productId;
        new HttpGetAsync(getActivity(), this, reqCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Title removal has to be requested before the dialog's content is set, which is why it
        // happens here and not in onCreateView.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // A newly constructed dialog has no saved state, so the constructor's bundle supplies the
        // id and thread; after recreation, the keys written by onSaveInstanceState are used
        // instead.
        if (savedInstanceState == null) {
            savedInstanceState = bundleDialog;
        }

        View v = inflater.inflate(R.layout.fragment_chat_detail, container,
                false);

        imgProduct = v.findViewById(R.id.imgProduct);
        txtTitle = v.findViewById(R.id.txtTitle);
        txtDesc = v.findViewById(R.id.txtDesc);
        btnClose = v.findViewById(R.id.btnClose);
        btnDetails =  v.findViewById(R.id.btnDetail);
        txtPrice =   v.findViewById(R.id.txtPrice);
        productId = savedInstanceState.getString("P_ID");
        thread = savedInstanceState.getParcelable("P_THREAD");
        // The id is shown as a placeholder description until the network reply fills in the other
        // views.
        txtDesc.setText(" : "+productId);



        btnClose.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });

        btnDetails.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ProductDetailNewActivity.class);
                i.putExtra("P_ID", productId);
                // The thread extra is added only when a thread was given, so no P_THREAD extra is
                // sent otherwise.
                if(thread!=null) {
                    i.putExtra("P_THREAD", thread);
                }
                startActivity(i);
            }
        });
        return v;
    }


    @Override
    public void onReceiveHttpCallBack(String response, int requestCode) {
        try {

            String productname ="";
            String price ="";

            // The response is parsed as a plist dictionary. A malformed body throws
            // XmlParseException and reaches the catch below, which shows a toast and closes the
            // dialog.
            HashMap<String, Object> httpObject = (HashMap<String, Object>) Plist.objectFromXml(response);
            ArrayList<Object> pair = null;
            ArrayList<Object> productEntry = null;
            Object[] Entry = null;
            HashMap<String, String> productInfo = null;
            if (requestCode == PRODUCT_REQ_CODE) {
                // "Detail" is expected to hold a list whose first element is a string map with
                // "producttitle" and "price". An empty list shows an error toast with a code
                // suffix and closes the dialog.
                if (httpObject.containsKey("Detail")) {

                    pair = (ArrayList<Object>) httpObject.get("Detail");
                    if (pair != null) {
                        productEntry = pair;
                        Entry = productEntry.toArray();

                        if (Entry == null || Entry.length == 0) {

                            String message = ErrorMessage.PRODUCT_DETAIL_NULL + "\nCode : " + "0215";
                            Toast.makeText(getActivity(), message,
                                    Toast.LENGTH_SHORT).show();
                            dismiss();
                            return;
                        }
                        productInfo = (HashMap) Entry[0];


                        productname =productInfo.get("producttitle");

                        price =productInfo.get("price");

                        // The price goes through the shared money formatter and is shown with an
                        // "RM " prefix; the title is HTML-decoded before display.
                        price = Utils.moneyFormat(price);

                        txtTitle.setText( Utils.htmlDecode(productname));
                        txtPrice.setText("RM "+price);
                        /*---Product Image---*/
                        if(getContext()!=null) {
                            // The thumbnail URL is derived from the product id parsed as an int,
                            // so productId must be numeric here. The null check skips this step
                            // when the fragment has no context, and pImgURL then keeps its
                            // previous value.
                            pImgURL = Shared.getThumbnailImageUrl(Integer.parseInt(productId), getContext());
                        }

                        if(pImgURL!=null) {
                            // Picasso shows the placeholder drawable until the image has loaded
                            // into imgProduct.
                            Picasso.with(getActivity()).load(pImgURL).placeholder(R.drawable.ic_place_holder).into(imgProduct);

                        }

                    }
                }

            }
        } catch (XmlParseException e) {
            Utils.printException(e);
            Toast.makeText(getActivity(), ErrorMessage.PRODUCT_DETAIL_NULL,
                    Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("P_ID", productId);
        outState.putParcelable("P_THREAD", thread);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getProductData(PRODUCT_REQ_CODE);
    }
}
