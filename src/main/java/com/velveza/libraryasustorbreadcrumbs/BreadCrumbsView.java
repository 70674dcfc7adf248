/*
 * Horizontal RecyclerView that shows a breadcrumb trail of BreadCrumbNode items through
 * BreadCrumbsAdapter, with dividers drawn by BreadCrumbsItemDecoration. The constructor reads the
 * XML attributes once and writes them straight into public fields of both collaborators. The
 * setters that follow change one such field and then refresh only the root item at position 0,
 * only the last item at size minus one, or every item, depending on which items the field styles.
 * Select mode switches the adapter mode, the decoration flag and the view background together. The
 * adapter owns the node list, which setNodeList and setRoot replace as a whole.
 */
package com.velveza.libraryasustorbreadcrumbs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.BreadCrumbNode;
import unnamed.BreadCrumbsAdapter;
import unnamed.DisplayNameItem;
import unnamed.BreadCrumbsItemDecoration;
import unnamed.BreadCrumbsStyleables;
import unnamed.Stoppable2;

public class BreadCrumbsView<T extends DisplayNameItem> extends RecyclerView {

    /**
     * 导航列表被点击后的回调
     */
    public Stoppable2 nodeClickListener;

    /**
     * The adapter holds the node list and every text, padding and drawable setting; this view
     * writes into its fields directly instead of going through methods.
     */
    public final BreadCrumbsAdapter breadCrumbsAdapter;
    public final BreadCrumbsItemDecoration itemDecoration;
    /**
     * Both colors stay 0, which is a fully transparent ARGB value, when the view is built without
     * attributes; from XML they default to white.
     */
    public int normalBackgroundColor = 0;
    public int selectModeBackgroundColor = 0;

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The vertical orientation passed here is overridden on the next line, so items lay out
        // horizontally, not reversed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), VERTICAL, false);
        linearLayoutManager.setOrientation(HORIZONTAL);
        // Both collaborators are created before the attributes are read so the attribute block can
        // fill their fields.
        breadCrumbsAdapter = new BreadCrumbsAdapter(this);
        itemDecoration = new BreadCrumbsItemDecoration(this);

        // The try/finally recycles the TypedArray even if reading an attribute throws.
        TypedArray typedArray = null;
        try {
            // Without attributes none of the fields below are set and no background color is
            // applied; the adapter and decoration keep their own initial values.
            if (attrs != null) {
                typedArray = getContext().obtainStyledAttributes(attrs, BreadCrumbsStyleables.BreadCrumbsView);

                normalBackgroundColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_normalBackgroundColor, Color.WHITE);
                selectModeBackgroundColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_selectModeBackgroundColor, Color.WHITE);
                boolean selectMode = typedArray.getBoolean(BreadCrumbsStyleables.BreadCrumbsView_selectMode, false);
                boolean rootNameVisible = typedArray.getBoolean(BreadCrumbsStyleables.BreadCrumbsView_rootNameVisible, false);
                boolean rootIconVisible = typedArray.getBoolean(BreadCrumbsStyleables.BreadCrumbsView_rootIconVisible, true);

