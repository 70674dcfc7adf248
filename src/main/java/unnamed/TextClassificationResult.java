/*
 * Value object holding a text, a selection value and its TextClassification; equals, hashCode and
 * toString cover all three fields, with the selection compared and printed through SelectionRange.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationResult {

    public final CharSequence text;

    public final long selection;

    public final TextClassification classification;

    public TextClassificationResult(CharSequence text, long selection, TextClassification classification) {
        this.text = text;
        this.selection = selection;
        this.classification = classification;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any field check.
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TextClassificationResult)) {
            return false;
        }

        TextClassificationResult textClassification = (TextClassificationResult) obj;
        if (!ObjectChecks.areEqual(text, textClassification.text)) {
            return false;
        }

        // The long selection is compared through SelectionRange.areEqual instead of with ==.
        if (!SelectionRange.areEqual(selection, textClassification.selection)) {
            return false;
        }

        if (!ObjectChecks.areEqual(classification, textClassification.classification)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The text hash times 31 is passed with the selection and 31 to mixHash, and the
        // classification hash is then added to that result.
        int hashCodeText = text.hashCode() * 31;
        int hashCodeSelection = SelectionRange.MARKER;
        int mixed = FloatLerpKt.mixHash(selection, hashCodeText, 31);

        int hashCodeClassification = classification.hashCode();
        return hashCodeClassification + mixed;
    }

    @Override
    public final String toString() {
        // Shows the selection through SelectionRange.rangeToString instead of as the raw long.
        return "TextClassificationResult(text=" + text + ", selection=" + SelectionRange.rangeToString(selection) + ", textClassification=" + classification + ")";
    }
}
