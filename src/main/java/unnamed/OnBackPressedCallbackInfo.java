/*
 * Pairs a back-press callback with an optional owner as a value object whose equality, hash and
 * text all use both fields.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a back-press callback and its optional owner.
 */
public final class OnBackPressedCallbackInfo {
    public final OnBackPressedCallback callback;
    public final ConfigSource owner;

    public OnBackPressedCallbackInfo(final ConfigSource owner, final OnBackPressedCallback callback) {
        // The callback must not be null, while the owner may be.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference is equal at once; otherwise both fields must match by null-safe
        // `areEqual`.
        if (this != o) {
            if (!(o instanceof OnBackPressedCallbackInfo)) {
                return false;
            }
            final OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo)o;
            if (!Intrinsics.areEqual(this.callback, onBackPressedCallbackInfo.callback)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.owner, onBackPressedCallbackInfo.owner)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the callback's hash plus the owner's hash, or 0 for a null owner,
        // so equal pairs always hash alike; for example, callback hash 2 with no owner gives 62.
        final int n = this.callback.hashCode() * 31;
        final ConfigSource owner = this.owner;
        int hashCode;
        if (owner == null) {
            hashCode = 0;
        }
        else {
            hashCode = owner.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
