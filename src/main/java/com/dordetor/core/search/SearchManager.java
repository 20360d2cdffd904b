/*
 * Places a new SearchFragment into a given container of an AppCompatActivity. Arguments set
 * through setArguments are held in the manager and handed to each new fragment, and subclasses can
 * override newInstanceSearchFragment to supply a different fragment. searchFragment swaps the
 * container's content with fade animations and records the change on the back stack.
 */
package com.dordetor.core.search;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

public class SearchManager {
    protected Fragment searchFrag;
    protected AppCompatActivity activity;
    protected Bundle bundle;

    public SearchManager() {

    }

    public SearchManager(@Nullable AppCompatActivity activity){
        this.activity = activity;
    }

    protected void setActivity(@Nullable AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Needs activity to be set first, by a constructor, setActivity or searchFragment.
     */
    protected String getActivityClassName() {
        return activity.getClass().getSimpleName();
    }

    protected Bundle getArguments() {
        return bundle;
    }

    public void setArguments(@Nullable Bundle bundle) {
        this.bundle = bundle;
    }

    protected Fragment newInstanceSearchFragment() {
        return new SearchFragment();
    }

    /**
     * Commits only when the activity is not finishing; any exception, including one from a null
     * activity, goes to Utils.printException instead of being thrown.
     */
    public void searchFragment(@Nullable AppCompatActivity activity, @IdRes int frameLayoutId) {
        try {
            FragmentManager frgManager = activity.getSupportFragmentManager();
            this.activity = activity;
            searchFrag = newInstanceSearchFragment();
            if (getArguments() != null)
                searchFrag.setArguments(getArguments());
            FragmentTransaction trans = frgManager.beginTransaction();
            trans.setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);
            trans.replace(frameLayoutId, searchFrag);
            // Back navigation undoes the replace and restores the previous content.
            trans.addToBackStack(null);
            if (!activity.isFinishing()) {
                trans.commit();
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
}
