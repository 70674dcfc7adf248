/*
 * Draw callback that reads the alpha state on each call, clamps it to the range 0 to 1, and draws
 * through DrawingScope.drawWithDefaults using the stored start time.
 */
package unnamed;

public final class FloatStateUpdater implements SingleArgFunction {
    public final long startTime;
    public final ValueHolder3 alphaState;

    public FloatStateUpdater(long startTime, ValueHolder3 alphaState) {
        this.startTime = startTime;
        this.alphaState = alphaState;
    }

    @Override // unnamed.SingleArgFunction
    public final Object apply3(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        float floatValue = ((Number) this.alphaState.getValue()).floatValue();
        // For example, 1.3 becomes 1.0 and -0.2 becomes 0.0 before the value reaches drawing.
        float clamped = MathUtils.clamp(floatValue, 0.0f, 1.0f);
        DrawingScope.drawWithDefaults(scope, this.startTime, 0L, clamped, 118);
        return Unit.INSTANCE;
    }
}
