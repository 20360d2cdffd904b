/*
 * Recent-query suggestion provider whose AUTHORITY and MODE SearchActivity.saveSearchQuery passes
 * when it saves queries; it records the queries themselves only.
 */
package com.dordetor.core.search;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionSampleProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "com.dordetor.fashion.search.SearchSuggestionSampleProvider";
    public static final int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionSampleProvider() {
        setupSuggestions( AUTHORITY, MODE );
    }
}
