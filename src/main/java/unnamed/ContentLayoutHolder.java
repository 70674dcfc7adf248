package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Holds the root layout and three bound sub-views; all four fields are set once in the
 * constructor. View binding of LockedVerifyActivity's layout activity_locked_verify.
 */
public final class ContentLayoutHolder {

    public final View layout;
    public final PasscodeHeaderBinding header;
    public final PasscodeNumPadBinding footer;
    public final PasscodePinsBinding content;

    public ContentLayoutHolder(View layout, PasscodeHeaderBinding header, PasscodeNumPadBinding footer, PasscodePinsBinding content) {
        this.layout = layout;
        this.header = header;
        this.footer = footer;
        this.content = content;
    }

    public View getRoot() {
        return layout;
    }

    public static ContentLayoutHolder inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_locked_verify, null, false);
        return new ContentLayoutHolder(view, PasscodeHeaderBinding.bind(view.findViewById(R.id.layout_header)),
                PasscodeNumPadBinding.bind(view.findViewById(R.id.layout_num_pad)), PasscodePinsBinding.bind(view.findViewById(R.id.layout_ping)));
    }
}
