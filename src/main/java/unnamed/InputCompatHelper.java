/*
 * Static helpers for Android view and input-method compatibility. They capture a view's padding
 * for an insets listener, convert dp to pixels, and map small integer codes to PorterDuff modes.
 * They also write surrounding text, selection and stylus flags into EditorInfo extras. On newer
 * platform levels the helpers defer to the platform calls, and otherwise they store the values
 * under fixed extras keys through putSurroundingText.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.WeakHashMap;

public abstract class InputCompatHelper {
    public static void applyWindowInsetsPadding(View view, OnInsetsListener onInsetsListener) {
        // Records the padding as it stands now, so the listener gets the view's original padding
        // and not padding that insets have already changed.
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        pz5 insets = new pz5();
        insets.a = paddingStart;
        insets.b = paddingTop;
        insets.c = paddingEnd;
        insets.d = paddingBottom;

        ExistView existView = new ExistView(16, onInsetsListener, insets);
        WeakHashMap viewState = ViewCompatRegistry.cache;
        ViewCompatState.setInsetsListener(view, existView);

        // A detached view receives no insets yet, so the request waits for an attach listener.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new InsetsApplier());
        }
    }

    public static float dpToPx(Context context, int dpValue) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. For example, 8 dp at density 2.0 gives 16.0 px.
        return TypedValue.applyDimension(1, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Maps 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to MULTIPLY, 15 to SCREEN and 16 to ADD.
     * Any other code returns defaultMode unchanged.
     */
    public static PorterDuff.Mode parseBlendMode(int version, PorterDuff.Mode defaultMode) {
        if (version != 3) {
            if (version != 5) {
                if (version != 9) {
                    switch (version) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return defaultMode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;

    }

    public static void setSurroundingTextCompat(EditorInfo editorInfo, CharSequence charSequence) {
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= 30) {
            EditorInfoApi30.setSurroundingText(editorInfo, charSequence);
            return;
        }

        // Below API 30, a null text throws NullPointerException here.
        charSequence.getClass();
        if (sdkVersion >= 30) {
            EditorInfoApi30.setSurroundingText(editorInfo, charSequence);
            return;
        }

        int selectionStart = editorInfo.initialSelStart;
        int selectionEnd = editorInfo.initialSelEnd;
        // Orders the two ends so a backward selection (start after end) still gives a valid range.
        int startSelection = Math.min(selectionStart, selectionEnd);
        int endSelection = Math.max(selectionStart, selectionEnd);

        int textLength = charSequence.length();

        // A selection outside the text stores a null text with head and end 0, the same as when no
        // text is given.
        if (startSelection < 0 || endSelection > textLength) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }

        // 4095 keeps the input class and variation bits. 129, 225 and 18 are the text, web and
        // number password types, whose content is never exposed.
        int inputType = editorInfo.inputType & 4095;
        if (inputType == 129 || inputType == 225 || inputType == 18) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }

        if (textLength <= 2048) {
            putSurroundingText(editorInfo, charSequence, startSelection, endSelection);
            return;
        }

        // Trim the text to at most 2048 chars around the selection, dropping overly long selections
        int selectionLength = endSelection - startSelection;
        // A selection over 1024 chars is left out of the result and shrinks to a caret, so the
        // text around it still fits.
        if (selectionLength > 1024) {
            selectionLength = 0;
        }

        int remainingSpace = 2048 - selectionLength;
        // About 80% of the budget goes to text before the selection. For a length of 5000 with
        // selection 3000-3010: remaining is 2038, before gets min(3000, 1630) = 1630, after gets
        // min(2000, 408) = 408, so the window is 1370-3418 with selection 1630-1640.
        int afterTextLength = Math.min(charSequence.length() - endSelection,
                remainingSpace - Math.min(startSelection, (int)(remainingSpace * 0.8)));
        int beforeTextLength = Math.min(startSelection, remainingSpace - afterTextLength);

        int beforeTextStart = startSelection - beforeTextLength;
        // Moves the start forward past a low surrogate whose pair begins outside the window, so no
        // half pair is kept.
        if (Character.isLowSurrogate(charSequence.charAt(beforeTextStart))) {
            beforeTextStart++;
            beforeTextLength--;
        }

        // Drops a trailing high surrogate whose low half would fall outside the window.
        if (Character.isHighSurrogate(charSequence.charAt((endSelection + afterTextLength) - 1))) {
            afterTextLength--;
        }

        int newSelectionStart = beforeTextLength + selectionLength;
        int newSelectionEnd = newSelectionStart + afterTextLength;

        CharSequence textToPut;
        // The lengths differ only when the selection was dropped. Then the text before and after
        // the selection are joined without it.
        if (selectionLength != endSelection - startSelection) {
            textToPut = TextUtils.concat(
                charSequence.subSequence(beforeTextStart, beforeTextStart + beforeTextLength),
                    charSequence.subSequence(endSelection, endSelection + afterTextLength)
            );
        } else {
            textToPut = charSequence.subSequence(beforeTextStart, beforeTextStart + newSelectionEnd);
        }

        // The head is the selection start in the trimmed text, and the end lies selectionLength
        // after it. Both equal beforeTextLength when the selection was dropped.
        putSurroundingText(editorInfo, textToPut, beforeTextLength, newSelectionStart);
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean isEnabled) {
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompatHelper.setStylusHandwritingEnabled(editorInfo, isEnabled);
        }

        // The boolean goes into extras on every API level, including 35 and up, after the platform
        // call.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", isEnabled);
    }

    public static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionStart, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        // Copies the text, keeping its spans, so later edits to the source do not change the
        // stored value. A null text stays null.
        SpannableStringBuilder builder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;

        Bundle extras = editorInfo.extras;

        extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionStart);
        extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
