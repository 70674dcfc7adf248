/*
 * Passes an ApiResponse to a new ApiCallback whose source and dispatcher code depend on mode:
 * modes 0 and 1 read the host's main source, and any other mode reads its other source.
 */
package unnamed;

public final class ClickActionHandler extends BaseRequest {

    public ClickActionHandler(RequestOwner host, ObservableSource intentHandler, int mode) {
        super(intentHandler);
        this.mode = mode;
        this.host = host;
    }
    public final RequestOwner host;
    public final int mode;


    @Override
    public final void handle(ApiResponse s) {
        // Each response gets a fresh ApiCallback, so nothing carries over between calls; the
        // dispatcher receives this handler together with a fixed code of 3, 27 or 28.
        switch (this.mode) {
            case 0:
                new ApiCallback(this.host.mainSource, new CallbackDispatcher3(3, this)).handle(s);
                return;
            case 1:
                new ApiCallback(this.host.mainSource, new CallbackDispatcher3(27, this)).handle(s);
                return;
            default:
                new ApiCallback(this.host.otherSource, new CallbackDispatcher3(28, this)).handle(s);
                return;
        }
    }

}
