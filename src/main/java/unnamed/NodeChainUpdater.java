/*
 * Builds and uses kind bitmasks for Compose modifier nodes, where each bit is set by an instanceof
 * check on the node or element. calculateNodeKindSet and kindSetOf build the masks, with node
 * results cached per class in nodeKindCache. aggregateChildKindSet ORs a delegating node's mask
 * with those of its delegates. updateChildren walks a node and its delegate chain, splitting the
 * mask so each bit reaches the node that declares it. dispatchNodeChanges then acts on each
 * remaining bit, for example invalidating measurement for bit 2 or scanning child focus nodes for
 * bit 2048.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class NodeChainUpdater {
    /**
     * Maps a node class to its computed mask. A cached value holds for every instance of the
     * class, because each bit comes from an instanceof test.
     */
    public static final ObjectIntHashMap nodeKindCache = new ObjectIntHashMap();

    /**
     * A delegating node gets its own bits from i, and only the remaining bits go down to each
     * delegate, recursively. With i = -1 and selfKindSet = 4, bit 4 goes to the node and every
     * other bit goes to the delegates. Any other node gets i masked by its kindSet.
     */
    public static final void updateChildren(ModifierNode modifierNode, int i, int i2) {
        if (modifierNode instanceof ComposeBaseNode) {
            ComposeBaseNode baseNode = (ComposeBaseNode) modifierNode;
            int selfKindSet = baseNode.selfKindSet;
            dispatchNodeChanges(modifierNode, selfKindSet & i, i2);
            int delegateMask = ~selfKindSet & i;
            for (ModifierNode delegate = baseNode.delegate; delegate != null; delegate = delegate.child) {
                updateChildren(delegate, delegateMask, i2);
            }
            return;
        }
        dispatchNodeChanges(modifierNode, i & modifierNode.kindSet, i2);
    }

    public static final void dispatchNodeChanges(ModifierNode modifierNode, int i, int i2) {
        // With i2 = 0, only nodes whose shouldAutoInvalidate returns true are processed. With any
        // other i2, processing always goes ahead.
        if (i2 != 0 || modifierNode.shouldAutoInvalidate()) {
            if ((i & 2) != 0 && modifierNode instanceof androidx.compose.ui.node.f) {
                LayoutInvalidation.invalidateMeasurement((androidx.compose.ui.node.f) modifierNode);
                // When i2 is 2, V0 is also called on the node's coordinator after the measurement
                // invalidation.
                if (i2 == 2) {
                    FocusTraversal.requireCoordinator(modifierNode, 2).V0();
                }
            }
            // Bits 128 and 4194304 are skipped when i2 is 2.
            if ((i & 128) != 0 && i2 != 2) {
                FocusTraversal.requireLayoutNode(modifierNode).E();
            }
            if ((4194304 & i) != 0 && i2 != 2) {
                androidx.compose.ui.node.h layoutNode = FocusTraversal.requireLayoutNode(modifierNode);
                layoutNode.W(false);
            }
            // For bit 256, c0 raises the layout node's O0 count by one when i2 is 1 and lowers it
            // by one when i2 is 2.
            if ((i & 256) != 0 && modifierNode instanceof LayoutNodeListener) {
                if (i2 != 1) {
                    if (i2 == 2) {
                        androidx.compose.ui.node.h layoutNode = FocusTraversal.requireLayoutNode(modifierNode);
                        layoutNode.c0(layoutNode.O0 - 1);
                    }
                } else {
                    androidx.compose.ui.node.h layoutNode = FocusTraversal.requireLayoutNode(modifierNode);
                    layoutNode.c0(layoutNode.O0 + 1);
                }
                // Unless i2 is 2, a layout node is considered when its count is nonzero, p() and
                // r() are false and N0 is unset. A positive count adds it once to the owner's
                // positioned-node queue and sets N0, so it is not added again while N0 stays set.
                // C(null) on the owner view runs in both cases.
                if (i2 != 2) {
                    androidx.compose.ui.node.h layoutNode = FocusTraversal.requireLayoutNode(modifierNode);
                    if (layoutNode.O0 != 0 && !layoutNode.p() && !layoutNode.r() && !layoutNode.N0) {
                        AndroidComposeView androidComposeView = (AndroidComposeView) LayoutNodeOwners.getLayoutOwner(layoutNode);
                        PositionedNodeQueue positionedNodeQueue = androidComposeView.U0.e;
                        if (layoutNode.O0 > 0) {
                            ((ObjectArrayList) positionedNodeQueue.layoutNodes).add(layoutNode);
                            layoutNode.N0 = true;
                        }
                        androidComposeView.C(null);
                    }
                }
            }
            if ((i & 4) != 0 && modifierNode instanceof DrawNode) {
                NodeUtilsKt.invalidateIfAttached((DrawNode) modifierNode);
            }
            if ((i & 8) != 0 && modifierNode instanceof SemanticsCarrier) {
                FocusTraversal.requireLayoutNode(modifierNode).q0 = true;
            }
            if ((i & 64) != 0 && modifierNode instanceof ValueTransform) {
                // For bit 64, n0 is set on the measure delegate and t0 on the lookahead delegate;
                // the second step is skipped when there is no lookahead delegate.
                LayoutDelegate layoutDelegate = FocusTraversal.requireLayoutNode((ValueTransform) modifierNode).F0;
                layoutDelegate.measureDelegate.n0 = true;
                androidx.compose.ui.node.j lookaheadDelegate = layoutDelegate.lookaheadDelegate;
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.t0 = true;
                }
            }
            if ((i & 2048) != 0 && modifierNode instanceof FocusPropertiesNode) {
                FocusPropertiesNode focusPropertiesNode = (FocusPropertiesNode) modifierNode;
                // result is static state shared by all calls. Clearing it first means a non-null
                // value afterwards can only come from this applyFocusProperties call, and the
                // child walk below runs only in that case.
                FocusPropertiesCollector.result = null;
                focusPropertiesNode.applyFocusProperties(FocusPropertiesCollector.scope);
                if (FocusPropertiesCollector.result != null) {
                    ModifierNode startNode = (ModifierNode) focusPropertiesNode;
                    if (!startNode.node.attached) {
                        Preconditions5.throwIllegalState("visitChildren called on an unattached node");
                    }
                    // Depth-first walk over the children, resetting every focus target found.
                    ObjectArrayList branches = new ObjectArrayList(0, new ModifierNode[16]);
                    ModifierNode selfNode = startNode.node;
                    ModifierNode firstChild = selfNode.child;
                    // With no child in the node's own chain, the walk starts from the nodes
                    // addLayoutNodeChildren collects; otherwise it starts from the first child.
                    if (firstChild == null) {
                        FocusTraversal.addLayoutNodeChildren(branches, selfNode);
                    } else {
                        branches.add(firstChild);
                    }
                    while (true) {
                        int size = branches.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        ModifierNode branch = (ModifierNode) branches.removeAt(size);
                        // A branch with no bit 1024 anywhere in its aggregate mask is not
                        // searched; only its layout-node children are pushed.
                        if ((branch.aggregateKindSet & 1024) == 0) {
                            FocusTraversal.addLayoutNodeChildren(branches, branch);
                            continue;
                        }
                        // Follows the chain to the first node carrying bit 1024, handles it, then
                        // breaks, so later nodes in the same chain are not visited.
                        for (; branch != null; branch = branch.child) {
                            if ((branch.kindSet & 1024) != 0) {
                                ObjectArrayList stack = null;
                                while (branch != null) {
                                    if (branch instanceof androidx.compose.ui.focus.d) {
                                        androidx.compose.ui.focus.d focusTarget = (androidx.compose.ui.focus.d) branch;
                                        androidx.compose.ui.focus.a focusInvalidation = ((androidx.compose.ui.focus.c) FocusTraversal.requireOwner(focusTarget)
                                                .getFocusOwner()).d;
                                        if (focusInvalidation.c.d(focusTarget)) {
                                            focusInvalidation.a();
                                        }
                                    } else if ((branch.kindSet & 1024) != 0 && branch instanceof ComposeBaseNode) {
                                        ModifierNode delegate = ((ComposeBaseNode) branch).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 1024) != 0) {
                                                if (++count == 1) {
                                                    branch = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        stack = new ObjectArrayList(0, new ModifierNode[16]);
                                                    }
                                                    if (branch != null) {
                                                        stack.add(branch);
                                                        branch = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        // A count of 1 restarts the loop on the single delegate.
                                        // Zero or several matches pop the next node from the
                                        // stack, until pop yields null.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    branch = FocusTraversal.pop(stack);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            if ((i & 4096) != 0 && modifierNode instanceof FocusStateListener) {
                FocusStateListener focusStateListener = (FocusStateListener) modifierNode;
                androidx.compose.ui.focus.a focusInvalidation = ((androidx.compose.ui.focus.c) FocusTraversal.requireOwner(focusStateListener).getFocusOwner()).d;
                if (focusInvalidation.d.d(focusStateListener)) {
                    focusInvalidation.a();
                }
            }
        }
    }

    /**
     * Requires an attached node, then dispatches every bit (mask -1) with i2 = 0, so only nodes
     * whose shouldAutoInvalidate returns true act.
     */
    public static final void autoInvalidateNode(ModifierNode modifierNode) {
        if (!modifierNode.attached) {
            Preconditions5.throwIllegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        updateChildren(modifierNode, -1, 0);
    }

    /**
     * Every element gets bit 1, and draw elements also get 4, giving 5. Semantics, pointer input,
     * parent data and KindBit19Marker elements add 8, 16, 64 and 524288. A draw element that is
     * also a semantics element gives 13.
     */
    public static final int kindSetOf(ModifierElement element) {
        int i;
        if (element instanceof DrawElement) {
            i = 5;
        } else {
            i = 1;
        }
        if (element instanceof SemanticsElement) {
            i |= 8;
        }
        if (element instanceof PointerInputElement) {
            i |= 16;
        }
        if (element instanceof ParentDataElement) {
            i |= 64;
        }
        if (element instanceof KindBit19Marker) {
            return 524288 | i;
        }
        return i;
    }

    /**
     * A nonzero kindSet on the node is returned as is. Otherwise the class cache is checked before
     * the instanceof tests, and the computed mask is stored under the class. A node that is only a
     * DrawNode and a SemanticsCarrier yields 1 | 4 | 8 = 13.
     */
    public static final int calculateNodeKindSet(ModifierNode modifierNode) {
        int kindSet = modifierNode.kindSet;
        if (kindSet != 0) {
            return kindSet;
        }
        Class cls = modifierNode.getClass();
        ObjectIntHashMap objectIntHashMap = nodeKindCache;
        int indexOf = objectIntHashMap.indexOf(cls);
        if (indexOf >= 0) {
            return objectIntHashMap.values[indexOf];
        }
        int i;
        // Nodes of class f start at 3 (bits 1 and 2) and all others at 1, so a computed mask is
        // never 0.
        if (modifierNode instanceof androidx.compose.ui.node.f) {
            i = 3;
        } else {
            i = 1;
        }
        if (modifierNode instanceof DrawNode) {
            i |= 4;
        }
        if (modifierNode instanceof SemanticsCarrier) {
            i |= 8;
        }
        if (modifierNode instanceof PointerInputReceiver) {
            i |= 16;
        }
        if (modifierNode instanceof LocalsNode) {
            i |= 32;
        }
        if (modifierNode instanceof ValueTransform) {
            i |= 64;
        }
        // ResultCallback7 is tested only for nodes that are not a PackedValueHolder. It adds
        // 4194432, which is bits 128 and 4194304 together.
        if (modifierNode instanceof PackedValueHolder) {
            i |= 128;
        } else if (modifierNode instanceof ResultCallback7) {
            i |= 4194432;
        }
        if (modifierNode instanceof LayoutNodeListener) {
            i |= 256;
        }
        if (modifierNode instanceof ApproachMeasureNode) {
            i |= 512;
        }
        if (modifierNode instanceof androidx.compose.ui.focus.d) {
            i |= 1024;
        }
        if (modifierNode instanceof FocusPropertiesNode) {
            i |= 2048;
        }
        if (modifierNode instanceof FocusStateListener) {
            i |= 4096;
        }
        if (modifierNode instanceof KeyEventNode) {
            i |= 8192;
        }
        if (modifierNode instanceof androidx.compose.ui.platform.a) {
            i |= 16384;
        }
        if (modifierNode instanceof Marker) {
            i |= 32768;
        }
        if (modifierNode instanceof DragTargetProvider) {
            i |= 262144;
        }
        if (modifierNode instanceof KindBit19Marker) {
            i |= 524288;
        }
        if (modifierNode instanceof KindBit21Node) {
            i |= 2097152;
        }
        if (modifierNode instanceof KindBit23Node) {
            i |= 8388608;
        }
        objectIntHashMap.put(i, cls);
        return i;
    }

    /**
     * A delegating node ORs its own bits with each delegate's aggregate, recursing through nested
     * delegates. Any other node contributes its calculateNodeKindSet result.
     */
    public static final int aggregateChildKindSet(ModifierNode modifierNode) {
        if (modifierNode instanceof ComposeBaseNode) {
            ComposeBaseNode baseNode = (ComposeBaseNode) modifierNode;
            int selfKindSet = baseNode.selfKindSet;
            for (ModifierNode delegate = baseNode.delegate; delegate != null; delegate = delegate.child) {
                selfKindSet |= aggregateChildKindSet(delegate);
            }
            return selfKindSet;
        }
        return calculateNodeKindSet(modifierNode);
    }

    /**
     * True when bit 128 or bit 4194304 is set, as it is in the masks calculateNodeKindSet gives
     * PackedValueHolder and ResultCallback7 nodes.
     */
    public static final boolean isLayoutOrDraw(int i) {
        if ((i & 128) != 0 || (4194304 & i) != 0) {
            return true;
        }
        return false;
    }
}
