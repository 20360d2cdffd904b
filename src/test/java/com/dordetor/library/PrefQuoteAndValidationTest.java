package com.dordetor.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordetor.library.common.PrefQuote;

import org.junit.Test;

/** Plain rules without Android: PrefQuote's round trip and the forms' empty-field check. */
public class PrefQuoteAndValidationTest {

    @Test
    public void quotedTextHasNoControlCharactersAndUnquotesToTheOriginal() {
        String original = "line1\nline2\t\\u0041 \u0001 \uD83D\uDE00 \uD800 caf\u00e9";
        String quoted = PrefQuote.quote(original);
        assertFalse(quoted.matches("(?s).*[\\x00-\\x1F].*"));
        assertFalse(quoted.indexOf('\uD800') >= 0);
        assertEquals(original, PrefQuote.unquote(quoted));
        // values saved before quoting have no backslash and come back as they are
        assertEquals("plain text", PrefQuote.unquote("plain text"));
    }

    @Test
    public void blankFieldsAreEmptyInBothForms() {
        assertTrue(com.dordetor.core.profile.Validation.isEmptyString(null));
        assertTrue(com.dordetor.core.profile.Validation.isEmptyString(" \t"));
        assertFalse(com.dordetor.core.profile.Validation.isEmptyString(" 12 "));
        assertTrue(com.dordetor.core.seller.Validation.isEmptyString(""));
        assertFalse(com.dordetor.core.seller.Validation.isEmptyString("x"));
    }
}
