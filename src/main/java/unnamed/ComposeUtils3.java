/*
 * Emits a flow-style layout node in Compose and includes a standalone compare-and-set retry
 * helper. When ScrollableContent runs, it replaces its arrangement, alignment and size arguments
 * with defaults and Integer.MAX_VALUE, and passes only the modifier and content to ContentLayout
 * with the default overflow policy. ContentLayout builds a dirty bitmask of which inputs changed.
 * It then remembers, in this fixed slot order, an OverflowState, a FlowMeasurer, a wrapped content
 * list and a measure policy, and emits a reusable node with them. Both composables end by storing
 * an object that holds their arguments in the restart scope, when one is returned. casUpdate
 * shares nothing with the layout code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ComposeUtils3 {
   public static final void ScrollableContent(ComposeModifier modifier, MainAxisArrangement verticalArrangement, CrossAxisArrangement horizontalAlignment, HorizontalAlignment verticalAlignment, int maxWidth, int maxHeight, androidx.compose.runtime.internal.a content, Composer composer, int changed) {
      ActiveComposer activeComposer = (ActiveComposer) composer;
      activeComposer.startRestartGroup(-1303174015);
      int dirty = changed | 0x36db0;
      MainAxisArrangement arrangement;
      CrossAxisArrangement crossArrangement;
      HorizontalAlignment alignment;
      // When the group executes, the caller's arrangements, alignment and limits are overwritten
      // with defaults and Integer.MAX_VALUE, and those replaced values are what the restart block
      // captures. When it skips, the caller's own values are kept.
      if (activeComposer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         DefaultMainArrangement defaultArrangement = Arrangements.DEFAULT_MAIN;
         DefaultCrossArrangement defaultCrossArrangement = Arrangements.DEFAULT_CROSS;
         alignment = Alignments.DEFAULT;
         ContentLayout(modifier, OverflowPolicy.DEFAULT, content, activeComposer, 14380470);
         arrangement = defaultArrangement;
         crossArrangement = defaultCrossArrangement;
         maxWidth = Integer.MAX_VALUE;
         maxHeight = Integer.MAX_VALUE;
      } else {
         activeComposer.skipToGroupEnd();
         arrangement = verticalArrangement;
         crossArrangement = horizontalAlignment;
         alignment = verticalAlignment;
      }
      // A block is attached only when a scope comes back, and it receives the original changed
      // flags rather than dirty.
      RestartScope scope = activeComposer.endRestartGroup();
      if (scope != null) {
         scope.block = new DeferredComposition(modifier, arrangement, crossArrangement, alignment, maxWidth, maxHeight, content, changed);
      }
   }

   /**
    * The arrangements, alignment and both item limits are fixed defaults here rather than
    * parameters, yet each still takes part in change tracking below.
    */
   public static final void ContentLayout(ComposeModifier modifier, OverflowPolicy overflow, androidx.compose.runtime.internal.a content, Composer composer, int changed) {
      HorizontalAlignment alignment = Alignments.DEFAULT;
      DefaultCrossArrangement crossArrangement = Arrangements.DEFAULT_CROSS;
      DefaultMainArrangement mainArrangement = Arrangements.DEFAULT_MAIN;
      ActiveComposer activeComposer = (ActiveComposer) composer;
      activeComposer.startRestartGroup(-1956591841);
      int dirty;
      // Each argument owns a three-bit slot in changed. When the caller left a slot at zero, the
      // composer is asked, and the slot gets the "changed" value or the "same" value, which is
      // half of it. For example, a modifier that differs from the last composition with changed 0
      // sets 4, and an equal one sets 2. The next slot uses 32 or 16, and each later slot is
      // shifted by three more bits.
      if ((changed & 6) == 0) {
         dirty = (activeComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= activeComposer.changed(mainArrangement) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= activeComposer.changed(crossArrangement) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= activeComposer.changed(alignment) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= activeComposer.changedInt(Integer.MAX_VALUE) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= activeComposer.changedInt(Integer.MAX_VALUE) ? 131072 : 65536;
      }
      // The content lambda is compared by instance rather than equality; its slot gets 8388608
      // when it changed and 4194304 otherwise.
      int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (activeComposer.changedInstance(content) ? 8388608 : 4194304) : dirty;
      if (activeComposer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
         Object remembered = activeComposer.rememberedValue();
         EmptyMarker empty = ComposerSentinels.EMPTY;
         // The OverflowState is created only on the first composition and kept afterwards.
         // overflow is only null-checked through getClass and is never stored.
         if (remembered == empty) {
            overflow.getClass();
            remembered = new OverflowState();
            activeComposer.updateRememberedValue(remembered);
         }
         OverflowState overflowState = (OverflowState) remembered;
         // Shifting right by three drops the modifier slot, so the masks below line up with the
         // arrangement, alignment and limit slots.
         int shifted = dirtyAll >> 3;
         // Each term asks the composer again only when the slot is not settled as "same", and
         // otherwise counts the input as changed exactly when the slot holds the "changed" value.
         // The terms are joined with | rather than ||, so every changed() call is made on each
         // pass.
         boolean arrangementsChanged = ((shifted & 0xe ^ 6) > 4 && activeComposer.changed(mainArrangement) || (shifted & 6) == 4)
               | ((shifted & 0x70 ^ 0x30) > 32 && activeComposer.changed(crossArrangement) || (shifted & 0x30) == 32);
         boolean policyInputsChanged = ((shifted & 0x380 ^ 0x180) > 256 && activeComposer.changed(alignment) || (shifted & 0x180) == 256) | arrangementsChanged
               | ((shifted & 0x1c00 ^ 0xc00) > 2048 && activeComposer.changedInt(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048)
               | ((0xe000 & shifted ^ 0x6000) > 16384 && activeComposer.changedInt(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384) | activeComposer.changed(overflowState);
         Object rememberedMeasurer = activeComposer.rememberedValue();
         // A new FlowMeasurer with zero spacing replaces the remembered one when any tracked input
         // or the overflow state changed, or on first composition.
         if (policyInputsChanged || rememberedMeasurer == empty) {
            float spacing = 0;
            FlowAlignment flowAlignment = new FlowAlignment();
            FlowMeasurer newMeasurer = new FlowMeasurer(mainArrangement, crossArrangement, spacing, flowAlignment, spacing, overflowState);
            activeComposer.updateRememberedValue(newMeasurer);
            rememberedMeasurer = newMeasurer;
         }
         FlowMeasurer measurer = (FlowMeasurer) rememberedMeasurer;
         // The content list is rebuilt when the content slot or the second limit slot records
         // "changed", or when nothing has been remembered yet.
         int contentChanged = ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0) | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
         Object rememberedContent = activeComposer.rememberedValue();
         if (contentChanged != 0 || rememberedContent == empty) {
            ArrayList list = new ArrayList<>();
            rememberedContent = list;
            ContentInvoker invoker = new ContentInvoker(content);
            list.add(new androidx.compose.runtime.internal.a(-1192950673, true, invoker));
            overflow.getClass();
            activeComposer.updateRememberedValue(rememberedContent);
         }
         // The remembered list is merged into one composable by the layout helper, and that
         // composable is invoked inside the node further down.
         androidx.compose.runtime.internal.a combinedContent = androidx.compose.ui.layout.e.d((List) rememberedContent);
         boolean measurerChanged = activeComposer.changed(measurer);
         Object rememberedPolicy = activeComposer.rememberedValue();
         // The policy is recreated only when the measurer instance changed, so an unchanged
         // measurer keeps the same policy object.
         if (measurerChanged || rememberedPolicy == empty) {
            rememberedPolicy = new FlowLayoutPolicy(measurer);
            activeComposer.updateRememberedValue(rememberedPolicy);
         }
         LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) rememberedPolicy;
         int hashCode = Long.hashCode(activeComposer.compoundKeyHash);
         LocalValueMap localMap = activeComposer.currentCompositionLocalMap();
         ComposeModifier materialized = androidx.compose.ui.b.b(activeComposer, modifier);
         UiNode.COMPANION.getClass();
         Supplier constructor = androidx.compose.ui.node.d.b;
         // A new node is created through the supplier only while inserting; on recomposition the
         // existing node is reused. The setters then apply the policy, locals, key hash and
         // modifier before the content is emitted as children.
         activeComposer.startReusableNode();
         if (activeComposer.inserting) {
            activeComposer.createNode(constructor);
         } else {
            activeComposer.useNode();
         }
         NodeUpdater.set(activeComposer, androidx.compose.ui.node.d.f, measurePolicy);
         NodeUpdater.set(activeComposer, androidx.compose.ui.node.d.e, localMap);
         NodeUpdater.setHash(activeComposer, hashCode, androidx.compose.ui.node.d.g);
         NodeUpdater.apply(activeComposer, androidx.compose.ui.node.d.h_2);
         NodeUpdater.set(activeComposer, androidx.compose.ui.node.d.d, materialized);
         combinedContent.p(activeComposer, 0);
         activeComposer.endNode(true);
      } else {
         activeComposer.skipToGroupEnd();
      }
      RestartScope scope = activeComposer.endRestartGroup();
      if (scope != null) {
         scope.block = new DeferredComposition2(modifier, overflow, content, changed);
      }
   }

   /**
    * Retries compareAndSet for as long as the field still reads as expect. It returns true once
    * the swap succeeds, and false as soon as any other value is observed.
    */
   public static boolean casUpdate(AtomicReferenceFieldUpdater updater, com.google.android.gms.internal.mlkit_vision_barcode.n n, Object expect, Object update) {
      do {
         if(updater.compareAndSet(n, expect, update)) {
            return true;
         }
      } while(updater.get(n) == expect || updater.get(n) == expect);

      return false;
   }

}
