package com.velveza.aimaster.adm.appcentral;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.Gson;
import com.velveza.aimaster.utils.Define;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.Collections;

import unnamed.AppPreferences;
import unnamed.SelectionAdapter;
import unnamed.TabHelper;

/**
 * Tab manager activity
 * Lets the user rearrange the App Central tabs by dragging them
 */
public class AppCentralTabManagerActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public androidx.appcompat.widget.Toolbar toolbar;
    public SelectionAdapter adapter;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492941);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerview);

        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

        // Setup toolbar
        toolbar.setTitle(getString(2131886556));
        toolbar.setNavigationIcon(2131231166);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Setup adapter
        androidx.recyclerview.widget.LinearLayoutManager layoutManager =
            new androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter's items field is assigned directly, so notifyDataSetChanged is needed for
        // the list to pick up the loaded tabs.
        ArrayList tabs = TabHelper.loadTabs();
        adapter = new SelectionAdapter(1);
        adapter.items = tabs;
        adapter.notifyDataSetChanged();
        adapter.onTabOrderChanged = holder -> { if (itemTouchHelper != null) itemTouchHelper.startDrag(holder); };

        unnamed.ItemDecoration dividerItemDecoration = new unnamed.ItemDecoration();
        dividerItemDecoration.color = getColor(2131099867);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Item changes never resize the list itself, so RecyclerView can skip a full layout pass
        // on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Setup drag and drop: rows move up and down; a drop moves the tab in the adapter's list.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView list, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return moveTab(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts from the handle only (the adapter's touch listener).
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        // Attaching again to the same list does nothing, so the helper is never registered twice.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Passing this activity as the lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { saveTabOrder(); } });
    }

    /** Moves the tab at from to to; positions outside the list are refused. */
    public final boolean moveTab(int from, int to) {
        ArrayList list = adapter.items;
        if (list == null || from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(list, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(list, i, i - 1);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Leaving the screen: the tab order (checked flags included) is written, per login, under the
     * key TabHelper reads, and RESULT_OK is returned when it differs from what was saved; any
     * other exit, a missing adapter included, returns RESULT_CANCELED.
     */
    public final void saveTabOrder() {
        SelectionAdapter appAdapter = adapter;
        if (appAdapter != null) {
            ArrayList list = appAdapter.items;
            String sortKey = Define.KEY_APP_CENTRAL_SORT + LoginSession.getDisplayKey();
            android.content.SharedPreferences prefs = AppPreferences.getInstance().primaryPrefs;
            String savedSort = prefs == null ? null : prefs.getString(sortKey, null);
            // A null or empty list becomes "".
            String s = list == null || list.isEmpty() ? "" : new Gson().toJson(list);
            if (!s.equals(savedSort) && prefs != null) {
                prefs.edit().putString(sortKey, s).apply();
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
