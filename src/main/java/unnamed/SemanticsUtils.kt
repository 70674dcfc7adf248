/*
 * Collects the nodes of a Compose semantics tree whose bounds are still at least partly uncovered,
 * keyed by id and paired with their visible bounds. getAllUncoveredSemanticsNodesToIntObjectMap
 * seeds an uncovered region with the root's bounds and calls collectUncoveredNodes. That function
 * walks the tree depth first, visiting later children before earlier ones, and cuts out the bounds
 * of each node for which isUnmergedLeaf holds, so nodes visited afterwards see only what remains.
 * isExcludedFromOcclusion feeds that leaf test. toBackEventCompat is a separate conversion of a
 * platform BackEvent.
 */
package unnamed

import android.graphics.Region
import android.os.Build
import android.os.Trace
import android.window.BackEvent

/**
 * Fallback bounds for a node with flag e whose parent is missing or whose parent's c fails I().
 */
@JvmField val DEFAULT_BOUNDS = BoundsRect(0f, 0f, 10f, 10f)

/**
 * Copies the event fields one to one; frameTimeMillis is read only on API 36 and later, and 0 is
 * passed on older releases.
 */
fun BackEvent.toBackEventCompat(): BackEventInfo =
    BackEventInfo(
        progress,
        touchX,
        touchY,
        swipeEdge,
        if (Build.VERSION.SDK_INT >= 36) frameTimeMillis else 0L,
    )

fun SemanticsTree.getAllUncoveredSemanticsNodesToIntObjectMap(
    selector: Callback
): IntKeyMap {
    // The finally block ends the trace section on every exit, including the early EMPTY return and
    // exceptions.
    Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
    try {
        val root = rootNode()
        val outerSemanticsNode = root.c
        if (outerSemanticsNode.I() && outerSemanticsNode.H()) {
          // Both regions start empty. The first is set to the root's bounds and shrinks as leaves
          // are cut out; the second is scratch space shared by every recursive call.
          val nodes = IntKeyMap(48)
          val uncoveredRegion = RegionHolder(0)
          val kd = RectUtils.toIntBounds(root.g())
          (uncoveredRegion.value as Region).set(kd.left, kd.top, kd.right, kd.bottom)
          collectUncoveredNodes(uncoveredRegion, root, nodes, selector, root, RegionHolder(0))
          return nodes
        }
        // When the root's outer node fails I() or H(), nothing is walked and the shared empty map
        // is returned.
        return IntMaps.EMPTY
    } finally {
        Trace.endSection()
    }
}

/**
 * Visits one node, then its children. A node is handled only while some area remains uncovered
 * (the root always), and only if its outer node passes I() and H() or its e flag is set. On
 * overlap it is recorded with the overlap's bounding box, and its children are visited last first,
 * skipping those the selector returns true for. Example: with 0,0,100,100 uncovered, a leaf at
 * 0,0,50,50 visited first removes that square, so an earlier sibling at 0,0,50,100 is recorded as
 * 0,50,50,100.
 */
