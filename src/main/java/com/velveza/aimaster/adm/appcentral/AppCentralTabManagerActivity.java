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

import unnamed.AlertDialogBuilder;
import unnamed.BackPressCallback;
import unnamed.CallbackDispatcher3;
import unnamed.ClickHandler;
import unnamed.CommonUtils;
import unnamed.DefaultItemAnimator;
import unnamed.DragGestureListener;
import unnamed.DragHelper3;
import unnamed.InsetsCompat2;
import unnamed.ItemTouchListener;
import unnamed.RecoverAnimation;
import unnamed.SelectionAdapter;
import unnamed.TabHelper;
import unnamed.TaggedWrapper;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;

/**
 * Tab manager activity
 * Lets the user rearrange the App Central tabs by dragging them
 */
public class AppCentralTabManagerActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public androidx.appcompat.widget.Toolbar toolbar;
    public SelectionAdapter adapter;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public DragHelper3 itemTouchHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492941);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerview);

        View rootView = findViewById(android.R.id.content);
        InsetsCompat2 insetsListener = CommonUtils.newInsetsListener(rootView, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        // Setup toolbar
        toolbar.setTitle(getString(2131886556));
        toolbar.setNavigationIcon(2131231166);
        toolbar.setNavigationOnClickListener(new ClickHandler(9, this));

        // Setup adapter
        androidx.recyclerview.widget.LinearLayoutManager layoutManager =
            new androidx.recyclerview.widget.LinearLayoutManager(RecyclerView.VERTICAL);
        // The adapter's items field is assigned directly, so notifyDataSetChanged is needed for
        // the list to pick up the loaded tabs.
        ArrayList tabs = TabHelper.loadTabs();
        adapter = new SelectionAdapter(1);
        adapter.items = tabs;
        adapter.notifyDataSetChanged();
        adapter.onTabOrderChanged = new CallbackDispatcher3(26, this);

        unnamed.ItemDecoration dividerItemDecoration = new unnamed.ItemDecoration();
        dividerItemDecoration.color = getColor(2131099867);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator(0));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Item changes never resize the list itself, so RecyclerView can skip a full layout pass
        // on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Setup drag and drop
        AlertDialogBuilder params = new AlertDialogBuilder('\0', 0);
        params.dismissMode = -1;
        params.confirmCallback = new TaggedWrapper(3, this);
        itemTouchHelper = new DragHelper3(params);
        DragHelper3 helper = itemTouchHelper;

        // Attach the drag helper to the list, detaching it from any previous one first
        RecyclerView target = recyclerView;
        // Nothing happens when the helper is already attached to this list, so running this again
        // never registers it twice.
        RecyclerView attached = helper.recyclerView;
        if (attached != target) {
            ItemTouchListener touchListener = helper.onItemTouchListener;
            // Detaching from the previous list undoes each registration made on attach below. It
            // also clears the recover animation list and releases the velocity tracker, so no
            // touch or gesture state carries over.
            if (attached != null) {
                attached.removeItemDecoration(helper);
                RecyclerView previous = helper.recyclerView;
                previous.q0.remove(touchListener);
                if (previous.r0 == touchListener) {
                    previous.r0 = null;
                }
                ArrayList attachListeners = helper.recyclerView.C0;
                if (attachListeners != null) {
                    attachListeners.remove(helper);
                }
                ArrayList recoverAnimations = helper.recoverAnimations;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    RecoverAnimation animation = (RecoverAnimation) recoverAnimations.get(0);
                    animation.animator.cancel();
                    helper.callback.clearView(animation.viewHolder);
                }
                recoverAnimations.clear();
                helper.overdrawChild = null;
                VelocityTracker velocityTracker = helper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    helper.velocityTracker = null;
                }
                DragGestureListener gestureListener = helper.gestureListener;
                if (gestureListener != null) {
                    // Stops a pending long press from starting a drag after detaching.
                    gestureListener.shouldReactToLongPress = false;
                    helper.gestureListener = null;
                }
                if (helper.gestureDetector != null) {
                    helper.gestureDetector = null;
                }
            }
            helper.recyclerView = target;
            if (target != null) {
                Resources resources = target.getResources();
                // The swipe velocity limits come from RecyclerView's own dimension resources, so
                // they scale with screen density.
                helper.swipeEscapeVelocity =
                    resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
                helper.maxSwipeVelocity =
                    resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                // Touch slop is the system's minimum movement before a touch counts as a drag,
                // scaled for this display.
                helper.touchSlop = ViewConfiguration.get(helper.recyclerView.getContext()).getScaledTouchSlop();
                helper.recyclerView.addItemDecoration(helper);
                helper.recyclerView.q0.add(touchListener);
                RecyclerView current = helper.recyclerView;
                if (current.C0 == null) {
                    current.C0 = new ArrayList<>();
                }
                current.C0.add(helper);
                // Each attach gets a fresh gesture listener and detector. Any previous listener
                // was disabled during detach.
                helper.gestureListener = new DragGestureListener(helper);
                helper.gestureDetector = new GestureDetector(helper.recyclerView.getContext(), helper.gestureListener);
            }
        }

        // Passing this activity as the lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(1, this));
    }
}
