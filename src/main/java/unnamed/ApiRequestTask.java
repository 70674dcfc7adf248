/*
 * Request whose delivery wraps the stored callback wrapper in a new ApiCallback and passes it the
 * response; every variant value ends on that same path.
 */
package unnamed;

public final class ApiRequestTask extends BaseRequest {
    public final int variant;
    public final TaggedWrapper callback;

    public ApiRequestTask(TaggedWrapper taggedWrapper, TaggedWrapper taggedWrapper2, int variant) {
        this.variant = variant;
        // The second wrapper is the delivery target, while the first goes to the base request.
        this.callback = taggedWrapper2;
        super(taggedWrapper);
    }

    @Override
    public final void deliver(ApiResponse apiResponse) {
        switch (this.variant) {
            default: {
                new ApiCallback(this.callback).handle(apiResponse);
                return;
            }
            case 0: 
        }
        new ApiCallback(this.callback).handle(apiResponse);
    }
}
