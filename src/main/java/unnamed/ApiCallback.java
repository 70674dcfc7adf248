/*
 * Routes a JSON call's outcome to one of two callback styles, chosen by kind, which each
 * constructor sets once. With kind 1 the stored Dispatchable gets the success response, and
 * failures go either to it or to the inherited listener. With kind 0 an ObservableSource gets an
 * error code and message, or a bare completion. handleResult turns an error object into those
 * error calls, and handleResponse handles success; both switch on kind.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCallback extends BaseRequest {
   public final int kind;
   public final Object delegate;

   public ApiCallback(Consumer onSuccess, Dispatchable onFail) {
      this.kind = 1;
      super(onSuccess);
      this.delegate = onFail;
   }

   @Override
   public void handleResult(JSONObject result) {
      switch (this.kind) {
         case 1:
            Dispatchable onFail = (Dispatchable) this.delegate;
            // A JsonCallback gets the raw error object. Any other Dispatchable is bypassed, and
            // the decoded code and message go to the inherited listener instead.
            if (onFail instanceof JsonCallback) {
               ((JsonCallback)onFail).onFailure(result);
            } else {
               // A missing error_code falls back to 9999, and a missing error_msg falls back to
               // the text SqliteUtils gives for that code, so an empty object reports code 9999
               // with that text.
               int errorCode = result.optInt("error_code", 9999);
               String errorMessage = result.optString("error_msg", SqliteUtils.errorMessageOf(errorCode));
               listener.onError(errorCode, errorMessage);
            }

            return;
         default:
            int errorCode = result.optInt("error_code", 9999);
            String msg = result.optString("error_msg", SqliteUtils.errorMessageOf(errorCode));
            ((ObservableSource)this.delegate).onError(errorCode, msg);
            return;
      }
   }

   @Override
   public void handleResponse(JSONObject response) throws JSONException {
      switch (this.kind) {
         case 1:
            ((Dispatchable)this.delegate).onSuccess(response);
            return;
         // The response body is not forwarded here; the source only receives onComplete with null.
         default:
            ((ObservableSource)this.delegate).onComplete(null);
      }
   }


   /**
    * The same callback is passed to the base class and kept as the delegate, so with kind 0 one
    * object gets every report.
    */
   public ApiCallback(ObservableSource callback) {
      this.kind = 0;
      super(callback);
      this.delegate = callback;
   }
}
