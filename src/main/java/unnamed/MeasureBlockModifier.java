/*
 * Layout modifier node that hands each measurement to a replaceable measureBlock, wrapping the
 * packed long constraints in a Constraints object first. measureBlock must be set before D runs.
 */
package unnamed;

public final class MeasureBlockModifier extends ModifierNode implements androidx.compose.ui.node.f {
	public ThreeArgFunction measureBlock;

	@Override
	public final MeasureResult D(MeasureScope measureScope, Measurable measurable, long constraints) {
		return (MeasureResult)measureBlock.invoke(measureScope, measurable, new Constraints(constraints));
	}

	@Override
	public final String toString() {
		return new StringBuilder().append("LayoutModifierImpl(measureBlock=").append(measureBlock).append(")").toString();
	}
}
