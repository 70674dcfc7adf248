/*
 * Creates autofill ids for virtual children of one view within a content-capture session. It reads
 * the host view's autofill id again on every call.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillIdFactory {
   public final ContentCaptureSession session;
   public final View view;

   public AutofillIdFactory(ContentCaptureSession session, View view) {
      this.session = session;
      this.view = view;
   }

   /**
    * virtualId is passed unchanged as the child's id under the host view's id.
    */
   public final AutofillId createAutofillId(long virtualId) {
      AutofillId hostId = this.view.getAutofillId();
      return this.session.newAutofillId(hostId, virtualId);
   }
}
