/*
 * Turns a Retrofit reply with a raw ResponseBody into exactly one feedback call. It reads
 * whichever body is present as a JSON object and passes it to the subclass's onSuccessHandle when
 * the success flag is true. Otherwise it reports the reply's own error code and message. Read
 * errors, missing bodies and JSON errors are reported as 9002, 9000 and 9001.
 */
package as.arc.aicontrol.utils.connection.strategy;

import as.arc.aicontrol.utils.ErrorHandleHelper;
import as.arc.aicontrol.utils.connection.VelvezaCallback;
import as.arc.aicontrol.utils.connection.JsonDefine;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class BaseParserStrategy implements VelvezaCallback.ParserStrategy<ResponseBody> {

    protected VelvezaCallback.BaseFeedback mFeedback;

    public BaseParserStrategy(VelvezaCallback.BaseFeedback feedback) {
        mFeedback = feedback;
    }

    @Override
    public void parser(Response<ResponseBody> response) {
        try {
            // Throwing here sends a reply with no body at all to the NullPointerException handler,
            // which reports 9000.
            if (response.body() == null && response.errorBody() == null) {
                throw new NullPointerException();
            }
            JSONObject jsonObjectBody;

            if (response.body() != null) {
                // string() consumes the body, so each body can be read only once.
                jsonObjectBody = new JSONObject(response.body().string());
            } else {
                jsonObjectBody = new JSONObject(response.errorBody().string());
            }

            if (jsonObjectBody.optBoolean(JsonDefine.SUCCESS, false)) {
                onSuccessHandle(jsonObjectBody);
            } else {
                // A missing error_code falls back to 9999, and a missing error_msg falls back to
                // the helper's text for that code. For example, a failed reply with neither field
                // gives onFailed(9999, message for 9999).
                int errorCode = jsonObjectBody.optInt(JsonDefine.ERROR_CODE, 9999);
                String errorMsg = jsonObjectBody.optString(JsonDefine.ERROR_MSG, ErrorHandleHelper.getErrorMessage(errorCode));
                mFeedback.onFailed(errorCode, errorMsg);
            }
        } catch (IOException e) {
            mFeedback.onFailed(9002, e.getMessage());
        } catch (NullPointerException e) {
            // Also catches a NullPointerException thrown inside a subclass's onSuccessHandle.
            mFeedback.onFailed(9000, e.getMessage());
        } catch (JSONException e) {
            // A JSONException from onSuccessHandle, such as one for a missing key, is also
            // reported here as 9001.
            mFeedback.onFailed(9001, e.getMessage());
        }
    }

    protected abstract void onSuccessHandle(JSONObject jsonObjectBody) throws JSONException;
}
