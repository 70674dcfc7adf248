package unnamed

class DragTargetNode : DelegatingNode(), DragTargetProvider, DragTarget, ResultCallback7 {

    @JvmField
    var parentTarget: DragTarget? = null

    // The child target that currently receives the drag events.
    @JvmField
    var currentTarget: DragTargetNode? = null

    @JvmField
    var lastTime: Long = 0

    override fun onDuration(time: Long) {
        lastTime = time
    }

    override val key: Any
        get() = MultiCallback3.kindTwo

    override fun reset() {
        parentTarget = null
        currentTarget = null
    }

    /**
     * Events go to the current child when one exists, else to the parent. The result is false when
     * neither is set.
     */
    fun dispatchDragEvent(event: DragEvent2): Boolean {
        return if (currentTarget == null) {

            // No child target, so the parent target handles the event.
            (parentTarget as DragTargetNode?)?.dispatchDragEvent(event) ?: false
        } else {
            currentTarget?.dispatchDragEvent(event) ?: false
        }
    }

    /**
     * The parent takes precedence. The child is only reached when no parent is set.
     */
    fun exitTargets(event: DragEvent2) {
        if (parentTarget == null) {
            currentTarget?.exitTargets(event)
        } else {
            (parentTarget as DragTargetNode?)?.exitTargets(event)
        }
    }

    fun clearTargets(event: DragEvent2) {
        (parentTarget as DragTargetNode?)?.clearTargets(event)
        // The child chain is cleared before the reference is dropped, so no descendant keeps a
        // stale target.
        currentTarget?.clearTargets(event)
        currentTarget = null
    }

    fun updateTarget(event: DragEvent2) {
        val oldTarget = currentTarget
        val newTarget =
            if (oldTarget != null && LayoutUtils.isInLayoutBounds(oldTarget, DragEventUtils.getPosition(event))) {
                oldTarget
            } else if (!DragAndDropFlags.enabled) {
                null
            } else {
                // Look for the first descendant target under the event position.
                var match: DragTargetProvider? = null
                LoginEntityStore.traverse(this) { child ->
                    if (child is DragTargetNode && LayoutUtils.isInLayoutBounds(child, DragEventUtils.getPosition(event))) {
                        match = child
                        false
                    } else {
                        true
                    }
                }
                match as DragTargetNode?
            }

        if (newTarget != null && oldTarget == null) {

            // A new target and no previous one: hand the event to the new target
            // and let the parent target clear its targets.
            newTarget.exitTargets(event)
            newTarget.updateTarget(event)

            (parentTarget as DragTargetNode?)?.clearTargets(event)
        } else if (newTarget == null && oldTarget != null) {

            // No new target: hand the event back to the parent target and
            // clear the previous one.
            (parentTarget as DragTargetNode?)?.exitTargets(event)
            (parentTarget as DragTargetNode?)?.updateTarget(event)

            oldTarget.clearTargets(event)
        } else if (newTarget != oldTarget) {

            // new target is different from the previous.
            newTarget?.exitTargets(event)
            newTarget?.updateTarget(event)
            oldTarget?.clearTargets(event)
        } else {
            // newTarget == oldTarget. If it is not null, pass the updateTarget to it.
            // Otherwise, pass it to the parent target.
            if (newTarget != null) {
                newTarget.updateTarget(event)
            } else {
                (parentTarget as DragTargetNode?)?.updateTarget(event)
            }
        }

        // Update.
        currentTarget = newTarget
    }

    /**
     * A child receives the end event only when parentTarget is null. A non-null parent always
     * absorbs it.
     */
    fun dispatchDragEnded(event: DragEvent2) {
        (parentTarget as DragTargetNode?)?.dispatchDragEnded(event) ?: currentTarget?.dispatchDragEnded(event)
    }

}
