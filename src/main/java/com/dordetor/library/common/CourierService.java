/*
 * Maps a courier display name and a tracking number to a tracking web page and, for some couriers,
 * a form body to POST, then loads the page into a WebView. Each lookup first normalizes the name
 * by removing spaces and lower-casing it, so "Ab Cd" and "abcd" compare equal. Unknown names yield
 * an empty string, which callers read as "no tracking page". processCourierUrl ties the parts
 * together: get_courier_url picks the address, get_courier_post_data chooses between GET and POST,
 * and the WebView or a background HTTP request fetches the page.
 */
package com.dordetor.library.common;

import android.app.Activity;
import android.webkit.WebView;

import com.dordetor.library.util.LLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

public class CourierService {

    /**
     * Scratch value holding the normalized label of the list entry currently being compared in
     * get_courier_url; because it is static, it keeps the last compared label between calls and is
     * shared by all callers.
     */
    private static String checkCourier;

    /**
     * Display labels for a picker. Entry 0 is a "None" placeholder that get_courier_url skips by
     * starting its loop at 1. Every label must normalize to a key tested in get_courier_url to get
     * an address. A new array is built on each call.
     */
    public static CharSequence[] get_courier_list() {
        final CharSequence[] itemList = {"None", "Abx Express", "Airpak Express", "Aramex", "Citylink", "Cuckoo Express", "ECMS", "EMS", "Ezypost", "FlexiPack",
                "FMX", "Gdex", "Kangaroo", "LWE Logistic", "KTMD", "Nationwide", "Ninjavan", "Pos Express", "Poslaju", "China", "SecureExpress", "Skynet",
                "Sure-Reach Express", "TA-Q-BIN", "TNT", "Mxpress", "HonestBee", "Jinsung Trading", "DHL e-Commerce", "DD express", "Destination Express International",
                "Pgeon Delivery", "J&T Express", "CJ Century", "Others"};
        return itemList;
    }

