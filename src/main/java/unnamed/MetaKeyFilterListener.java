/*
 * KeyListener that forwards every call to a wrapped listener, except in onKeyDown. There, delete
 * (67) and forward-delete (112) presses are first offered to SizedCache.handleDeleteKey, with the
 * last flag true only for forward-delete. When the helper handles the key, the meta-key state is
 * adjusted and the wrapped listener never sees the press.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class MetaKeyFilterListener implements KeyListener {
    public final KeyListener delegate;
    public final MultiRoleStub handler;

    public MetaKeyFilterListener(KeyListener keyListener) {
        MultiRoleStub multiRoleStub = new MultiRoleStub();
        this.delegate = keyListener;
        this.handler = multiRoleStub;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // 67 is the delete key, 112 the forward-delete key.
        boolean handled = i != 67 ? i != 112 ? false : SizedCache.handleDeleteKey(editable, keyEvent, true) : SizedCache.handleDeleteKey(editable, keyEvent, false);
        if (handled) {
            // The delegate that would normally reset one-shot meta states, such as a single shift
            // tap, after a consumed key is skipped here. This call does that reset instead.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        if (handled) {
            return true;
        }
        // Any other key, or a delete the helper declines, reaches the delegate unchanged.
        return this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
