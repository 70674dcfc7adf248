/*
 * Builds the passcode edit screen's binding from an inflated root: it finds the toolbar and three
 * included sub-layouts (header, number pad, pin dots) by id, and wraps each include in its own
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout activity_locked_edit (LockedEditActivity), the screen that
 * enables, changes or turns off the passcode.
 */
public final class LockedEditBinding {
    public final View root;
    public final PasscodeHeaderBinding header;
    public final PasscodeNumPadBinding keypad;
    public final PasscodePinsBinding passcodeDots;
    public final MaterialToolbar toolbar;

    public LockedEditBinding(View root) {
        this.root = root;
        // Each include is found by its container id and bound on its own, so the layout has to
        // contain all three ids.
        header = PasscodeHeaderBinding.bind(root.findViewById(R.id.layout_header));
        keypad = PasscodeNumPadBinding.bind(root.findViewById(R.id.layout_num_pad));
        passcodeDots = PasscodePinsBinding.bind(root.findViewById(R.id.layout_ping));
        toolbar = root.findViewById(R.id.toolbar);
    }

    public View getRoot() {
        return root;
    }

    public static LockedEditBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places the returned root.
        return new LockedEditBinding(inflater.inflate(R.layout.activity_locked_edit, null, false));
    }
}
