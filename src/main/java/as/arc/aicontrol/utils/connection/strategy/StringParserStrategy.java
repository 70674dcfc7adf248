/*
 * Delivers one field of a successful reply as a string; the field is named by the key given at
 * construction.
 */
package as.arc.aicontrol.utils.connection.strategy;

import as.arc.aicontrol.utils.connection.VelvezaCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class StringParserStrategy extends BaseParserStrategy {

    private VelvezaCallback.Feedback<String> mFeedback;
    private String mKey;

    public StringParserStrategy(String key, VelvezaCallback.Feedback<String> feedback) {
        super(feedback);
        mKey = key;
        mFeedback = feedback;
    }

    @Override
    protected void onSuccessHandle(JSONObject jsonObjectBody) throws JSONException {
        // get throws JSONException when the key is absent, and the base class reports that as
        // 9001. String.valueOf turns numbers and booleans into text, so 5 becomes "5".
        mFeedback.onSuccess(String.valueOf(jsonObjectBody.get(mKey)));
    }
}
