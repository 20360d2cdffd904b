/*
 * A fragment that shows one store's contact details: the contact HTML, company name, registration
 * number, business name with weekly hours, up to two addresses and two phone numbers. onCreateView
 * reads a contact list, a business name and a list of validity hours from the arguments, and uses
 * only the first contact entry. It fills the text views and hides each row whose value is missing.
 * Taps share an address, open the dialer, or switch the parent StoreProfileFragment's pager to its
 * map page. The same WebView field is used by onPause, onResume and onDestroy, which pause, resume
 * and finally tear it down on the main looper.
 */
package com.dordetor.core.store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreDetailsModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class StoreContactFragment extends Fragment {
  private String contactPerson, businessName;
  /**
   * Filled from the first contact entry in onCreateView; address1 and address2 hold composed
   * address strings, not the raw lines.
   */
  private String address1, address2, handphone, officephone, regNo, contactName;
  private WebView webview;
  private ArrayList<StoreDetailsModel.ContactUs> contactList;
  private ArrayList<StoreDetailsModel.BusinessHours.ValidityHour> businessValidityHours;
  /**
   * One "start - end" string per day, set from businessValidityHours; a day left null is shown as
   * "Closed".
   */
  private String mondayTime,
      tuesdayTime,
      wednesdayTime,
      thursdayTime,
      fridayTime,
      saturdayTime,
      sundayTime;
  /**
   * Pager index of the map page, read by the locate button's click listener when it is tapped.
   */
  private int locationCount;

  /**
   * Argument keys: STORE_CONTACT and STORE_VALIDITY must map to parcelable lists and
   * STORE_BUSINESS_NAME to a string.
   */
  public static final String STORE_CONTACT = "STORE_CONTACT";
  public static final String STORE_BUSINESS_NAME = "STORE_BUSINESS_NAME";
  public static final String STORE_VALIDITY = "STORE_VALIDITY";

  private LinearLayout webview_container;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);


  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_store_contact, container, false);
    LinearLayout businessLayout = v.findViewById(R.id.business);
    webview_container = v.findViewById(R.id.store_contact);
    TextView tvAddress = v.findViewById(R.id.tvAddress);
    LinearLayout outletAddress1 = v.findViewById(R.id.outlet_address1);
    LinearLayout outletAddress2 = v.findViewById(R.id.outlet_address2);
    TextView tvContact = v.findViewById(R.id.tvContact);
    LinearLayout handphoneLayout = v.findViewById(R.id.dial_outlet_linear_handphone);
    LinearLayout officephoneLayout = v.findViewById(R.id.dial_outlet_linear_officephone);

    TextView tvCompany = v.findViewById(R.id.tvCompany);

    TextView tvReg = v.findViewById(R.id.tvReg);

    // Without arguments every field stays null, so each section below hides itself.
    if (getArguments() != null) {
      contactList = getArguments().getParcelableArrayList(STORE_CONTACT);
      businessName = getArguments().getString(STORE_BUSINESS_NAME);
      businessValidityHours = getArguments().getParcelableArrayList(STORE_VALIDITY);
    }

    // Only index 0 is read; an empty or null list leaves every contact field null.
    if (contactList != null && contactList.size() != 0) {
      contactPerson = contactList.get(0).getContactPerson();
      contactName = contactList.get(0).getCompanyName();
      // Both address strings share the city, postcode, state and country parts, e.g. "1 High St",
      // "Town", "10000", "State", "Country" gives "1 High St, Town, 10000 State, Country".
      address1 = contactList.get(0).getAddress1() + ", "
          + contactList.get(0).getCity() + ", "
          + contactList.get(0).getPostcode() + " " + contactList.get(0).getState() + ", "
          + contactList.get(0).getCountry();
      address2 = contactList.get(0).getAddress2() + ", "
          + contactList.get(0).getCity() + ", "
          + contactList.get(0).getPostcode() + " " + contactList.get(0).getState() + ", "
          + contactList.get(0).getCountry();
      handphone = contactList.get(0).getHandphone();
      officephone = contactList.get(0).getOfficephone();
      regNo = contactList.get(0).getCompanyregno();
    }

    webview = v.findViewById(R.id.contact_web_view);
    TextView tvName = v.findViewById(R.id.tvName);
    TextView tvAdd1 = v.findViewById(R.id.tvAdd1);
    TextView tvAdd2 = v.findViewById(R.id.tvAdd2);
    TextView outletHandphone = v.findViewById(R.id.handphone);
    TextView outletOfficePhone = v.findViewById(R.id.officephone);
    TextView outletRegNo = v.findViewById(R.id.companyReg);
    TextView businessNameTxt = v.findViewById(R.id.businessName);
    TextView monBusinessTime = v.findViewById(R.id.mon_time);
    TextView tueBusinessTime = v.findViewById(R.id.tue_time);
    TextView wedBusinessTime = v.findViewById(R.id.wed_time);
    TextView thuBusinessTime = v.findViewById(R.id.thu_time);
    TextView friBusinessTime = v.findViewById(R.id.fri_time);
    TextView satBusinessTime = v.findViewById(R.id.sat_time);
    TextView sunBusinessTime = v.findViewById(R.id.sun_time);
    Button btnLocate = v.findViewById(R.id.btnLocate);

    locationCount = 0;


    // The cast requires the parent to be a StoreProfileFragment, and any other parent type throws
    // ClassCastException; with no parent the locate button stays hidden.
    final StoreProfileFragment parentFragment = (StoreProfileFragment) getParentFragment();

    // the locate button jumps to the map page (page code 1006) when the parent has one
    boolean mapPageFound = false;
    if (parentFragment != null) {
      // The break keeps the first matching page, so with two map pages the lower index wins.
      for (int i = 0; i < parentFragment.adapter.getCount(); i++) {

        if (parentFragment.adapter.getPageCode(i) == 1006) {
          locationCount = i;
          btnLocate.setVisibility(View.VISIBLE);
          btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              parentFragment.pager.setCurrentItem(locationCount);
            }
          });
          mapPageFound = true;
          break;
        }
      }
    }
    if (!mapPageFound) {
      btnLocate.setVisibility(View.GONE);
    }

    if (contactPerson != null) {
      // The literal text "null" counts as absent as well as the empty string.
      if (contactPerson.equals("null") || contactPerson.equals(""))
        webview.setVisibility(View.GONE);
      else {
        webview.setVisibility(View.VISIBLE);
        // Wide viewport plus overview mode scale the page to the view's width; zoom, scroll bars
        // and JavaScript are all off.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setFocusableInTouchMode(false);
        webview.setFocusable(false);
        webview.getSettings().setJavaScriptEnabled(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebChromeClient(new WebChromeClient());

        webview.setWebViewClient(new WebViewClient() {
          //handles links in contact view
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
              startActivity(intent);
            } catch (ActivityNotFoundException e) {
              Utils.printException(e);
            }
            return true;
          }
        });

        // The base URL is null and the body is the raw contactPerson HTML; the injected style caps
        // images at the screen width.
        webview.loadDataWithBaseURL(null, "<html><head>"
            + "<meta content='width=device-width' name='viewport' /> <style type='text/css'> "
            + "img{max-width:100% !important;height:auto !important;} "
            + "</style></head><body>" + contactPerson, "text/html", "utf-8", null);
      }
    } else {
      webview.setVisibility(View.GONE);
    }

    if (contactName != null) {
      // A "-" name also counts as absent, and hiding tvCompany removes the whole company row.
      if (contactName.equals("null") || contactName.equals("-") || contactName.equals("")) {
        tvCompany.setVisibility(View.GONE);
      } else {
        // Only the &amp; entity is decoded; any other entity is shown as written.
        tvName.setText(contactName.replace("&amp;", "&"));
      }
    } else {
      tvCompany.setVisibility(View.GONE);
    }

    if (regNo != null) {
      // Only null or empty hides the row; text such as "null" or "-" is shown as written.
      if (regNo.isEmpty()) {
        tvReg.setVisibility(View.GONE);
      } else {
        outletRegNo.setText(regNo);
      }
    } else {
      tvReg.setVisibility(View.GONE);
    }

    // The hours block appears only when a business name was passed. Day names must match exactly,
    // unmatched entries are ignored, and a later entry for the same day overwrites an earlier one.
    // For example, a Monday entry of 09:00 and 18:00 shows "09:00 - 18:00".
    if (businessName != null) {
      for (int i = 0; i < businessValidityHours.size(); i++) {

        switch (businessValidityHours.get(i).getDayOfWeeks()) {
          case "Monday":
            mondayTime = businessValidityHours.get(i).getValidityStartHour() + " - "
                + businessValidityHours.get(i).getValidityEndHour();
            break;
          case "Tuesday":
            tuesdayTime = businessValidityHours.get(i).getValidityStartHour() + " - "
                + businessValidityHours.get(i).getValidityEndHour();
            break;
          case "Wednesday":
            wednesdayTime = businessValidityHours.get(i).getValidityStartHour() + " - "
                + businessValidityHours.get(i).getValidityEndHour();
            break;
          case "Thursday":
            thursdayTime = businessValidityHours.get(i).getValidityStartHour() + " - "
                + businessValidityHours.get(i).getValidityEndHour();
            break;
          case "Friday":
            fridayTime = businessValidityHours.get(i).getValidityStartHour() + " - "
                + businessValidityHours.get(i).getValidityEndHour();
            break;
          case "Saturday":
            saturdayTime = businessValidityHours.get(i).getValidityStartHour() + " - "
                + businessValidityHours.get(i).getValidityEndHour();
            break;
          case "Sunday":
            sundayTime = businessValidityHours.get(i).getValidityStartHour() + " - "
                + businessValidityHours.get(i).getValidityEndHour();
            break;
          default:

            break;
        }
      }
      businessNameTxt.setText(businessName);
      getDayBusinessHours(mondayTime,monBusinessTime,"Closed");
      getDayBusinessHours(tuesdayTime,tueBusinessTime,"Closed");
      getDayBusinessHours(wednesdayTime,wedBusinessTime,"Closed");
      getDayBusinessHours(thursdayTime,thuBusinessTime,"Closed");
      getDayBusinessHours(fridayTime,friBusinessTime,"Closed");
      getDayBusinessHours(saturdayTime,satBusinessTime,"Closed");
      getDayBusinessHours(sundayTime,sunBusinessTime,"Closed");



    } else {
      businessLayout.setVisibility(View.GONE);
    }


    if (address1 != null) {
      // A "-", empty or missing address line hides its row. A null address leaves the row at its
      // layout visibility until the check below.
      if (isBlankAddress(contactList.get(0).getAddress1())) {
        outletAddress1.setVisibility(View.GONE);
      } else {
        outletAddress1.setVisibility(View.VISIBLE);
        tvAdd1.setText(address1);
        // The share intent sends the composed address as text and the company name as subject
        // through a chooser.
        outletAddress1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, contactName);
            intent.putExtra(Intent.EXTRA_TEXT, address1);
            startActivity(Intent.createChooser(intent, "Share via"));
          }
        });
      }
    }

    if (address2 != null) {
      if (isBlankAddress(contactList.get(0).getAddress2())) {
        outletAddress2.setVisibility(View.GONE);
      } else {
        outletAddress2.setVisibility(View.VISIBLE);
        tvAdd2.setText(address2);
        outletAddress2.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, contactName);
            intent.putExtra(Intent.EXTRA_TEXT, address2);
            startActivity(Intent.createChooser(intent, "Share via"));
          }
        });
      }
    }

    // The header is plural only when neither row is GONE; a row left at its layout visibility
    // still counts as shown.
    if (outletAddress1.getVisibility() != View.GONE && outletAddress2.getVisibility() != View.GONE) {
      tvAddress.setText("Addresses");
    } else {
      tvAddress.setVisibility(View.VISIBLE);
      tvAddress.setText("Address");
    }

    // Both are null only when there was no contact entry, so the whole address section is hidden.
    if (address1 == null && address2 == null) {
      tvAddress.setVisibility(View.GONE);
      outletAddress1.setVisibility(View.GONE);
      outletAddress2.setVisibility(View.GONE);
    }

    if (handphone != null) {
      // "null", empty and "-" all hide the row; otherwise a tap opens the dialer with this number.
      if (handphone.equals("null") || handphone.isEmpty() || handphone.equals("-")) {
        handphoneLayout.setVisibility(View.GONE);
      } else {
        handphoneLayout.setVisibility(View.VISIBLE);
        outletHandphone.setText(handphone);
        handphoneLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startCallAct(handphone);
          }
        });
      }
    }

    if (officephone != null) {
      if (officephone.equals("null") || officephone.isEmpty() || officephone.equals("-")) {
        officephoneLayout.setVisibility(View.GONE);
      } else {
        officephoneLayout.setVisibility(View.VISIBLE);
        outletOfficePhone.setText(officephone);
        officephoneLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startCallAct(officephone);
          }
        });
      }
    }

    // Both phones are null only without a contact entry; this hides the header and both rows.
    if (handphone == null && officephone == null) {
      tvContact.setVisibility(View.GONE);
      handphoneLayout.setVisibility(View.GONE);
      officephoneLayout.setVisibility(View.GONE);
    }

    // Also hides the header when both numbers were present but blank.
    if (handphoneLayout.getVisibility() == View.GONE
        && officephoneLayout.getVisibility() == View.GONE) {
      tvContact.setVisibility(View.GONE);
    }

    return v;
  }

  /**
   * Null, empty or "-" count as blank; unlike the phone checks, the text "null" does not.
   */
  private static boolean isBlankAddress(String line) {
    return line == null || line.isEmpty() || line.equals("-");
  }

  /**
   * Shows the time when one exists and falls back to fallbackText otherwise.
   */
  private void getDayBusinessHours(String time, TextView textView, String fallbackText) {
    // Only null falls back; an empty string is set as is and shows nothing.
    if(time != null){
      textView.setText(time);
    }else{
      textView.setText(fallbackText);
    }

  }

  private void startCallAct(String callNumber) {
    // Returns silently when detached or when the device has no telephony feature.
    if (getActivity() == null || !getActivity().getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      return;
    }
    try {
      // ACTION_DIAL only opens the dialer with the number filled in and places no call; fromParts
      // builds the "tel" URI from the raw number.
      Intent intent = new Intent(Intent.ACTION_DIAL,
          Uri.fromParts("tel", callNumber, null));
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Utils.printException(e);
    }
  }

  private void destroyWebView() {
    // The field is set to null at the end of teardown, so a later call returns here.
    if (webview == null)
      return;
    try {
      webview_container.removeView(webview);
      if (webview != null) {
        // Teardown runs on the main looper: it stops loading, clears the cache and destroys the
        // view, then drops the reference.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            webview.stopLoading();
            webview.removeAllViews();
            webview.clearCache(true);
            webview.destroyDrawingCache();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.destroy();
            webview = null;
          }
        });

      }
    } catch (Exception e) {
      Utils.printException(e);
    }
  }

  @Override
  public void onDestroy() {

    // Teardown waits the zoom-controls timeout plus 500 ms. The handler uses the looper of the
    // thread calling onDestroy.
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          destroyWebView();
        } catch (Exception e) {
          Utils.printException(e);
        }
      }
    }, zoomControlsTimeout + 500);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the process,
    // not only this one.
    webview.pauseTimers();
    webview.onPause();
    try {
      // Calls WebView.onPause a second time through reflection; any reflection failure is logged
      // and the method returns normally.
      Class.forName("android.webkit.WebView")
          .getMethod("onPause", (Class[]) null)
          .invoke(webview, (Object[]) null);
    } catch (ClassNotFoundException e) {
      Utils.printException(e);
    } catch (NoSuchMethodException e) {
      Utils.printException(e);
    } catch (InvocationTargetException e) {
      Utils.printException(e);
    } catch (IllegalAccessException e) {
      Utils.printException(e);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The locale is reapplied on each resume, before the WebView timers restart.
    if (getActivity() != null)
      Shared.setLocaleLanguage(getActivity().getBaseContext());
    // resumeTimers restarts timers for all WebViews, matching the process-wide pause in onPause.
    webview.resumeTimers();
    webview.onResume();
    try {
      Class.forName("android.webkit.WebView")
          .getMethod("onResume", (Class[]) null)
          .invoke(webview, (Object[]) null);
    } catch (ClassNotFoundException e) {
      Utils.printException(e);
    } catch (NoSuchMethodException e) {
      Utils.printException(e);
    } catch (InvocationTargetException e) {
      Utils.printException(e);
    } catch (IllegalAccessException e) {
      Utils.printException(e);
    }
  }

}
