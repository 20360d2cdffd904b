/*
 * Second recent-search suggestion provider with its own authority, so its saved queries are stored
 * separately.
 */
package com.ixveria.dordetor.search;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionSampleProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "com.ixveria.dordetor.search.SearchSuggestionSampleProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionSampleProvider() {
        // Registers this provider's authority and query-only mode before it serves suggestions.
        setupSuggestions(AUTHORITY, MODE);
    }
}
