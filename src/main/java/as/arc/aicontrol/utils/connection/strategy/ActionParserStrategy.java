/*
 * Handles replies to commands that return no data. Once BaseParserStrategy finds success true, it
 * calls onSuccess with null; any failure takes the base class's error path.
 */
package as.arc.aicontrol.utils.connection.strategy;

import as.arc.aicontrol.utils.connection.VelvezaCallback;

import org.json.JSONObject;

public class ActionParserStrategy extends BaseParserStrategy {

    private VelvezaCallback.Feedback<Void> mFeedback;

    public ActionParserStrategy(VelvezaCallback.Feedback<Void> feedback) {
        super(feedback);
        mFeedback = feedback;
    }

    @Override
    protected void onSuccessHandle(JSONObject jsonObjectBody) {
        mFeedback.onSuccess(null);
    }
}
