package unnamed;

/**
 * A screen result: the state of a load (success, loading or error)
 * with its data, or the error's code and message. Posted into a LiveData for the screen.
 */
public class ResultFactory {
    public static final int SUCCESS = 0, LOADING = 1, ERROR = 2;

    public final int state;
    public final Object data;
    public final int code;
    public final String message;

    public ResultFactory(int state, Object data, int code, String message) {
        this.state = state;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static ResultFactory success(Object data) {
        return new ResultFactory(SUCCESS, data, 0, null);
    }

    public static ResultFactory loading(Object data) {
        return new ResultFactory(LOADING, data, 0, null);
    }

    /** The data already held, posted while a load is on its way: a loading result. */
    public static ResultFactory wrap(Object data) {
        return loading(data);
    }

    public static ResultFactory error(int code, String message) {
        return new ResultFactory(ERROR, null, code, message);
    }

    public boolean isSuccess() {
        return state == SUCCESS;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    public boolean isError() {
        return state == ERROR;
    }
}
