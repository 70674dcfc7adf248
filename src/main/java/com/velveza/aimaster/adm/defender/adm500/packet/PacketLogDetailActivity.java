/*
 * Shows the detail of one packet event read from the static PacketEventHolder.current: a heading
 * with the activity's title, a packet total summed over the event's network interfaces, and a list
 * of those interfaces in a RecyclerView. onCreate checks the required views, builds the binding,
 * then reads the holder twice, once for the heading and once for the list. If the holder is null,
 * the activity finishes instead of showing either. The holder has to be set before this activity
 * starts.
 */
package com.velveza.aimaster.adm.defender.adm500.packet;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketNetworkInterface;

import java.util.Iterator;
import java.util.List;
import unnamed.PacketEventHolder;
import unnamed.PacketLogDetailBinding;
import unnamed.ListDividerDecoration;
import unnamed.PacketInterfaceAdapter;

public final class PacketLogDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public PacketLogDetailBinding binding;
    /**
     * The adapter is created on the first getValue. Both reads in onCreate therefore get the same
     * instance.
     */
    public final kotlin.Lazy<PacketInterfaceAdapter> adapter = kotlin.LazyKt.lazy(PacketInterfaceAdapter::new);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492918, null, false);
        // Look up each required child view; the id of the first missing one is reported
        int missingId = 2131297095;
        // The image view is only checked for presence; each later step moves missingId to the next
        // id before its lookup.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131297095) != null) {
            missingId = 2131297311;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297311);
            if (recyclerView != null) {
                missingId = 2131297409;
                TextView countView = (TextView) ViewBindings.findChildViewById(view, 2131297409);
                if (countView != null) {
                    missingId = 2131298167;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131298167);
                    if (titleView != null) {
                        missingId = 2131298179;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                        if (toolbar != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            PacketLogDetailBinding mBinding = new PacketLogDetailBinding(root, recyclerView, countView, titleView, toolbar);
                            this.binding = mBinding;
                            // set root view
                            setContentView(root);
                            ConstraintLayout rootView = (ConstraintLayout) mBinding.root;
                            // The listener returns the insets untouched and applies no padding to
                            // the root.
                            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> insets);
                            // set toolbar and title
                            ((Toolbar) mBinding.toolbar).setTitle(2131886775);
                            ((Toolbar) mBinding.toolbar).setNavigationIcon(2131231166);
                            ((Toolbar) mBinding.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

                            // The event comes from a static holder. When it is null, the screen
                            // closes and the heading is left unset.
                            final PacketEvent currentEvent = PacketEventHolder.current;
                            if (currentEvent == null) {
                                this.finish();
                            } else {
                                final Iterator<PacketNetworkInterface> iterator = currentEvent.getNetworkInterfaces().iterator();

                                int total = 0;
                                while (iterator.hasNext()) {
                                    // Trace: interfaces with counts 3 and 5 give a total of 8,
                                    // shown as the label, " : " and 8. An event with no interfaces
                                    // gives 0.
                                    total += iterator.next().getCount();
                                }

                                final String detail = this.getString(2131886708) + " : " + total;
                                ((TextView) mBinding.titleView).setText(this.getTitle());
                                ((TextView) mBinding.countView).setText(detail);
                            }

                            // Read again from the holder. This branch handles null on its own,
                            // separately from the heading branch.
                            final PacketEvent event = PacketEventHolder.current;
                            if (event == null) {
                                this.finish();
                            } else {
                                final PacketInterfaceAdapter interfaceAdapter = this.adapter.getValue();
                                final List<PacketNetworkInterface> networkInterfaces = event.getNetworkInterfaces();
                                // The adapter's item field is set to the event's own list object,
                                // then notifyListChanged is called so the list is redrawn.
                                interfaceAdapter.items = networkInterfaces;
                                interfaceAdapter.notifyListChanged();

                                // The recycler below gets a vertical layout, no item animator, no
                                // splitting of touch events among its children, and this divider
                                // between rows.
                                final ListDividerDecoration itemDecoration = new ListDividerDecoration();
                                // This is 1dp in pixels, truncated by the int
                                // cast. At density 2.75 it gives 2.
                                itemDecoration.setDividerHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.getResources().getDisplayMetrics()));
                                // getColor on the activity resolves the colour resource with the
                                // activity's theme.
                                itemDecoration.setDivider(this.getColor(2131099867));

                                ((RecyclerView) mBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                ((RecyclerView) mBinding.recyclerView).setAdapter(this.adapter.getValue());
                                ((RecyclerView) mBinding.recyclerView).setItemAnimator(null);
                                ((RecyclerView) mBinding.recyclerView).setMotionEventSplittingEnabled(false);
                                ((RecyclerView) mBinding.recyclerView).addItemDecoration(itemDecoration);
                            }
                            // Returning here skips the missing-view error below, including when
                            // finish was called above.
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the resource name identifies which one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
