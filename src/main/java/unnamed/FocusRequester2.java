/*
 * Walks, for each focus node bound to a requester, the node tree below it to reach the nearest
 * nodes carrying the 0x400 kind bit, and asks each found androidx.compose.ui.focus.d node N0(7)
 * until one answers true. Cancel and Default, two of the three shared static instances, are
 * rejected by identity before any work, and a requester with no bound nodes only prints a warning.
 * Each target gets its own explicit stack. A node's aggregateChildMask decides whether its subtree
 * goes to FocusTraversal.addChildren or whether its chain is scanned through child links. Extra
 * matches found among a node's delegates wait in a pending vector read by FocusTraversal.popNext.
 */
package unnamed;

public final class FocusRequester2 {
    /**
     * Only Cancel and Default are checked in visitFocusTargets; Uninitialized is not, and since
     * its target list stays empty it just leads to the warning.
     */
    public static final FocusRequester2 Cancel = new FocusRequester2();
    public static final FocusRequester2 Default = new FocusRequester2();
    public static final FocusRequester2 Uninitialized = new FocusRequester2();
    /**
     * Focus nodes bound to this requester, with room for 16 at the start; visitFocusTargets reads
     * only the first size entries of content.
     */
    public final ObjectVector focusTargets = new ObjectVector(0, new FocusNode[16]);

    /**
     * Each bound node gets its own search, so a true N0(7) answer that ends one target's search
     * does not skip the targets after it.
     */
    public static void visitFocusTargets(FocusRequester2 focusRequester) {
        // Dereferences the argument so a null requester fails here with a NullPointerException
        // before the identity checks.
        focusRequester.getClass();
        if (focusRequester == Cancel) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (focusRequester == Default) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        ObjectVector targets = focusRequester.focusTargets;
        int size = targets.size;
        // A requester with no bound nodes, such as Uninitialized, prints the warning and returns
        // without searching.
        if (size == 0) {
            System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            return;
        }
        Object[] content = targets.content;
        for (int i = 0; i < size; i++) {
            ChainNode focusNode = (ChainNode) (FocusNode) content[i];
            // Each target's node must be attached before its subtree is searched.
            if (!focusNode.node.isAttached) {
                ErrorUtils.throwIllegalState("visitChildren called on an unattached node");
            }
            // A new stack per target, so entries left from one target's search never reach the
            // next.
            ObjectVector stack = new ObjectVector(0, new ChainNode[16]);
            ChainNode headNode = focusNode.node;
            ChainNode firstChild = headNode.child;
            // With no child link the stack is seeded through FocusTraversal.addChildren on the
            // head node; otherwise the child alone is the first entry.
            if (firstChild == null) {
                FocusTraversal.addChildren(stack, headNode);
            } else {
                stack.add(firstChild);
            }
            // Depth-first search for the nearest nodes carrying the 0x400 kind bit
            search:
            while (true) {
                int stackSize = stack.size;
                if (stackSize == 0) {
                    break;
                }
                stackSize--;
                ChainNode current = (ChainNode) stack.removeAt(stackSize);
                // An aggregate mask without the 0x400 bit sends the node to
                // FocusTraversal.addChildren instead of scanning its chain.
                if ((current.aggregateChildMask & 0x400) == 0) {
                    FocusTraversal.addChildren(stack, current);
                    continue;
                }
                // Follows child links to the first node whose own kindSet has the bit; only that
                // node is processed, and the break below leaves the rest of the chain and
                // everything under it unvisited.
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        // Holds extra matching delegates found while unfolding one node; it is
                        // created only when a second match appears.
                        ObjectVector pending = null;
                        while (current != null) {
                            if (current instanceof androidx.compose.ui.focus.d) {
                                // A true answer ends the search for this target only; the outer
                                // for loop goes on with the next target.
                                if (((androidx.compose.ui.focus.d) current).N0(7)) {
                                    break search;
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof ComposeBaseNode) {
                                ChainNode delegate = ((ComposeBaseNode) current).delegate;
                                // Counts matching delegates: the first becomes current, and later
                                // ones move current and themselves into pending. Example:
                                // delegates A (match), B (no), C (match) leave current null and
                                // pending holding A then C.
                                int matchCount = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matchCount == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectVector(0, new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // Exactly one match loops again with that delegate as current and
                                // skips popNext.
                                if (matchCount == 1) {
                                    continue;
                                }
                            }
                            // Zero or several matches, or a node that is neither kind, take the
                            // next node from FocusTraversal.popNext; pending may still be null
                            // here when nothing was queued.
                            current = FocusTraversal.popNext(pending);
                        }
                        break;
                    }
                }
            }
        }
    }
}
