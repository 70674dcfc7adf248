/*
 * Forwards each API result to an ApiCallback built around the view model's callback and a
 * ResponseHandler that carries the refresh flag.
 */
package unnamed;

public final class ApiResponseHandler extends BaseRequest {
    public final BtrfsSupportViewModel viewModel;
    public final boolean refresh;

    /**
     * A new callback and handler are built for every result, so nothing is kept between calls.
     */
    @Override
    public final void onResult(final ApiResponse result) {
        (new ApiCallback(this.viewModel.callback, new ResponseHandler(this, this.refresh))).handle(result);
    }

    public ApiResponseHandler(final BtrfsSupportViewModel viewModel, final CallbackHolder callbackHolder, final boolean refresh) {
        super(callbackHolder);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
}