                // Offsets default to 8dp converted to pixels and truncated; at a density of 2.0
                // that is 16 px.
                int rootStartOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootStartOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
                int rootTopOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootTopOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
                int rootEndOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootEndOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
                int rootBottomOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootBottomOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));


                // Root and node paddings default to 4dp, for example 8 px at a density of 2.0.
                int rootStartPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootStartPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
                int rootTopPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootTopPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
                int rootEndPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootEndPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
                int rootBottomPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootBottomPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));


                int nodeStartPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_nodeStartPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
                int nodeTopPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_nodeTopPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
                int nodeEndPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_nodeEndPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
                int nodeBottomPadding =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_nodeBottomPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));


                int dividerStartOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_dividerStartOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
                int dividerTopOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_dividerTopOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
                int dividerEndOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_dividerEndOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
                int dividerBottomOffset =
                        typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_dividerBottomOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));


                // A drawable attribute left out of the XML yields null, which is then stored as
                // is.
                Drawable rootDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_rootDrawable);
                Drawable rootSelectModeDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_rootSelectModeDrawable);

                Drawable dividerDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_dividerNormalModeDrawable);
                Drawable dividerSelectModeDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_dividerSelectModeDrawable);

                Drawable nodeBackgroundDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_nodeBackgroundDrawable);
                Drawable nodeSelectModeBackgroundDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_nodeSelectModeBackgroundDrawable);

                Drawable lastNodeBackgroundDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_lastNodeBackgroundDrawable);
                Drawable lastNodeSelectModeBackgroundDrawable = typedArray.getDrawable(BreadCrumbsStyleables.BreadCrumbsView_lastNodeSelectModeBackgroundDrawable);


                // Text colors default to black in normal mode and white in select mode.
                int rootTextColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_rootTextColor, Color.BLACK);
                int rootSelectModeTextColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_rootSelectModeTextColor, Color.WHITE);

                int nodeTextColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_nodeTextColor, Color.BLACK);
                int nodeSelectModeTextColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_nodeSelectModeTextColor, Color.WHITE);

                int lastNodeTextColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_lastNodeTextColor, Color.BLACK);
                int lastNodeSelectModeTextColor = typedArray.getColor(BreadCrumbsStyleables.BreadCrumbsView_lastNodeSelectModeTextColor, Color.WHITE);


                // Sizes are read in pixels, defaulting to 14dp, then turned back into scaled units
                // by pixelsToScaledDp; at density 2.0 and scaledDensity 2.6 the default 28 px
                // becomes 10 after truncation.
                int rootTextSize = pixelsToScaledDp(typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics())));
                int rootSelectModeTextSize = pixelsToScaledDp(typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_rootSelectModeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics())));

                int nodeTextSize = pixelsToScaledDp(typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_nodeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics())));
                int nodeSelectModeTextSize = pixelsToScaledDp(typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_nodeSelectModeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics())));

                int lastNodeTextSize = pixelsToScaledDp(typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_lastNodeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics())));
                int lastNodeSelectModeTextSize = pixelsToScaledDp(typedArray.getDimensionPixelSize(BreadCrumbsStyleables.BreadCrumbsView_lastNodeSelectModeTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics())));


                // The four root offsets fill the decoration's startPadding fields and the four
                // divider offsets fill its endPadding fields, in the pairing shown;
                // rootStartOffset goes to startPaddingTop, rootTopOffset to startPaddingBottom,
                // and so on.
                itemDecoration.startPaddingTop = rootStartOffset;
                itemDecoration.startPaddingBottom = rootTopOffset;
                itemDecoration.startPaddingStart = rootEndOffset;
                itemDecoration.startPaddingEnd = rootBottomOffset;
                itemDecoration.endPaddingTop = dividerStartOffset;
                itemDecoration.endPaddingBottom = dividerTopOffset;
                itemDecoration.endPaddingStart = dividerEndOffset;
                itemDecoration.endPaddingEnd = dividerBottomOffset;
                // The decoration's isRtl flag follows select mode, here and in setSelectedMode,
                // and dividerDrawableRtl holds the select-mode divider.
                itemDecoration.isRtl = selectMode;
                itemDecoration.dividerDrawable = dividerDrawable;
                itemDecoration.dividerDrawableRtl = dividerSelectModeDrawable;

                // The adapter is not attached yet, so these notify calls reach no observers; the
                // guards keep position-based calls away from a null or empty list.
                breadCrumbsAdapter.selectMode = selectMode;
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.rootNameVisible = rootNameVisible;
                // Root-only settings refresh position 0 alone, and only when at least one node
                // exists.
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.rootIconVisible = rootIconVisible;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.rootStartPadding = rootStartPadding;
                breadCrumbsAdapter.rootTopPadding = rootTopPadding;
                breadCrumbsAdapter.rootEndPadding = rootEndPadding;
                breadCrumbsAdapter.rootBottomPadding = rootBottomPadding;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.nodeStartPadding = nodeStartPadding;
                breadCrumbsAdapter.nodeTopPadding = nodeTopPadding;
                breadCrumbsAdapter.nodeEndPadding = nodeEndPadding;
                breadCrumbsAdapter.nodeBottomPadding = nodeBottomPadding;
                // Node paddings apply to every item, so the whole list is rebound.
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.rootTextSize = rootTextSize;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.rootSelectModeTextSize = rootSelectModeTextSize;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.nodeTextSize = nodeTextSize;
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.nodeSelectModeTextSize = nodeSelectModeTextSize;
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.lastNodeTextSize = lastNodeTextSize;
                // Last-node settings refresh position size minus one; with a single node that is
                // the same item as the root.
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
                }
                breadCrumbsAdapter.lastNodeSelectModeTextSize = lastNodeSelectModeTextSize;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
                }
                breadCrumbsAdapter.rootTextColor = rootTextColor;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.rootSelectModeTextColor = rootSelectModeTextColor;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.nodeTextColor = nodeTextColor;
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.nodeSelectModeTextColor = nodeSelectModeTextColor;
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.lastNodeTextColor = lastNodeTextColor;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
                }
                breadCrumbsAdapter.lastNodeSelectModeTextColor = lastNodeSelectModeTextColor;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
                }
                breadCrumbsAdapter.rootDrawable = rootDrawable;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.rootSelectModeDrawable = rootSelectModeDrawable;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(0);
                }
                breadCrumbsAdapter.nodeBackgroundDrawable = nodeBackgroundDrawable;
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.nodeSelectModeBackgroundDrawable = nodeSelectModeBackgroundDrawable;
                breadCrumbsAdapter.notifyDataSetChanged();
                breadCrumbsAdapter.lastNodeBackgroundDrawable = lastNodeBackgroundDrawable;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
                }
                breadCrumbsAdapter.lastNodeSelectModeBackgroundDrawable = lastNodeSelectModeBackgroundDrawable;
                if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
                    breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
                }


                // The starting background matches the select mode read above.
                setBackgroundColor(selectMode ? selectModeBackgroundColor : normalBackgroundColor);

            }
        } finally {
            if (typedArray != null) typedArray.recycle();
        }

        // Layout manager, adapter and decoration are attached only after the attributes are
        // applied, so the first layout already uses them.
        setLayoutManager(linearLayoutManager);
        setAdapter(breadCrumbsAdapter);
        addItemDecoration(itemDecoration);
    }

    /**
     * Divides by scaledDensity, so the font scale counts, and truncates toward zero; 42 px at
     * scaledDensity 3.0 gives 14, while 41 px gives 13.
     */
    public final int pixelsToScaledDp(int pixels) {
        return (int) (pixels / getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Only the decoration field changes; the new divider appears the next time the list is drawn.
     */
    public void setDivideDrawableResourceId(int resourceId) {
        Drawable dividerDrawable = getResources().getDrawable(resourceId, null);
        itemDecoration.dividerDrawable = dividerDrawable;
    }

    /**
     * Goes into dividerDrawableRtl, the same field the selectModeDrawable divider attribute fills
     * in the constructor.
     */
    public void setDivideSelectModeDrawableResourceId(int resourceId) {
        Drawable dividerSelectModeDrawable = getResources().getDrawable(resourceId, null);
        itemDecoration.dividerDrawableRtl = dividerSelectModeDrawable;
    }

    /**
     * With a null or empty list the drawable is still stored and is used once items bind later.
     */
    public void setLastNodeBackgroundResourceId(int resourceId) {
        Drawable lastNodeBackgroundDrawable = getResources().getDrawable(resourceId, null);
        breadCrumbsAdapter.lastNodeBackgroundDrawable = lastNodeBackgroundDrawable;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
        }
    }

    public void setLastNodeSelectModeBackgroundResourceId(int resourceId) {
        Drawable lastNodeSelectModeBackgroundDrawable = getResources().getDrawable(resourceId, null);
        breadCrumbsAdapter.lastNodeSelectModeBackgroundDrawable = lastNodeSelectModeBackgroundDrawable;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
        }
    }

    /**
     * Last-node text settings, like the background, refresh only the final item.
     */
    public void setLastNodeSelectModeTextColor(int color) {
        breadCrumbsAdapter.lastNodeSelectModeTextColor = color;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
        }
    }

    /**
     * The size is stored as given; the constructor stores attribute sizes in the same scaled units
     * after pixelsToScaledDp.
     */
    public void setLastNodeSelectModeTextSize(int sizeDP) {
        breadCrumbsAdapter.lastNodeSelectModeTextSize = sizeDP;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
        }
    }

    public void setLastNodeTextColor(int color) {
        breadCrumbsAdapter.lastNodeTextColor = color;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
        }
    }

    public void setLastNodeTextSize(int sizeDP) {
        breadCrumbsAdapter.lastNodeTextSize = sizeDP;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(breadCrumbsAdapter.nodeList.size() - 1);
        }
    }

    /**
     * Node-wide settings style every item, so every item is rebound rather than one position.
     */
    public void setNodeBackgroundResourceId(int resourceId) {
        Drawable nodeBackgroundDrawable = getResources().getDrawable(resourceId, null);
        breadCrumbsAdapter.nodeBackgroundDrawable = nodeBackgroundDrawable;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    public void setNodeClickListener(Stoppable2 nodeClickListener) {
        this.nodeClickListener = nodeClickListener;
    }

    /**
     * The caller's list object itself becomes the adapter's list, not a copy; a null list is
     * accepted, and getLastNode and the setters guard against it.
     */
    public void setNodeList(ArrayList<BreadCrumbNode> nodeList) {
        if (breadCrumbsAdapter == null) return;
        breadCrumbsAdapter.nodeList = nodeList;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    public void setNodeSelectModeBackgroundResourceId(int resourceId) {
        Drawable nodeSelectModeBackgroundDrawable = getResources().getDrawable(resourceId, null);
        breadCrumbsAdapter.nodeSelectModeBackgroundDrawable = nodeSelectModeBackgroundDrawable;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    public void setNodeSelectModeTextColor(int color) {
        breadCrumbsAdapter.nodeSelectModeTextColor = color;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    public void setNodeSelectModeTextSize(int sizeDP) {
        breadCrumbsAdapter.nodeSelectModeTextSize = sizeDP;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    public void setNodeTextColor(int color) {
        breadCrumbsAdapter.nodeTextColor = color;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    public void setNodeTextSize(int sizeDP) {
        breadCrumbsAdapter.nodeTextSize = sizeDP;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    /**
     * A null root leaves the current trail untouched.
     */
    public void setRoot(T root) {
        if (root == null) return;

        // The node takes its label from getDisplayName once, so later changes to the root's name
        // are not reflected.
        BreadCrumbNode node = new BreadCrumbNode();
        node.name = root.getDisplayName();
        node.data = root;

        // Any previous nodes are dropped; the trail restarts with this root as its only item.
        ArrayList<BreadCrumbNode> nodeList = new ArrayList<>();
        nodeList.add(node);

        breadCrumbsAdapter.nodeList = nodeList;
        breadCrumbsAdapter.notifyDataSetChanged();
    }

    /**
     * Root settings refresh only position 0, skipped when the list is null or empty.
     */
    public void setRootDrawableResourceId(int resourceId) {
        Drawable rootDrawable = getResources().getDrawable(resourceId, null);
        breadCrumbsAdapter.rootDrawable = rootDrawable;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Shows or hides the root's icon; the root's label is controlled separately by
     * setRootNameVisible.
     */
    public void setRootIconVisible(boolean visible) {
        breadCrumbsAdapter.rootIconVisible = visible;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    public void setRootNameVisible(boolean visible) {
        breadCrumbsAdapter.rootNameVisible = visible;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Stored separately from rootDrawable; the two are the root's drawables for select mode and
     * normal mode.
     */
    public void setRootSelectModeDrawableResourceId(int resourceId) {
        Drawable rootSelectModeDrawable = getResources().getDrawable(resourceId, null);
        breadCrumbsAdapter.rootSelectModeDrawable = rootSelectModeDrawable;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Select-mode and normal-mode root text colors are separate fields, so setting one leaves the
     * other as it was.
     */
    public void setRootSelectModeTextColor(int color) {
        breadCrumbsAdapter.rootSelectModeTextColor = color;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    public void setRootSelectModeTextSize(int sizeDP) {
        breadCrumbsAdapter.rootSelectModeTextSize = sizeDP;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    public void setRootTextColor(int color) {
        breadCrumbsAdapter.rootTextColor = color;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    /**
     * The value is stored without conversion, unlike the constructor, which divides pixel sizes by
     * scaledDensity first.
     */
    public void setRootTextSize(int sizeDP) {
        breadCrumbsAdapter.rootTextSize = sizeDP;
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            breadCrumbsAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Updates the same three places as the constructor's selectMode attribute and also rebinds all
     * items; without attributes both background colors are 0, so the background becomes
     * transparent.
     */
    public void setSelectedMode(boolean modeOn) {
        itemDecoration.isRtl = modeOn;
        breadCrumbsAdapter.selectMode = modeOn;
        breadCrumbsAdapter.notifyDataSetChanged();
        setBackgroundColor(modeOn ? selectModeBackgroundColor : normalBackgroundColor);
    }

    /**
     * Delegates to the adapter, so the count matches what the list displays.
     */
    public int getNodeCount() {
        return breadCrumbsAdapter.getItemCount();
    }

    /**
     * Returns null when the list is null or empty; with one node the last node is the root.
     */
    public BreadCrumbNode getLastNode() {
        if (breadCrumbsAdapter.nodeList != null && !breadCrumbsAdapter.nodeList.isEmpty()) {
            return breadCrumbsAdapter.nodeList.get(breadCrumbsAdapter.nodeList.size() - 1);
        }
        return null;
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it directly does not tell the
     * adapter to refresh.
     */
    public ArrayList<BreadCrumbNode> getNodeList() {
        return breadCrumbsAdapter.nodeList;
    }
}
