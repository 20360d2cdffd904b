/*
 * Checks static parts of Shared under Robolectric: the host URLs built from a domain system
 * property, when promptUpdateAppDialog shows its dialog, and the lookups for Malaysian states and
 * the country. Shared.isUpdateChecked is static state shared across calls, so the update test
 * resets it before it starts.
 */
package com.dordetor.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpErrorKey;
import com.dordetor.library.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The hosts taken from the dordetor.domain setting, the update-check prompt, the state tables. */
@RunWith(RobolectricTestRunner.class)
public class SharedTest {

    @Test
    public void everyHostComesFromTheDomainSetting() {
        String domain = System.getProperty(Shared.DOMAIN_PROPERTY, "dordetor.com.my");
        assertEquals("https://www." + domain, Shared.dordetorDomain);
        assertEquals("https://www." + domain + "/api", Shared.dordetorAPIDomain);
        assertEquals("https://members." + domain, Shared.lMemberDomain);
        assertEquals("https://ocean." + domain, Shared.lDordetorOceanDomain);
        assertEquals("https://lmall." + domain + "/api", Shared.lMallAPIDomain);
        assertEquals("https://thumbnail." + domain + "/", Shared.lThumbnailDomain);
        assertEquals("https://analytics." + domain, Shared.dordetorAnalyticsDomain);
    }

    @Test
    public void updateIsPromptedOnlyWhenANewerVersionIsRequired() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int current = Utils.getCurrentAppVersionCode(activity);

        // The flag is static, so it is reset here before the first call.
        Shared.isUpdateChecked = false;
        // A minimum equal to the installed version code shows no prompt but marks the check as
        // done.
        Shared.promptUpdateAppDialog(activity, "{\"CheckOutVersion\":\"6\",\"MinimumVersionCode\":\"" + current + "\"}");
        assertTrue(Shared.isUpdateChecked);
        Shared.promptUpdateAppDialog(activity, "{\"CheckOutVersion\":\"6\"}");
        // A response without MinimumVersionCode and the connection-error response both leave the
        // dialog unshown, as the next line confirms.
        Shared.promptUpdateAppDialog(activity, HttpErrorKey.getErrorResponse(HttpErrorKey.connectKey));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A minimum one above the installed code is the case that shows the dialog.
        Shared.promptUpdateAppDialog(activity, "{\"MinimumVersionCode\":\"" + (current + 1) + "\"}");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
    }

    @Test
    public void statesByKeyIdAndPostcode() {
        assertEquals(17, Shared.get_states().length);
        // Id 14 goes to its key and back to "Selangor", while the unknown id 99 maps to the
        // "Others" key.
        assertEquals("Selangor", Shared.get_state_name(Shared.get_state_key_by_id(Shared.get_state_id(14))));
        assertEquals("Others", Shared.get_state_name(Shared.get_state_key_by_id(99)));
        assertEquals("Johor", Shared.get_state_name(Shared.get_state_key_by_poscode("81200")));
        assertEquals("Kuala Lumpur", Shared.get_state_name(Shared.get_state_key_by_poscode("50450")));
        assertEquals("Putrajaya", Shared.get_state_name(Shared.get_state_key_by_poscode("62000")));
        // Surrounding spaces are trimmed before the lookup. An unmatched five-digit code, and the
        // four-digit "8120", both give "Others".
        assertEquals("Sarawak", Shared.get_state_name(Shared.get_state_key_by_poscode(" 93000 ")));
        assertEquals("Others", Shared.get_state_name(Shared.get_state_key_by_poscode("92000")));
        assertEquals("Others", Shared.get_state_name(Shared.get_state_key_by_poscode("8120")));
        assertEquals("Malaysia", Shared.get_country_name(127));
    }
}
