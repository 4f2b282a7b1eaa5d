/*
 * Inflated into itself and hidden at first. setMenuItem, showSearch and closeSearch switch it
 * between GONE and VISIBLE. searchOpen makes each switch happen once, so the open and close
 * callbacks fire once per change. Text reaches the query listener through one watcher. That
 * includes text cleared from code, so closing or the clear button also reports an empty query.
 */
package com.apps.locker.fingerprint.lock.views.customviews.searchbar;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import app.ui.binding.SearchBarBinding;

/**
 * A search bar laid over the toolbar (SearchBarBinding): the toolbar's search item opens it, its
 * back button closes it, and the typed text goes to the query listener on every change and on the
 * keyboard's search action.
 */
public class SimpleSearchView extends FrameLayout {

    public interface OnSearchViewListener {
        void onSearchOpened();

        void onSearchClosed();

        void onSearchStarted();

        void onSearchEnded();
    }

    public interface OnQueryTextListener {
        boolean onSuggestionClick();

        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);
    }

    private final SearchBarBinding binding;
    private final Point revealAnimationCenter = new Point();
    private OnSearchViewListener searchViewListener;
    private OnQueryTextListener queryTextListener;
    private boolean searchOpen;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar's layout is attached straight to this FrameLayout, so its views are the search
        // view's children.
        binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
        binding.leadingButton.setOnClickListener(view -> closeSearch());
        // Clearing goes through setText, so the watcher reports "" to the query listener like a
        // typed change.
        binding.trailingButton.setOnClickListener(view -> binding.searchInput.setText(""));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (queryTextListener != null) {
                    // The listener's boolean result is ignored here.
                    queryTextListener.onQueryTextChange(text.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        // Only the keyboard's search action with a listener set submits. The listener's result
        // tells the editor whether the action was used. Any other action returns false, leaving
        // the editor's default handling.
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && queryTextListener != null) {
                return queryTextListener.onQueryTextSubmit(binding.searchInput.getText().toString());
            }
            return false;
        });
    }

    /**
     * Where the bar's reveal starts, by default the right end of the toolbar.
     */
    public Point getRevealAnimationCenter() {
        // Returns the live Point, not a copy, and onSizeChanged overwrites it. Before the first
        // layout it is (0, 0).
        return revealAnimationCenter;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            // True marks the menu click as handled.
            return true;
        });
    }

    public void setOnSearchViewListener(OnSearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void showSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        setVisibility(VISIBLE);
        binding.searchInput.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchOpened();
        }
    }

    /**
     * Empties the query, so the list shows everything again, and hides the bar.
     */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        // The text is cleared while searchOpen is still true, so the listener gets
        // onQueryTextChange("") before onSearchClosed.
        binding.searchInput.setText("");
        searchOpen = false;
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchClosed();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Right edge, vertical middle: a 1080×168 bar gives (1080, 84).
        revealAnimationCenter.set(width, height / 2);
    }
}
