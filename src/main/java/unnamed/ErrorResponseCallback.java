package unnamed;

import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles API responses for many request types, selected by kind. handleResult reads error_code,
 * defaulting to 9999, and error_msg, defaulting to a message looked up from that code. It may
 * rewrite certain codes to longer ones, then passes code and message to onError on a callback
 * reached through owner. handleResponse starts a follow-up call for kinds 3, 5 and 6. Kinds 5, 6
 * and any kind without a case keep the ApiCallback behaviour, and owner must be the request type
 * that each kind casts it to.
 */
public final class ErrorResponseCallback extends ApiCallback {
    public final int kind;
    public final BaseRequest owner;

    public ErrorResponseCallback(BaseRequest baseRequest, ResponseCallback callback, int kind) {
        super(callback);
        this.kind = kind;
        this.owner = baseRequest;
    }

    @Override
    public void handleResult(JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                int optInt = jSONObject.optInt("error_code", 9999);
                // The fallback message is looked up from the code before any rewrite, so a
                // rewritten code keeps the message of the server's code.
                String optString = jSONObject.optString("error_msg", SqliteUtils.errorMessageOf(optInt));
                // For example, error_code 5008 reaches the callback as 50084, while codes not
                // listed pass through unchanged.
                if (optInt == 5008) {
                    optInt = 50084;
                } else if (optInt == 5012) {
                    optInt = 50121;
                } else if (optInt == 5401) {
                    optInt = 54010;
                } else if (optInt == 5601) {
                    optInt = 56011;
                }
                ((TaggedHolder) ((LogPageCallback) this.owner).callback).onError(optInt, optString);
                return;
            case 1:
                int optInt2 = jSONObject.optInt("error_code", 9999);
                String optString2 = jSONObject.optString("error_msg", SqliteUtils.errorMessageOf(optInt2));
                // Kind 1 rewrites 5012 and 5401 as kind 0 does, but passes 5008 and 5601 through
                // unchanged.
                if (optInt2 == 5012) {
                    optInt2 = 50121;
                } else if (optInt2 == 5401) {
                    optInt2 = 54010;
                }
                ((ValueHolder4) ((LogPageCallback) this.owner).callback).onError(optInt2, optString2);
                return;
            case 2:
                int optInt3 = jSONObject.optInt("error_code", 9999);
                String optString3 = jSONObject.optString("error_msg", SqliteUtils.errorMessageOf(optInt3));
                if (optInt3 == 5039) {
                    optInt3 = 50391;
                }
                ((CallbackHolder) ((LogPageCallback) this.owner).callback).onError(optInt3, optString3);
                return;
            case 3:
                // Kind 3's owner is a ResultListener2, the same type handleResponse uses for this
                // kind.
                int optInt4 = jSONObject.optInt("error_code", 9999);
                String optString4 = jSONObject.optString("error_msg", SqliteUtils.errorMessageOf(optInt4));
                if (optInt4 == 5401) {
                    optInt4 = 54010;
                }
                ((DispatchHolder) ((ResultListener2) this.owner).callback).onError(optInt4, optString4);
                return;
            case 4:
                int optInt5 = jSONObject.optInt("error_code", 9999);
                String optString5 = jSONObject.optString("error_msg", SqliteUtils.errorMessageOf(optInt5));
                if (optInt5 == 5302) {
                    optInt5 = 53021;
                } else if (optInt5 == 5401) {
                    optInt5 = 54010;
                }
                ((DispatchHolder) ((LogPageCallback) this.owner).callback).onError(optInt5, optString5);
                return;
            case 5:
            case 6:
            default:
                super.handleResult(jSONObject);
                return;
            case 7:
                int optInt6 = jSONObject.optInt("error_code", 9999);
                // Kinds 7 to 10 take their default messages from LoginErrors instead of
                // SqliteUtils.
                String optString6 = jSONObject.optString("error_msg", LoginErrors.getErrorMessage(optInt6));
                if (optInt6 == 6010) {
                    optInt6 = 60101;
                }
                ((LanguageView) this.owner).callback.onError(optInt6, optString6);
                return;
            case 8:
                int optInt7 = jSONObject.optInt("error_code", 9999);
                String optString7 = jSONObject.optString("error_msg", LoginErrors.getErrorMessage(optInt7));
                // When items is present, the message becomes a numbered list with one line per
                // item. If webcenter-app is true, "Web Center" is first appended to that array
                // inside the response. For example, items A and B with webcenter-app true give "1.
                // A", "2. B" and "3. Web Center", each ending in a newline.
                JSONArray optJSONArray = jSONObject.optJSONArray("items");
                if (optJSONArray != null) {
                    if (jSONObject.optBoolean("webcenter-app")) {
                        optJSONArray.put("Web Center");
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        sb.append(i + 1);
                        sb.append(". ");
                        sb.append(optJSONArray.optString(i));
                        sb.append("\n");
                    }
                    optString7 = sb.toString();
                }
                // Code 6004 replaces even the list message with name and depends joined by a
                // comma, because this check runs after the list is built.
                if (optInt7 == 6004) {
                    optString7 = ViewInflater.concat(jSONObject.optString("name"), ",", jSONObject.optString("depends"));
                }
                // Codes are rewritten only after the message is settled, so the 6004 check above
                // still sees the server's code.
                if (optInt7 == 5005) {
                    optInt7 = 50059;
                } else if (optInt7 == 5019) {
                    optInt7 = 50191;
                } else if (optInt7 == 6010) {
                    optInt7 = 60102;
                }
                ((LanguageView) this.owner).callback.onError(optInt7, optString7);
                return;
            case 9:
                int optInt8 = jSONObject.optInt("error_code", 9999);
                String optString8 = jSONObject.optString("error_msg", LoginErrors.getErrorMessage(optInt8));
                // Kind 9 reports to the KindedCallback held by a DispatchingOperator owner.
                if (optInt8 == 5006) {
                    optInt8 = 50062;
                } else if (optInt8 == 5303) {
                    optInt8 = 53031;
                } else if (optInt8 == 5401) {
                    optInt8 = 54010;
                }
                ((KindedCallback) ((DispatchingOperator) this.owner).target).onError(optInt8, optString8);
                return;
            case 10:
                int optInt9 = jSONObject.optInt("error_code", 9999);
                String optString9 = jSONObject.optString("error_msg", LoginErrors.getErrorMessage(optInt9));
                // Kind 10 maps 5401 to 54012, unlike the 54010 used by the other kinds.
                if (optInt9 == 5401) {
                    optInt9 = 54012;
                }
                ((ConsumerSource) ((DispatchingOperator) this.owner).target).onError(optInt9, optString9);
                return;
        }
    }

    @Override
    public void handleResponse(JSONObject jSONObject) throws JSONException {
        // Kinds 3 and 6 start a follow-up call with the payload, data and callback saved in the
        // ResultListener2. Kind 5 calls fetch on the GroupFetchRequest's owner with its key, items
        // and callback. None of these three reads the response object, and all other kinds use
        // ApiCallback's handling.
        int i = this.kind;
        if (i == 3) {
            ResultListener2 resultListener2 = (ResultListener2) this.owner;
            OffPeakScheduler.setOffPeakSchedule((ScheduleSetting) resultListener2.payload, (DispatchHolder) resultListener2.callback);
        } else if (i == 5) {
            GroupFetchRequest groupFetchRequest = (GroupFetchRequest) this.owner;
            groupFetchRequest.owner.fetch(groupFetchRequest.key, groupFetchRequest.items, groupFetchRequest.callback);
        } else if (i != 6) {
            super.handleResponse(jSONObject);
        } else {
            ResultListener2 resultListener22 = (ResultListener2) this.owner;
            AdmHelper.setUsersByAd((String) resultListener22.payload, (ArrayList) resultListener22.data, (TaggedWrapper) resultListener22.callback);
        }
    }
}
