/*
 * Returns a LayoutCoordinatesWrapper as it is. Otherwise it casts to NodeCoordinator and uses the
 * lookaheadCoordinates of H0(), falling back to the input when either is null. rootCoordinates
 * requires nodeProvider to be set.
 */
package unnamed

class NodeCoordinatorResolver : CoordinatesResolver {
    @JvmField
    var nodeProvider: ValueProvider? = null

    override fun resolveCoordinates(coordinates: LayoutCoordinatesWrapper2): LayoutCoordinatesWrapper2 =
        coordinates as? LayoutCoordinatesWrapper
            ?: ((coordinates as androidx.compose.ui.node.NodeCoordinator).H0()
                ?.lookaheadCoordinates) ?: coordinates

    override fun rootCoordinates(placeable: LayoutPlaceable): LayoutCoordinatesWrapper2 =
        nodeProvider!!.get() as LayoutCoordinatesWrapper2
}
