/*
 * Exercises the address book through its UI: each test signs in, opens AddressActivity from the
 * profile tab and drives ShipAddrFormActivity by building it from the intent the book started.
 * Form results are handed back to the book by hand, and what the server kept is checked by opening
 * a fresh book, which loads the list again. Rows are found by scanning the RecyclerView's laid-out
 * children for a contact name or address text, so the helpers lay the list out before reading it.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.profile.AddressActivity;
import com.dordetor.core.shoppingcart.ShipAddrFormActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Address book: from the profile tab, list, add, edit, set default, delete; the form refuses empty fields. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest extends ShopTestBase {

    /** Profile tab -> "My address": the address book MainActivity opens. */
    private AddressActivity openAddressBook() {
        // DEFAULT_TAB 3 opens the profile tab, whose icon3 starts AddressActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3)).setup().get();
        passTime();
        // icon3 exists only once the tab's views are laid out.
        waitFor(() -> layOut(main).findViewById(R.id.icon3) != null, 5000);
        main.findViewById(R.id.icon3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, next).setup().get();
        waitFor(() -> false, 1500); // the list request (the spinner keeps its visibility)
        return book;
    }

    private static RecyclerView list(Activity book) {
        return book.findViewById(com.dordetor.core.R.id.recy_addr_list);
    }

    /** The row of the address book showing this contact name (or address line), or null. */
    private static View row(Activity book, String name) {
        // Only laid-out children are searched, so layout runs first; a row outside the laid-out
        // area is not found.
        layOut(book);
        RecyclerView rv = list(book);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(com.dordetor.core.R.id.txt_name);
            TextView a = rv.getChildAt(i).findViewById(com.dordetor.core.R.id.txt_address);
            // Matches on contact name or address line; a child without txt_name is skipped.
            if (t != null && (t.getText().toString().contains(name) || a.getText().toString().contains(name))) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Opens the form the book started and fills it. */
    private static ShipAddrFormActivity fill(Intent formIntent, String name, String city) {
        assertEquals(ShipAddrFormActivity.class.getName(), formIntent.getComponent().getClassName());
        ShipAddrFormActivity form = Robolectric.buildActivity(ShipAddrFormActivity.class, formIntent).setup().get();
        type(form, com.dordetor.core.R.id.etxt_name, name);
        type(form, com.dordetor.core.R.id.etxt_address_1, "12 Jalan Mawar");
        type(form, com.dordetor.core.R.id.etxt_city, city);
        type(form, com.dordetor.core.R.id.etxt_post_code, "47300");
        type(form, com.dordetor.core.R.id.etxt_mobile_phone, "0123456789");
        type(form, com.dordetor.core.R.id.etxt_email, "alice@mail.test");
        return form;
    }

    /** Fills and saves the form the book opened, and hands its result back to the book as the system would. */
    private static void fillAndSave(Activity book, String name, String city) {
        Intent formIntent = shadowOf(book).getNextStartedActivity();
        ShipAddrFormActivity form = fill(formIntent, name, city);
        // Saving goes through the options menu item.
        shadowOf(form).clickMenuItem(com.dordetor.core.R.id.action_save_addr);
        assertTrue("the form closes once the server saved the address", waitFor(form::isFinishing, 10000));
        // Built activities do not pass results to each other, so the form's result is delivered to
        // the book here.
        shadowOf(book).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // A short pause for the book to refresh its list.
        waitFor(() -> false, 300);
    }

    @Test
    public void addressBookAddEditSetDefaultDelete() {
        signIn("alice", "alice123");
        AddressActivity book = openAddressBook();

        book.findViewById(com.dordetor.core.R.id.add_address_fab_btn).performClick();
        fillAndSave(book, "Alice Home", "Petaling Jaya");
        assertNotNull("the new address is listed", row(book, "Alice Home"));
        book.findViewById(com.dordetor.core.R.id.add_address_fab_btn).performClick();
        fillAndSave(book, "Alice Office", "Subang Jaya");

        // Edit reopens the form through the same path; only the city changes.
        row(book, "Alice Office").findViewById(com.dordetor.core.R.id.txt_edit).performClick();
        fillAndSave(book, "Alice Office", "Shah Alam");
        assertTrue(((TextView) row(book, "Alice Office").findViewById(com.dordetor.core.R.id.txt_address)).getText().toString().contains("Shah Alam"));

        row(book, "Alice Office").findViewById(com.dordetor.core.R.id.txt_set_default).performClick();
        // Gives the set-default request a second to reach the server.
        waitFor(() -> false, 1000);

        // what the server now holds: a freshly opened book shows both, the office as default in row 1
        AddressActivity again = openAddressBook();
        View office = row(again, "Alice Office");
        assertNotNull(office);
        assertEquals(1, list(again).getChildAdapterPosition(office));
        assertTrue(((TextView) office.findViewById(com.dordetor.core.R.id.txt_address)).getText().toString().contains("Shah Alam"));

        row(again, "Alice Home").findViewById(com.dordetor.core.R.id.img_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog sends the delete request.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the row goes only once the server answered that it deleted the address
        assertTrue(waitFor(() -> row(again, "Alice Home") == null, 10000));
    }

    @Test
    public void savingTwiceBeforeTheAnswerAddsTheAddressOnce() {
        signIn("carol", "carol123");
        AddressActivity book = openAddressBook();
        book.findViewById(com.dordetor.core.R.id.add_address_fab_btn).performClick();
        ShipAddrFormActivity form = fill(shadowOf(book).getNextStartedActivity(), "Carol Home", "Klang");
        // A second save before the first answers; the server must still end with one copy.
        shadowOf(form).clickMenuItem(com.dordetor.core.R.id.action_save_addr);
        shadowOf(form).clickMenuItem(com.dordetor.core.R.id.action_save_addr);
        assertTrue(waitFor(form::isFinishing, 10000));
        waitFor(() -> false, 1000);

        AddressActivity again = openAddressBook();
        layOut(again);
        // Counted across the fresh book's rows, so a duplicate would make this 2.
        int rows = 0;
        for (int i = 0; i < list(again).getChildCount(); i++) {
            TextView t = list(again).getChildAt(i).findViewById(com.dordetor.core.R.id.txt_name);
            rows += t != null && t.getText().toString().contains("Carol Home") ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    private boolean openAddressBookShows(String name) {
        // A fresh book reloads from the server, so this reflects what was stored.
        return row(openAddressBook(), name) != null;
    }

    @Test
    public void formRefusesEmptyRequiredFieldsAndSendsNothing() {
        signIn("bob", "bob12345");
        AddressActivity book = openAddressBook();
        book.findViewById(com.dordetor.core.R.id.add_address_fab_btn).performClick();
        ShipAddrFormActivity form = Robolectric.buildActivity(ShipAddrFormActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        // Recipient name is left empty on purpose; every other required field is filled.
        type(form, com.dordetor.core.R.id.etxt_address_1, "3 Jalan Kenanga");
        type(form, com.dordetor.core.R.id.etxt_city, "Ipoh");
        type(form, com.dordetor.core.R.id.etxt_post_code, "30000");
        type(form, com.dordetor.core.R.id.etxt_mobile_phone, "0198765432");
        type(form, com.dordetor.core.R.id.etxt_email, "bob@mail.test");
        shadowOf(form).clickMenuItem(com.dordetor.core.R.id.action_save_addr);
        waitFor(() -> false, 1000);
        TextInputLayout name = form.findViewById(com.dordetor.core.R.id.til_name);
        // The recipient-name error must show and the form must stay open.
        assertEquals(form.getString(com.dordetor.core.R.string.comm_enter_recipient_name), String.valueOf(name.getError()));
        assertFalse(form.isFinishing());
        assertFalse("nothing reached the server", openAddressBookShows("3 Jalan Kenanga"));
    }
}
