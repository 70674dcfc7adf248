/*
 * Bridges Retrofit's Callback to a BaseFeedback. A reply with a normal or an error body goes to
 * the subclass's onSuccessful. A reply with no body, or a failed transport, becomes a
 * BaseErrorCode failure: 9999 with the table's text, or 8888 with the exception's message. Once a
 * call is cancelled, nothing is reported. The nested ParserStrategy lets onSuccessful hand the
 * response to a parser through parser.
 */
package com.velveza.connection;

import androidx.annotation.NonNull;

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
        // The error body is also sent to onSuccessful, so a parser can read an error code from a
        // non-2xx reply. Only a reply with neither body goes to onFailed.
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
        // Retrofit calls this for transport errors and for cancelled calls; onFailed drops the
        // cancelled case.
        onFailed(call, t, null);
    }

    /**
     * Receives every reply that has a body, whatever its HTTP status, and is expected to decide
     * the outcome.
     */
    public abstract void onSuccessful(Call<T> call, Response<T> response);

    protected void onFailed(Call<T> call, Throwable t, Response<T> response) {
        // Nothing is reported once the call is cancelled. With no exception the code is
        // ERROR_CODE_9999. A thrown exception is reported as ERROR_CODE_8888 with its own message.
        if (!call.isCanceled() && t == null) {
            mFeedback.onFailed(BaseErrorCode.ERROR_CODE_9999, BaseErrorCode.getErrorMessage(BaseErrorCode.ERROR_CODE_9999));
        } else if (!call.isCanceled() && t != null) {
            mFeedback.onFailed(BaseErrorCode.ERROR_CODE_8888, t.getMessage());
        }
    }

    /**
     * Hands the response to the strategy, which then reports the outcome to its own feedback.
     */
    protected void parser(Response<T> response, ParserStrategy<T> parserStrategy) {
        parserStrategy.parser(response);
    }

    public interface BaseFeedback {
        void onFailed(int errorCode, String errorMessage);
    }

    /**
     * Used where a typed result is delivered on success. BaseFeedback alone carries only failures.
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
