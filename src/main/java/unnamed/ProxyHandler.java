/*
 * Request handler that sends each response through a new ApiCallback to one of the owner's two
 * targets, chosen by mode. Mode 0 uses primaryTarget with MultiCallback kind 18, and every other
 * mode uses secondaryTarget with kind 19, each wrapping this handler.
 */
package unnamed;

public final class ProxyHandler extends BaseRequest {
    public final int mode;
    public final ProxyOwner owner;

    public ProxyHandler(ProxyOwner owner, RequestConsumer consumer, int mode) {
        super(consumer);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void handle(ApiResponse apiResponse) {
        switch (this.mode) {
            case 0:
                new ApiCallback(this.owner.primaryTarget, new MultiCallback(18, this)).dispatch(apiResponse);
                return;
            default:
                new ApiCallback(this.owner.secondaryTarget, new MultiCallback(19, this)).dispatch(apiResponse);
                return;
        }
    }
}
