/*
 * Adapts Retrofit's Callback into two paths. Any response that carries either a normal or an error
 * body goes to the subclass's onSuccessful. A response with no body, or a transport failure,
 * becomes an error code for the BaseFeedback given at construction. A subclass can pass the
 * response to a ParserStrategy through parser, so success is judged from the body's content and
 * not from the HTTP status.
 */
package as.arc.aicontrol.utils.connection;

import androidx.annotation.NonNull;

import as.arc.aicontrol.utils.ErrorHandleHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class VelvezaCallback<T> implements Callback<T> {

    private BaseFeedback mFeedback;

    public VelvezaCallback(BaseFeedback feedback) {
        mFeedback = feedback;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // An error body is also routed to onSuccessful, so a non-2xx reply whose JSON holds an
        // error code still reaches the parser. Only a reply with neither body counts as a failure
        // here.
        if (response.body() != null) {
            // 200 response body
            onSuccessful(call, response);

        } else if (response.errorBody() != null) {
            // null response body
            onSuccessful(call, response);
        } else {
            onFailed(call, null, response);
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // Retrofit also reports a cancelled call through this method, and onFailed then stays
        // silent.
        onFailed(call, t, null);
    }

    public abstract void onSuccessful(Call<T> call, Response<T> response);

    /**
     * The response argument is accepted but never read, so callers may pass null, as onFailure
     * does.
     */
    protected void onFailed(Call<T> call, Throwable t, Response<T> response) {
        // Cancelled calls report nothing. With no exception the code is 9999. A
        // thrown exception gives 8888 with its message.
        if (!call.isCanceled() && t == null) {
            mFeedback.onFailed(9999, ErrorHandleHelper.getErrorMessage(9999));
        } else if (!call.isCanceled() && t != null) {
            mFeedback.onFailed(8888, t.getMessage());
        }
    }

    /**
     * Passes the whole response to the strategy. From then on the strategy, not this callback,
     * reports success or failure to its own feedback.
     */
    protected void parser(Response<T> response, ParserStrategy<T> parserStrategy) {
        parserStrategy.parser(response);
    }

    public interface BaseFeedback {
        void onFailed(int errorCode, String errorMessage);
    }

    /**
     * Adds the typed success path. BaseFeedback alone is enough where only failures need
     * reporting.
     */
    public interface Feedback<T> extends BaseFeedback {
        void onSuccess(T result);
    }

    // ============================================================================================
    // ParserStrategy
    // ============================================================================================

    public interface ParserStrategy<T> {
        void parser(Response<T> response);
    }
}
