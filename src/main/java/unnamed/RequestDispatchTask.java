/*
 * Request that, on subscription, picks a source and a handler by its kind, wraps them in a new
 * ApiCallback and subscribes the incoming observer to it. The three constructors put owner and
 * payload in different slots. The first stores host as owner and obj as payload. The second stores
 * stream as payload and obj as owner, and the third stores obj as payload and the last stream as
 * owner. So a task works only if it is built with the owner and payload types its kind casts to,
 * and a mismatch raises ClassCastException when subscribed.
 */
package unnamed;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;

public final class RequestDispatchTask extends BaseRequest {
    public final Object payload;
    public final int kind;
    public final Object owner;

    /**
     * The host becomes owner and the source goes to the superclass as the upstream.
     */
    public RequestDispatchTask(RequestHost host, StreamSource source, Object obj, int i) {
        super(source);
        this.kind = i;
        this.owner = host;
        this.payload = obj;
    }

    /**
     * The first stream is the upstream, the second becomes payload and obj becomes owner.
     */
    public RequestDispatchTask(DataStream upstream, DataStream stream, Object obj, int i) {
        super(upstream);
        this.kind = i;
        this.payload = stream;
        this.owner = obj;
    }

    /**
     * The trailing stream is stored as owner and obj as payload.
     */
    public RequestDispatchTask(ApiRequestContext context, DataStream upstream, Object obj, DataStream stream, int i) {
        super(upstream);
        this.kind = i;
        this.payload = obj;
        this.owner = stream;
    }

    @Override
    public final void subscribeActual(ApiResponse observer) {
        // Each kind builds fresh objects on every subscription, so subscribing twice runs the
        // chosen source twice.
        switch (this.kind) {
            case 0: {
                // Case 0 requires a BaseAppListViewModel owner and an AppData payload.
                CallbackDispatcher2 refreshCallback = ((BaseAppListViewModel) this.owner).refreshCallback;
                AppData appData = (AppData) this.payload;
                TaskDispatcher2 dispatcher = new TaskDispatcher2(0, this, appData);
                new ApiCallback(refreshCallback, dispatcher).subscribe(observer);
                return;
            }
            case 1: {
                // Kinds 1, 2 and 3 all use a ResultHandler on this task but pass it 1, 4 and 2
                // respectively.
                RequestStream stream = (RequestStream) this.payload;
                ResultHandler handler = new ResultHandler(this, 1);
                new ApiCallback(stream, handler).subscribe(observer);
                return;
            }
            case 2: {
                ApiSource source = ((ApiSourceOwner) this.owner).source;
                ResultHandler handler = new ResultHandler(this, 4);
                new ApiCallback(source, handler).subscribe(observer);
                return;
            }
            case 3: {
                DataStream stream = (DataStream) this.payload;
                ResultHandler handler = new ResultHandler(this, 2);
                new ApiCallback(stream, handler).subscribe(observer);
                return;
            }
            case 4: {
                // Kinds 4 and 5 give ApiCallback only a handler and no separate source, and
                // neither payload nor owner is read.
                TaskHandler handler = new TaskHandler(15, this);
                new ApiCallback(handler).subscribe(observer);
                return;
            }
            case 5: {
                EmitterHandler handler = new EmitterHandler(7, this);
                new ApiCallback(handler).subscribe(observer);
                return;
            }
            case 6: {
                ApiService service = (ApiService) this.payload;
                String value = (String) this.owner;
                // Unlike the other kinds, this handler is bound to the service and the string, not
                // to this task.
                BoundResultHandler handler = new BoundResultHandler(3, service, value);
                new ApiCallback(service, handler).subscribe(observer);
                return;
            }
            case 7: {
                // Kind 7 and the default both need a VolumeViewModel owner but read different
                // members and expect different payload types.
                TaskHandler volumeHandler = ((VolumeViewModel) this.owner).volumeHandler;
                VolumeData volumeData = (VolumeData) this.payload;
                BoundResultHandler handler = new BoundResultHandler(4, this, volumeData);
                new ApiCallback(volumeHandler, handler).subscribe(observer);
                return;
            }
            default: {
                // Any kind above 7, or a negative one, lands here.
                NameSource nameSource = ((VolumeViewModel) this.owner).nameSource;
                String name = (String) this.payload;
                BoundResultHandler handler = new BoundResultHandler(5, this, name);
                new ApiCallback(nameSource, handler).subscribe(observer);
                return;
            }
        }
    }
}
