/*
 * Helpers that build Android text spans from text style values, plus a routine that reuses a
 * resumable continuation held by a dispatched continuation. Size values carry a type tag read by
 * TextUnit.getRawType: one tag is converted through ScreenDensity, another scales a base size, and
 * any other tag yields NaN or no span.
 */
package unnamed;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public abstract class SpanStylesKt {
    // Reuses a continuation already held by a dispatched continuation when it can be reset, else makes a new one
    public static final Resumable acquireContinuationHolder(Continuation continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new Resumable(1, continuation);
        }
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
        AtomicReferenceFieldUpdater updater = DispatchedContinuation.reusableContinuationUpdater;
        Resumable resumable;
        Resumable claimed;
        // The loop claims the reusable slot: null is replaced by the PENDING marker and leads to a
        // fresh Resumable, a held Resumable is swapped for PENDING by compare-and-set, PENDING or
        // a Throwable makes the loop spin until the slot changes, and any other value throws.
        claim:
        while (true) {
            Object state = updater.get(dispatchedContinuation);
            resumable = null;
            Dispatcher2 pending = HashHelper.PENDING;
            if (state == null) {
                updater.set(dispatchedContinuation, pending);
                claimed = null;
                break;
            }
            if (state instanceof Resumable) {
                do {
                    if (updater.compareAndSet(dispatchedContinuation, state, pending)) {
                        claimed = (Resumable) state;
                        break claim;
                    }
                } while (updater.get(dispatchedContinuation) == state);
                continue;
            }
            if (state != pending && !(state instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = Resumable.stateUpdater;
            Object state = stateUpdater.get(claimed);
            // A claimed holder that was cancelled with a cause is cancelled and replaced by a new
            // one; otherwise its int field and state are reset to active so it can be resumed
            // again.
            if (state instanceof CancelledState && ((CancelledState) state).cause != null) {
                claimed.cancel();
            } else {
                Resumable.intUpdater.set(claimed, 536870911);
                stateUpdater.set(claimed, ActiveState.INSTANCE);
                resumable = claimed;
            }
            if (resumable != null) {
                return resumable;
            }
        }
        return new Resumable(2, continuation);
    }

    public static final float resolveTextUnitSize(long value, float defaultValue, ScreenDensity density) {
        // For example, with the scaling tag a value of 1.5 and a default of 16 gives 24, while the
        // unspecified value returns the default unchanged.
        if (TextUnit.isEqualTo(value, TextUnit.Unspecified)) {
            return defaultValue;
        }
        long raw = TextUnit.getRawType(value);
        if (TextUnitType.isEqualTo(raw, 4294967296L)) {
            return density.textUnitToPx(value);
        } else {
            return TextUnitType.isEqualTo(raw, 8589934592L) ? TextUnit.getValue(value) * defaultValue : Float.NaN;
        }
    }

    public static final float resolveLetterSpacing(long value, float fontSize, ScreenDensity density) {
        long raw = TextUnit.getRawType(value);
        if (TextUnitType.isEqualTo(raw, 4294967296L)) {
            // Above a font scale of 1.05 the spacing keeps its ratio to the font size instead of
            // being converted directly; for example, a value of 2 with a 30 px font size whose
            // toSp value is 10 gives 2 / 10 * 30 = 6 px.
            return density.getFontScale() > 1.05 ? TextUnit.getValue(value) / TextUnit.getValue(density.toSp(fontSize)) * fontSize : density.textUnitToPx(value);
        } else {
            return TextUnitType.isEqualTo(raw, 8589934592L) ? TextUnit.getValue(value) * fontSize : Float.NaN;
        }
    }

    public static final void setColorSpan(Spannable spannable, long color, int start, int end) {
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(Colors.toArgb(color)), start, end, 33);
        }
    }

    public static final void setTextSizeSpan(Spannable spannable, long fontSize, ScreenDensity density, int start, int end) {
        long raw = TextUnit.getRawType(fontSize);
        if (TextUnitType.isEqualTo(raw, 4294967296L)) {
            // The pixel size is rounded to an int for AbsoluteSizeSpan, where dip false means the
            // size is in pixels; an unrecognized tag adds no span.
            spannable.setSpan(new AbsoluteSizeSpan(ObjectArrayUtils.roundToInt(density.textUnitToPx(fontSize)), false), start, end, 33);
        } else {
            if (TextUnitType.isEqualTo(raw, 8589934592L)) {
                spannable.setSpan(new RelativeSizeSpan(TextUnit.getValue(fontSize)), start, end, 33);
            }
        }
    }

    public static final void setLocaleSpan(Spannable spannable, LocaleListHolder languageList, int start, int end) {
        if (languageList != null) {
            // Each LocaleKey adds its Locale, in list order, to one LocaleList that spans start to
            // end; a null list adds no span.
            ArrayList<Locale> locales = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(languageList, 10));
            for (LocaleKey localeKey : (List<LocaleKey>) languageList.locales) {
                locales.add(localeKey.locale);
            }
            Locale[] localeArray = locales.toArray(new Locale[0]);
            Locale[] localeCopy = Arrays.copyOf(localeArray, localeArray.length);
            LocaleList localeList = new LocaleList(localeCopy);
            spannable.setSpan(new LocaleSpan(localeList), start, end, 33);
        }
    }
}
