/*
 * Makes the inherited search manager create this package's SearchFragment, with its activity
 * choices and promo handling.
 */
package com.ixveria.dordetor.search;

import androidx.fragment.app.Fragment;

public class SearchManager extends com.dordetor.core.search.SearchManager {
    @Override
    protected Fragment newInstanceSearchFragment() {
        return new SearchFragment();
    }
}