    /**
     * Returns a form-encoded POST body for couriers whose tracking page expects a submitted form,
     * or an empty string, which processCourierUrl treats as a plain GET. The tracking number is
     * concatenated without URL encoding, so an & or = inside it changes the form fields. A null
     * courier throws NullPointerException.
     */
    public static String get_courier_post_data(String courier, String tracking) {
        courier = courier.replace(" ", "");
        if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("citylink")) {
            return "type=consignment&no=" + tracking;
        } else if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("gdex")) {
            return "capture=" + tracking + "&Submit=Track&redoc_gdex=cnGdex";
        } else if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("kangaroo")) {
            return "hawbNoList=" + tracking;
        } else if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("mxpress")) {
            return "__EVENTTARGET=ctl00$Content_Main$Button_Track&ctl00$Content_Main$Textbox_CN=" + tracking;
        } else if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("nationwide")) {
            return "searchtype=CN&resubmit=0&CNNO=" + tracking;
        } else if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("poslaju") || courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("posexpress") || courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("flexipack")) {
            return "trackingNo03=" + tracking;
        } else if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("sure-reachexpress")) {
            return "hawbNoList=" + tracking;
        } else if (courier.toLowerCase(Locale.ENGLISH).trim().equalsIgnoreCase("ta-q-bin")) {
            // Fixed form fields are sent as they are, with the tracking number appended as the
            // last field.
            return "jvCd=42dec70a4f25166d&sTimeDifference=671cb6bcdedd72c7&sSelectedLanguage=73f9a3a3f2cf56bc&sCountryCd=0968983fa1feb763&sLanguageMode=0&CHAR_SET=3f572693955bb3ff&sDefCharSet=3f572693955bb3ff&sCharSetCsv=3f572693955bb3ff&action:GDXTX010S10Action_doSearch=Track&tTrackingNoInputVal1=" + tracking;
        } else {
            // No POST body, so the caller loads the address with GET.
            return "";
        }
    }

    /**
     * Normalizes the name, then scans the list from index 1 for the entry whose normalized label
     * equals it and picks that courier's tracking address. The tracking number is appended only
     * for pages that take it in the URL; form-based pages get it from get_courier_post_data
     * instead. Entries mapped to an empty string, the "Others" entry and names not in the list all
     * return an empty string.
     */
    public static String get_courier_url(String courier, String tracking) {
        String url = "";
        final CharSequence[] itemList = get_courier_list();
        String selected = courier.replace(" ", "");
        selected = selected.toLowerCase(Locale.ENGLISH);

        // The loop does not stop on a match; later iterations only reach the final else-if, which
        // changes url solely for a name that is not in the list, so a matched address is kept.
        for (int i = 1; i < itemList.length; i++) {
            checkCourier = itemList[i].toString().toLowerCase();
            checkCourier = checkCourier.replace(" ", "").trim();
            if (selected.equals(checkCourier.toLowerCase(Locale.ENGLISH))) {
                if (selected.equals("abxexpress")) {
                    url = "https://abxexpress.com.my/index.php/track-trace/?trace=" + tracking;
                } else if (selected.equals("aramex")) {
                    url = "https://www.tracking.my/aramex/" + tracking;
                } else if (selected.equals("airpakexpress")) {
                    url = "https://tracking.airpak-express.com/tracking.aspx?stid=airpak&cn=" + tracking;
                } else if (selected.equals("cuckooexpress")) {
                    url = "https://www.tracking.my/couriers/cuckoo/" + tracking;
                } else if (selected.equals("citylink")) {
                    url = "https://www.citylinkexpress.com/MY/ShipmentTrack.aspx";
                } else if (selected.equals("ecms")) {
                    url = "https://consignee.ecmsglobal.com/brige/showtracking?lang=en&trackingno=" + tracking;
                } else if (selected.equals("ems")) {
                    url = "https://trackings.post.japanpost.jp/services/srv/search/direct?searchKind=S004&locale=en&reqCodeNo1=" + tracking;
                } else if (selected.equals("ezypost")) {
                    url = "http://www.courierworld.com/scripts/webcourier1.dll/TrackingResultwoheader?type=4&nid=11&cdt=15042015203519843";
                } else if (selected.equals("flexipack")) {
                    url = "https://track.pos.com.my/postal-services/quick-access/?track-trace";
                } else if (selected.equals("fmx")) {
                    url = "http://www.freightmark.com.my/fmx/result/resultdetail.php?conno=" + tracking;
                } else if (selected.equals("gdex")) {
                    url = "http://web2.gdexpress.com/official/iframe/etracking_v2.php";
                } else if (selected.equals("kangaroo")) {
                    url = "http://www.courierworld.com/scripts/webcourier1.dll/TrackingResult?type=4&nid=33&cdt=16062017183701195";
                } else if (selected.equals("lwelogistic") || selected.equals("ktmd")) {
                    // Listed couriers without a tracking page get an empty address, which
                    // isValidCourierShowStatus reports as false.
                    url = "";
                } else if (selected.equals("nationwide")) {
                    url = "http://www.nationwide2u.com/v2/cgi-bin/trackbe.cfm";
                } else if (selected.equals("ninjavan")) {
                    url = "https://www.ninjavan.co/en-my/?tracking_id=" + tracking;
                } else if (selected.equals("posexpress") || selected.equals("poslaju")) {
                    url = "https://track.pos.com.my/postal-services/quick-access/?track-trace";
                } else if (selected.equals("china") || selected.equals("secureexpress")) {
                    url = "";
                } else if (selected.equals("skynet")) {
                    url = "http://www.skynet.com.my/track";
                } else if (selected.equals("sure-reachexpress")) {
                    url = "https://gold.mxpress2u.net/gold/PublicShipmentTracking.aspx";
                } else if (selected.equals("ta-q-bin")) {
                    url = "http://etrace.9625taqbin.com/gli_trace/GDXTX010S10Action_doSearch.action";
                } else if (selected.equals("tnt")) {
                    url = "https://www.tnt.com/express/en_my/site/shipping-tools/tracking.html?searchType=con&cons=" + tracking;
                } else if (selected.equals("mxpress")) {
                    url = "https://gold.mxpress2u.net/gold/PublicShipmentTracking.aspx";
                } else if (selected.equals("honestbee") || selected.equals("jinsungtrading")) {
                    url = "";
                } else if (selected.equals("dhle-commerce")) {
                    url = "https://www.logistics.dhl/my-en/home/tracking.html?tracking-id=" + tracking;
                } else if (selected.equals("ddexpress") || selected.equals("destinationexpressinternational") || selected.equals("pgeondelivery") || selected.equals("j&texpress")) {
                    url = "";
                } else if (selected.equals("cjcentury")) {
                    url = "http://mysgnexs.cjkx.net/web/g_tracking_eng.jsp?slipno=" + tracking;
                }
            } else if (selected.equalsIgnoreCase("CollectCo")) {
                url = "https://send.collectco.my/track-parcel/tracking/" + tracking;
            }
        }
        LLog.i("wwwww", url);

        return url;
    }

    /**
     * True when the courier maps to a non-blank address; an empty tracking number is passed
     * because only whether an address exists matters here.
     */
    public static boolean isValidCourierShowStatus(String courier) {
        String tmptCourier = courier.toLowerCase(Locale.ENGLISH);
        String courierUrl = get_courier_url(tmptCourier, "");
        if (courierUrl.trim().isEmpty()) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Loads the tracking page for the courier into the WebView. Nothing happens when no address is
     * known; with no POST body the page is fetched by GET, otherwise the form is posted. It must
     * be called on the WebView's thread, because the GET and postUrl paths touch the view
     * directly.
     */
    public static void processCourierUrl(final WebView webview, String courier, final String trackingId, Activity activity) {

        //Post HTTP
        final String url;
        // Only couriers[0] is read below: it selects the courier whose form is sent by an HTTP
        // client instead of by the WebView.
        String couriers[] = new String[]{"Abx Express", "Citylink", "ezypost", "Kangaroo", "Nationwide", "Ninjavan", "Skynet-REMOVE THIS SENTENCE IF USE POST REQUEST", "Sure-Reach Express", "TA-Q-BIN", "Poslaju", "Gdex"};
        String tmptCourier = courier.toLowerCase(Locale.ENGLISH);
        url = get_courier_url(tmptCourier, trackingId);
        String postData = get_courier_post_data(tmptCourier, trackingId);

        if (!url.isEmpty()) {

            if (postData.isEmpty()) {
                webview.loadUrl(url);
            } else {
                // tmptCourier is lower-cased but still contains its spaces, so it must equal the
                // lower-cased label exactly, spaces included.
                if (tmptCourier.equals(couriers[0].toLowerCase(Locale.ENGLISH))) {
                    try {
                        // Network I/O is not allowed on the Android main thread, so the POST runs
                        // on a new thread; the form carries the tracking number in one field and
                        // sends a Referer header.
                        Thread http_thread = new Thread(new Runnable() {

                            public void run() {
                                final String data;

                                try {
                                    HttpClient httpClient = new DefaultHttpClient();
                                    HttpPost httpPost = new HttpPost(url);
                                    httpPost.addHeader("Referer", "http://www.abxexpress.com.my/");
                                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                                    params.add(new BasicNameValuePair("tairbillno", trackingId));
                                    httpPost.setEntity(new UrlEncodedFormEntity(params));
                                    HttpResponse httpResponse = httpClient.execute(httpPost);
                                    BasicResponseHandler responseHandler = new BasicResponseHandler();
                                    data = responseHandler.handleResponse(httpResponse);
                                    // The response HTML is passed back to the WebView's thread
                                    // through post and loaded with the tracking address as its
                                    // base URL, so relative links in the page resolve against that
                                    // site. A failed request is only printed and leaves the
                                    // WebView unchanged.
                                    webview.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            webview.loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        http_thread.start();
                    } catch (Exception e) {
                        LLog.d("debugapp", "Error = " + e.toString());
                    }

                } else {
                    // postUrl sends these bytes as the body of a POST to the tracking address and
                    // displays the response.
                    byte[] postBytes = EncodingUtils.getBytes(postData, "base64");
                    webview.postUrl(url, postBytes);
                }
            }
        }

    }
}
