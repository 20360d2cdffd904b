/*
 * Builds a fixed shipping-address form as four titled sections of label/value rows, and pages
 * through those rows. getOneSection creates each section from scratch on every call. getAllData
 * keeps the sections as titled pairs, while getFlattenedData joins their rows in order into twelve
 * rows: one identifier, seven address, three contact and one confirm. getRows slices that flat
 * list into pages of five, and no state is shared between calls.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Pair;

import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShipAddrFormData {

    public static final String TAG = "ShipAddrFormData";

    /**
     * The activity argument is not read, and the result holds the four sections in order.
     */
    public static List<Pair<String, List<ShipAddrFormComposer>>> getAllData(Activity activity) {
        List<Pair<String, List<ShipAddrFormComposer>>> allData = new ArrayList<Pair<String, List<ShipAddrFormComposer>>>();
        int secCount = 4;

        for (int i = 0; i < secCount; i++)
            allData.add(getOneSection(i));

        return allData;
    }

    public static List<ShipAddrFormComposer> getFlattenedData() {
        List<ShipAddrFormComposer> flattenedData = new ArrayList<ShipAddrFormComposer>();
        int secCount = 4;
        for (int i = 0; i < secCount; i++) {
            flattenedData.addAll(getOneSection(i).second);
        }
        return flattenedData;
    }

    /**
     * Only row pos of the jagged array is filled, so the array needs just pos+1 rows; earlier rows
     * stay null. The returned list is a fixed-size view of row pos. For example, pos 2 gives the
     * title "Contact" with three rows. Valid positions are 0 to 3.
     */
    public static Pair<String, List<ShipAddrFormComposer>> getOneSection(int pos) {
        ShipAddrFormComposer[][] addrs = new ShipAddrFormComposer[pos][1];
        String[] secTitles = new String[]{"Address Identifier", "Address", "Contact", "Confirm"};

        try {
            if (pos == 0) {
                addrs = new ShipAddrFormComposer[1][1];
                addrs[0][0] = new ShipAddrFormComposer("Address Identifier", "1");
            } else if (pos == 1) {
                addrs = new ShipAddrFormComposer[2][7];
                addrs[1][0] = new ShipAddrFormComposer("Recipient Name", "");
                addrs[1][1] = new ShipAddrFormComposer("Address 1", "");
                addrs[1][2] = new ShipAddrFormComposer("Address 2", "");
                addrs[1][3] = new ShipAddrFormComposer("City", "");
                addrs[1][4] = new ShipAddrFormComposer("Postcode", "");
                addrs[1][5] = new ShipAddrFormComposer("State", "");
                addrs[1][6] = new ShipAddrFormComposer("Country", "");
            } else if (pos == 2) {
                addrs = new ShipAddrFormComposer[3][3];
                addrs[2][0] = new ShipAddrFormComposer("Home Phone", "");
                addrs[2][1] = new ShipAddrFormComposer("Mobile Phone", "");
                addrs[2][2] = new ShipAddrFormComposer("Email", "");
            } else if (pos == 3) {
                addrs = new ShipAddrFormComposer[4][1];
                addrs[3][0] = new ShipAddrFormComposer("Confirm-Button", "");
            }
        } catch (NullPointerException npEx) {
            Utils.printException(npEx);
        }

        // addrs[pos] contains ShipAddrFormComposer objects for section "pos";
        // addrs[pos][n] is the n-th row of section "pos".
        return new Pair<String, List<ShipAddrFormComposer>>(secTitles[pos],
                Arrays.asList(addrs[pos]));
    }

    /**
     * Page pg covers flat indices from (pg-1)*5 up to pg*5, capped at the list size, and the
     * Boolean says whether more rows follow. With twelve rows, page 2 returns indices 5–9 with
     * true and page 3 returns 10–11 with false. Page 1 always reports true.
     */
    public static Pair<Boolean, List<ShipAddrFormComposer>> getRows(int pg) {
        final List<ShipAddrFormComposer> flattenedData = getFlattenedData();

        if (pg == 1) {
            // multiple rows
            return new Pair<Boolean, List<ShipAddrFormComposer>>(Boolean.TRUE,
                    flattenedData.subList(0, 5));
        }
        // Only pages after the first pause for two seconds, on the calling thread.
        SystemClock.sleep(2000); // simulate delay for loading
        // multiple rows
        final int endIndex = pg * 5;
        return new Pair<Boolean, List<ShipAddrFormComposer>>(endIndex < flattenedData
                .size(), flattenedData.subList((pg - 1) * 5, Math.min(endIndex,
                flattenedData.size())));
    }
}
