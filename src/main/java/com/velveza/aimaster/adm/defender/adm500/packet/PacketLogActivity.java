/*
 * Hosts the packet log list. onCreate inflates the layout, checks that the fragment container and
 * toolbar exist, sets up the toolbar, and on first creation adds a PacketLogFragment to the
 * container. A missing view ends in an exception naming the missing resource.
 */
package com.velveza.aimaster.adm.defender.adm500.packet;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import unnamed.PacketLogBinding;
import unnamed.ViewModelProviderHelper;

public final class PacketLogActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public PacketLogBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492917, null, false);
        // Look up each required child view; the id of the first missing one is reported
        int missingId = 2131297014;
        // The container is only checked for presence; the fragment is added to it further down.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131297014) != null) {
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
            if (toolbar != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                PacketLogBinding mBinding = new PacketLogBinding(2, root, toolbar);
                this.binding = mBinding;

                // set root view
                setContentView(root);
                // The toolbar's back arrow set below goes through the back dispatcher, so any
                // registered back callbacks run before the activity closes.
                ConstraintLayout rootView = (ConstraintLayout) mBinding.root;
                ViewCompat.setOnApplyWindowInsetsListener(rootView, ViewModelProviderHelper.createInsetsListener(rootView, "getRoot(...)", 15));

                // set toolbar and title
                ((Toolbar) mBinding.toolbar).setTitle(2131886782);
                ((Toolbar) mBinding.toolbar).setNavigationIcon(2131231167);
                ((Toolbar) mBinding.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

                // A new fragment is added only on the first creation; afterwards it is restored.
                if (savedInstanceState == null) {
                    // commitNow attaches the fragment synchronously, before onCreate returns.
                    // Adding again on re-creation would place a second fragment beside the
                    // restored one.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragment, new PacketLogFragment(), null)
                            .commitNow();
                }
                return;
            }
            // Reached when the container was found but the toolbar was not, so the toolbar's id is
            // reported.
            missingId = 2131298179;
        }
        // The resource name of the missing id makes the message point at the layout entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
