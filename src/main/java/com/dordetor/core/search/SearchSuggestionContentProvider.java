/*
 * Recent-query suggestion provider registered under its AUTHORITY in query-only mode, so
 * SearchRecentSuggestions can store and return past queries.
 */
package com.dordetor.core.search;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionContentProvider extends SearchRecentSuggestionsProvider {
	final static String AUTHORITY = "com.dordetor.fashion.search.SearchSuggestionContentProvider";
	final static int MODE = DATABASE_MODE_QUERIES;

	public SearchSuggestionContentProvider() {
		setupSuggestions( AUTHORITY, MODE );
	}

}
