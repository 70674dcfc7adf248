/*
 * Response handler whose kind picks what is applied to each response: the view model's primary
 * callback, its secondary callback chained with a MultiCallback, or its text as a field named
 * "text".
 */
package unnamed;

public final class ResponseHandler3 extends BaseRequest {
    public final int kind;
    public final DirectoryCheckViewModel source;

    public ResponseHandler3(DirectoryCheckViewModel source, Consumer listener, int kind) {
        super(listener);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void handle(ApiResponse response) {
        switch (kind) {
            case 0:
                new ApiCallback(source.primary).applyTo(response);
                break;
            case 1:
                // Only this path adds a MultiCallback, built with 20 and this handler.
                new ApiCallback(source.secondary, new MultiCallback(20, this)).applyTo(response);
                break;
            default:
                new NamedField("text", source.text).applyTo(response);
        }
    }
}
