/*
 * Wraps an upstream source. On each response it builds a fresh callback chosen by kind and hands
 * it the response, casting target to the type that branch expects.
 */
package unnamed;

public final class DispatchingOperator extends BaseRequest {
    public final Object target;
    public final int kind;

    /**
     * For other's cast to fit in accept, kind must be 0 to 7 and other must be the type that case
     * casts to. Any other kind falls to the default branch, which casts target to
     * BtrfsSupportViewModel.
     */
    public DispatchingOperator(ObservableSource upstream, ObservableSource other, int kind) {
        this.kind = kind;
        this.target = other;
        super(upstream);
    }

    /**
     * Fixes kind at 8 so accept takes the default branch, which builds its callback from the view
     * model's callback field.
     */
    public DispatchingOperator(BtrfsSupportViewModel viewModel, CallbackHolder holder) {
        this.kind = 8;
        this.target = viewModel;
        super(holder);
    }

    @Override
    public void accept(final ApiResponse response) {
        switch (this.kind) {
            case 0:
                new ApiCallback((Dispatcher2) this.target).handle(response);
                return;
            case 1:
                new ApiCallback((NotificationParams) this.target).handle(response);
                return;
            case 2:
                // Cases 2 and 7 also pass this operator and a fixed code, 9 or 10, to
                // ErrorResponseCallback.
                new ErrorResponseCallback(this, (CallbackDispatcher2) this.target, 9).handle(response);
                return;
            case 3:
                new ApiCallback((MultiRoleHandler) this.target).handle(response);
                return;
            case 4:
                new ApiCallback((CallbackDispatcher2) this.target).handle(response);
                return;
            case 5:
                new ApiCallback((CallbackDispatcher2) this.target).handle(response);
                return;
            case 6:
                new ApiCallback((ConsumerSource) this.target).handle(response);
                return;
            case 7:
                new ErrorResponseCallback(this, (ConsumerSource) this.target, 10).handle(response);
                return;
            default:
                new ApiCallback(((BtrfsSupportViewModel) this.target).callback, new ApiCallbackHandler(3, this)).handle(response);
        }
    }
}
