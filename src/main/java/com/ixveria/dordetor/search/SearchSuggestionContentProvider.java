/*
 * Recent-search suggestion provider whose constructor registers its authority with query-only
 * database mode.
 */
package com.ixveria.dordetor.search;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionContentProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "com.ixveria.dordetor.search.SearchSuggestionContentProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionContentProvider() {
        // setupSuggestions sets the authority and mode that suggestion queries and saved rows use.
        setupSuggestions(AUTHORITY, MODE);
    }
}
