/*
 * Two static helpers: one walks a layout node's chain of nodes to find the first
 * SemanticsModifierNode and builds a result from that node's rootNode and the layout node's
 * configuration; the other clamps a float into [0, 1] and reports whether it lay within tolerance.
 */
package unnamed;

public abstract class SemanticsUtils2 {
   public static final androidx.compose.ui.semantics.c createSemanticsNode(androidx.compose.ui.node.h layoutNode, boolean mergingEnabled) {
      ChainNode head = (ChainNode)layoutNode.E0.g;
      ChainNode found = null;
      // Depth-first search of the node chain and its delegates for the first semantics node.
      if ((head.aggregateKindSet & 8) != 0) {
         // The head's aggregate bit 8 gates the whole scan, and the walk stops at the first node
         // whose aggregate set lacks it.
         search:
         for (ChainNode node = head; node != null; node = node.child) {
            if ((node.kindSet & 8) != 0) {
               ChainNode current = node;
               NodeVector stack = null;
               while (current != null) {
                  if (current instanceof SemanticsModifierNode) {
                     found = current;
                     break search;
                  }

                  if ((current.kindSet & 8) != 0 && current instanceof DelegatingChainNode) {
                     ChainNode delegate = ((DelegatingChainNode)current).firstDelegate;
                     int count = 0;
                     for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 8) != 0) {
                           // The first matching delegate is followed directly; once a second one
                           // appears, the current node and every further match go onto a stack,
                           // created on first need with room for 16.
                           if (++count == 1) {
                              current = delegate;
                           } else {
                              if (stack == null) {
                                 stack = new NodeVector(0, new ChainNode[16]);
                              }

                              if (current != null) {
                                 stack.add(current);
                                 current = null;
                              }

                              stack.add(delegate);
                           }
                        }
                     }

                     // With exactly one match the walk descends into it; otherwise the next node
                     // comes off the stack.
                     if (count == 1) {
                        continue;
                     }
                  }

                  current = NodeStacks.pop(stack);
               }
            }

            if ((node.aggregateKindSet & 8) == 0) {
               break;
            }
         }
      }

      Intrinsics.b(found);
      ChainNode root = found.rootNode;
      SemanticsConfiguration config = layoutNode.x();
      // A layout node without its own configuration gets a fresh empty one.
      SemanticsConfiguration unmergedConfig = config == null ? new SemanticsConfiguration() : config;
      return new androidx.compose.ui.semantics.c(root, mergingEnabled, layoutNode, unmergedConfig);
   }

   // Clamps into [0, 1]; a value off by more than a small tolerance becomes NaN.
   public static final int clampToUnitFloat(float value, float[] out, int index) {
      float clamped = 0.0F;
      if (!(value < 0.0F)) {
         clamped = value;
      }

      if (clamped > 1.0F) {
         clamped = 1.0F;
      }

      // Examples: 1.0000005 clamps to 1.0 within tolerance and returns 1; 1.5 and -0.2 end up off
      // by 0.5 and 0.2, become NaN and return 0; a NaN input stays NaN and returns 0.
      if (Math.abs(clamped - value) > 1.05e-6F) {
         clamped = Float.NaN;
      }

      out[index] = clamped;
      return !Float.isNaN(clamped) ? 1 : 0;
   }
}
