/*
 * Callback that casts its four arguments to FlowRowScope, Funding, Composer and an Integer, passes
 * scope and funding to Intrinsics.e, and returns Unit.a.
 */
package unnamed;

public final class PaymentCallback implements ComposeFunction4 {
    @Override
    public final Object apply4(Object scope, Object fundingValue, Object composerValue, Object changed) {
        FlowRowScope flowRowScope = (FlowRowScope) scope;
        Funding funding = (Funding) fundingValue;
        Composer composer = (Composer) composerValue;
        ((Number) changed).intValue();
        Intrinsics.e(flowRowScope, "<this>");
        Intrinsics.e(funding, "funding");
        return Unit.a;
    }
}
