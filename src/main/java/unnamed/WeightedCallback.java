package unnamed;

public final class WeightedCallback extends BaseRequest {
    public final AppListViewModel2 owner;
    public final int weight;

    public WeightedCallback(AppListViewModel2 appListViewModel, DelegatingHandler onFailureCallback, int i) {
        super(onFailureCallback);
        this.owner = appListViewModel;
        this.weight = i;
    }

    /**
     * The owner's loadedCount drops by this request's weight.
     */
    @Override
    public final void onFailure(CancelableCall call, Throwable t, ApiResponse body) {
        super.onFailure(call, t, body);
        this.owner.loadedCount -= this.weight;
    }

    /**
     * Passes the body on to loadCallback; loadedCount is not changed here.
     */
    @Override
    public final void onResponse(ApiResponse body) {
        AppListViewModel2 viewModel = this.owner;
        new ApiCallback(viewModel.loadCallback, new MultiCallback(8, this)).execute(body);
    }
}
