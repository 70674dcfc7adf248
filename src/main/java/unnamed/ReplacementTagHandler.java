package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.ContentHandler;
import org.xml.sax.XMLReader;

public final class ReplacementTagHandler implements Html.TagHandler {
    @Override
    public final void handleTag(boolean z, String str, Editable editable, XMLReader xMLReader) {
        // Acts only on the opening tag (z true) named "ContentHandlerReplacementTag". From then
        // on, parsing goes through a wrapper around the current content handler. A null reader or
        // editable is ignored.
        if (xMLReader != null && editable != null && z && Intrinsics.areEqual(str, "ContentHandlerReplacementTag")) {
            ContentHandler contentHandler = xMLReader.getContentHandler();
            xMLReader.setContentHandler(new ReplacementContentHandler(contentHandler, editable));
        }
    }
}
