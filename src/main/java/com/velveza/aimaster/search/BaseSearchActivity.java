/*
 * Builds a search screen that subclasses specialise: onCreate inflates the layout, wires the
 * toolbar, text field, record list and clear button, then loads stored records. Subclasses supply
 * getKeyword(), which selects the records to list, and onQuerySubmit(), which receives submitted
 * text. Focusing the field shows the list and clear button, and dismissSearch() hides them again.
 * The view fields and adapter are shared state set in onCreate, so loadRecords() does nothing
 * until then. The back callback uses the clear button's visibility to decide between closing the
 * panel and finishing.
 */
package com.velveza.aimaster.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.search.database.RecordDatabase;

import java.util.List;

import unnamed.AppUtils;

public abstract class BaseSearchActivity extends BaseActivity {
    public abstract String getKeyword();
    public abstract void onQuerySubmit(String query);
    /**
     * Reloads the list for the current getKeyword() and can be called again later to reflect newly
     * stored records.
     */
    public final void loadRecords() {
        if (adapter == null) return;
        RecordDatabase database = RecordDatabase.getInstance(getApplicationContext());
        String keyword = getKeyword();
        // Stored records are read on the calling thread; an empty keyword shows none
        List entities = keyword.isEmpty() ? null : database.recordDao().getRecords(keyword);
        adapter.items = entities;
        adapter.refresh();
    }

    /**
     * Focus moves off the field so that the next tap fires a focus change; if the field kept
     * focus, the focus listener would never run again and the panel could not reopen.
     */
    public final void dismissSearch() {
        AppUtils.hideKeyboard(this);
        searchEditText.clearFocus();
        fragmentContainer.requestFocus();
        resultList.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
    }

    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the last text submitted with the keyboard search action; it stays null until the first
     * submit.
     */
    public String query;
    public Toolbar toolbar;
    public EditText searchEditText;
    public RecyclerView resultList;
    public ImageView clearButton;
    public FragmentContainerView fragmentContainer;
    public RecordAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search);

        toolbar = findViewById(R.id.search_toolbar);
        searchEditText = findViewById(R.id.search_edit_text);
        resultList = findViewById(R.id.search_result_list);
        clearButton = findViewById(R.id.search_clear_button);
        fragmentContainer = findViewById(R.id.search_fragment_container_view);

        View contentView = findViewById(android.R.id.content);
        // Pads the content by the system bar insets so the toolbar and list sit clear of the
        // status and navigation bars, and returns the insets so dispatch continues.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar arrow finishes at once, unlike back, which first closes an open panel.
        toolbar.setNavigationOnClickListener(view -> finish());
        searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query leaves the panel open, but onQuerySubmit is still called with
                // it. (getKeyword() is the screen's record type, not what was typed.)
                query = searchEditText.getText().toString();
                if (query.length() > 0) {
                    dismissSearch();
                }
                onQuerySubmit(query);
                return true;
            }
            return false;
        });
        // Only opens the panel; closing is left to dismissSearch(), so losing focus by other means
        // keeps the list visible.
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                resultList.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            // s is the whole text after the change, so the button hides only once the field is empty.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
            @Override public void afterTextChanged(Editable s) { }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new RecordAdapter(this);
        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(adapter);
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.setHasFixedSize(true);
        // setText("") fires onTextChanged with an empty string, which hides the button, while
        // focus and the list stay as they were.
        clearButton.setOnClickListener(view -> searchEditText.setText(""));
        // Runs after the adapter exists, because loadRecords() returns early while it is null.
        loadRecords();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // For example, if the user taps the field (button shown) and presses back, the
                // panel closes; a second back finishes the activity.
                if (clearButton.getVisibility() == View.VISIBLE) {
                    dismissSearch();
                } else finish();
            }
        });
    }
}
