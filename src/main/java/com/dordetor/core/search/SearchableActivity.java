/*
 * Handles search launches: when started with ACTION_SEARCH it shows the search layout and stores
 * the query in the recent-suggestions table behind the named provider authority.
 */
package com.dordetor.core.search;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import com.dordetor.core.R;

public class SearchableActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        Intent intent = getIntent();

        // Other launches only show the layout and record nothing.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            doSearchQuery(intent, "onCreate()");

        }
    }

    private void doSearchQuery(Intent intent, String calledFrom) {

        String query = intent.getStringExtra(SearchManager.QUERY);

        // Per the platform rules, the authority and mode must match the provider's setup; the
        // one-line queries mode is why the second line passed below is null.
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                "com.dordetor.fashion.search.SearchSuggestionSampleProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
        suggestions.saveRecentQuery(query, null);


        // Optional app data bundle the search dialog can attach to the query.
        Bundle args = intent.getBundleExtra(SearchManager.APP_DATA);
        if (args != null) {
            String demoKey = args.getString("demo_key");
        }

    }


}
