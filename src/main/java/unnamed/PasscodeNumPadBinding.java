/*
 * Finds the ten digit keys and the delete key under the given root once, when the object is built.
 * Java's findViewById returns null for an id that is not there, so a missing key leaves its field
 * null and nothing throws.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the passcode number pad (layout layout_passcode_num_pad) of LockedVerifyActivity and
 * LockedEditActivity; each digit key's tag holds its digit.
 */
public final class PasscodeNumPadBinding {
    public final View root;
    public final View key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
    public final View deleteKey;

    public PasscodeNumPadBinding(View root) {
        this.root = root;
        key0 = root.findViewById(R.id.num_pad_0);
        key1 = root.findViewById(R.id.num_pad_1);
        key2 = root.findViewById(R.id.num_pad_2);
        key3 = root.findViewById(R.id.num_pad_3);
        key4 = root.findViewById(R.id.num_pad_4);
        key5 = root.findViewById(R.id.num_pad_5);
        key6 = root.findViewById(R.id.num_pad_6);
        key7 = root.findViewById(R.id.num_pad_7);
        key8 = root.findViewById(R.id.num_pad_8);
        key9 = root.findViewById(R.id.num_pad_9);
        deleteKey = root.findViewById(R.id.num_pad_back);
    }

    public static PasscodeNumPadBinding bind(View view) {
        // Gives the same result as the constructor, in the static bind(View) form the header
        // binding also has.
        return new PasscodeNumPadBinding(view);
    }
}