fun collectUncoveredNodes(
    uncoveredRegion: RegionHolder,
    rootNode: androidx.compose.ui.semantics.c,
    unaccountedSemanticsNodes: IntKeyMap,
    selector: Callback,
    currentNode: androidx.compose.ui.semantics.c,
    region: RegionHolder,
) {
    val root = rootNode.g
    // The shared scratch Region is overwritten at the start of each visit, so its bounds are read
    // before any recursive call.
    val currentRegion = region.value as Region
    val outerSemanticsNode = currentNode.c
    var id = currentNode.g
    val isInvisible = !(outerSemanticsNode.I() && outerSemanticsNode.H())
    var containsBehavior = false
    val coveredRegion = uncoveredRegion.value as Region
    if ((!coveredRegion.isEmpty || id == root) && (!isInvisible || currentNode.e)) {
      val semanticsModifierNode = currentNode.f()
      val clipBounds: BoundsRect
      // With no semantics modifier node, bounds come from E0.d's e1(). A detached modifier node
      // gives ZERO. Otherwise they come from its coordinator: through findRoot(...).B(coordinator,
      // true), or straight from e1() when the lookup of a.b in d_2 is non-null.
      if (semanticsModifierNode == null) {
        clipBounds = (outerSemanticsNode.E0.d as androidx.compose.ui.node.e).e1()
      } else {
        val modifierNode = (semanticsModifierNode as ModifierNode).node
        if (androidx.compose.ui.semantics.b.a(currentNode.d_2, androidx.compose.ui.semantics.a.b) != null) {
          containsBehavior = true
        }
        if (!modifierNode.node.isAttached) {
          clipBounds = BoundsRect.ZERO
        } else if (!containsBehavior) {
          val coordinator = NodeCoordinators.requireCoordinator(modifierNode, 8)
          clipBounds = LayoutCoordinatesUtils.findRoot(coordinator).B(coordinator, true)
        } else {
          clipBounds = NodeCoordinators.requireCoordinator(modifierNode, 8).e1()
        }
      }
      val kd = RectUtils.toIntBounds(clipBounds)
      currentRegion.set(kd.left, kd.top, kd.right, kd.bottom)
      // The root node is stored under -1
      if (id == root) {
        id = -1
      }
      // Region.op replaces currentRegion with the intersection and returns false when that is
      // empty.
      if (currentRegion.op(coveredRegion, Region.Op.INTERSECT)) {
        val bounds = currentRegion.bounds
        val finiteBounds = IntBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
        unaccountedSemanticsNodes.put(id, NodeBounds(currentNode, finiteBounds))
        val children = androidx.compose.ui.semantics.c.j(4, currentNode)
        for (i in children.size - 1 downTo 0) {
          if (!(selector.invoke(children[i]) as Boolean)) {
            collectUncoveredNodes(
              uncoveredRegion,
              rootNode,
              unaccountedSemanticsNodes,
              selector,
              children[i] as androidx.compose.ui.semantics.c,
              region,
            )
          }
        }
        if (currentNode.isUnmergedLeaf) {
          // After its children are visited, a node for which isUnmergedLeaf holds removes its clip
          // bounds from the region shared by the whole walk, hiding that area from every node
          // visited later.
          coveredRegion.op(kd.left, kd.top, kd.right, kd.bottom, Region.Op.DIFFERENCE)
          return
        }
      } else {
        // With no overlap, a node with flag e is still recorded, using its parent's g() bounds
        // when the parent exists and its c passes I(), else DEFAULT_BOUNDS.
        if (currentNode.e) {
          val parent = currentNode.l()
          val parentLayoutNode = parent?.c
          val parentBounds =
            if (parent != null && parentLayoutNode != null && parentLayoutNode.I()) parent.g() else DEFAULT_BOUNDS
          val finiteBounds = RectUtils.toIntBounds(parentBounds)
          unaccountedSemanticsNodes.put(id, NodeBounds(currentNode, finiteBounds))
          return
        }
        // The root is kept even without overlap; the failed intersection left currentRegion empty,
        // so it is stored with empty bounds.
        if (id == -1) {
          val bounds = currentRegion.bounds
          val currentBounds = IntBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
          unaccountedSemanticsNodes.put(id, NodeBounds(currentNode, currentBounds))
        }
      }
    }
}

/**
 * True when d() is non-null and R0() holds, or when d_2 has key d.p or d.o; false only when all
 * three fail.
 */
val androidx.compose.ui.semantics.c.isExcludedFromOcclusion: Boolean
  get() {
    val coordinator = d()
    val config = d_2
    if (coordinator == null || !coordinator.R0()) {
      if (!config.properties.containsKey(androidx.compose.ui.semantics.d.p)) {
        if (!config.properties.containsKey(androidx.compose.ui.semantics.d.o)) {
          return false
        }
      }
    }
    return true
  }

/**
 * False whenever isExcludedFromOcclusion is true, true when the configuration merges descendants,
 * and otherwise true only when some property key has its c flag set, found by scanning the
 * property map's slots.
 */
val androidx.compose.ui.semantics.c.isUnmergedLeaf: Boolean
  get() {
    if (!isExcludedFromOcclusion) {
      val config = d_2
      if (!config.mergesDescendants) {
        val properties = config.properties
        val keys = properties.keys
        val metadata = properties.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
          var i = 0
          while (true) {
            var slot = metadata[i]
            // Each metadata word holds eight one-byte slots; a clear high bit marks a used slot
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // Example: every word before lastIndex scans all 8 slots. At i == lastIndex, i -
              // lastIndex is 0, its inverse is -1, the shift yields 1, so 7 slots are scanned.
              val count = 8 - ((i - lastIndex).inv() ushr 31)
              for (j in 0 until count) {
                if ((slot and 0xffL) < 128L) {
                  // Slot j of word i maps to entry i * 8 + j of keys.
                  val index = (i shl 3) + j
                  if ((keys[index] as androidx.compose.ui.semantics.g).c) {
                    return true
                  }
                }
                slot = slot shr 8
              }
              // A short count means the last word was scanned with no flagged key, so the search
              // ends.
              if (count != 8) {
                return false
              }
            }
            if (i == lastIndex) {
              return false
            }
            i++
          }
        }
        return false
      }
      return true
    }
    return false
  }
