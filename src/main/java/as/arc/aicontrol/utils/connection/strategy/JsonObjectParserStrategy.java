/*
 * Lets callers supply success handling as a ParseResponse callback instead of writing a subclass.
 * After BaseParserStrategy confirms success, the whole JSON object is passed on. A JSONException
 * thrown by the callback is reported by the base class as 9001.
 */
package as.arc.aicontrol.utils.connection.strategy;

import as.arc.aicontrol.utils.connection.VelvezaCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectParserStrategy extends BaseParserStrategy {

    private ParseResponse mParseResponse;

    public JsonObjectParserStrategy(VelvezaCallback.BaseFeedback feedback, ParseResponse parseResponse) {
        super(feedback);
        mParseResponse = parseResponse;
    }

    @Override
    protected void onSuccessHandle(JSONObject jsonObjectBody) throws JSONException {
        mParseResponse.onSuccessHandle(jsonObjectBody);
    }

    /**
     * Runs only for replies whose success flag is true, so an implementation reads just the data
     * fields.
     */
    public interface ParseResponse {
        void onSuccessHandle(JSONObject jsonObjectBody) throws JSONException;
    }
}
