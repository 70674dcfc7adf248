/*
 * A two-argument function that renders with stored arguments. Category 0 calls
 * TextStyleComposables.render with a TextStyleKey, a modifier and colorValue. Category 1 calls
 * TypographyComposables.render with colorValue, a TypographyKeyTokens and nested content.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public final class ThemedLambda implements BinaryFunction {
    public final int category;
    public final long colorValue;
    public final Object firstArg;
    public final Object secondArg;

    public ThemedLambda(long j, TypographyKeyTokens typographyKeyTokens, BinaryFunction content, int i) {
        this.category = 1;
        this.colorValue = j;
        this.firstArg = typographyKeyTokens;
        this.secondArg = content;
    }

    public ThemedLambda(TextStyleKey textStyleKey, ComposeModifier modifier, long j, int i) {
        this.category = 0;
        this.firstArg = textStyleKey;
        this.secondArg = modifier;
        this.colorValue = j;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        switch (this.category) {
            case 0:
                ((Integer) obj2).getClass();
                int bitMask = BitMaskUtils.toBitMask(49);
                TextStyleComposables.render((TextStyleKey) this.firstArg, (ComposeModifier) this.secondArg, this.colorValue, (Composer) obj, bitMask);
                break;
            default:
                ((Integer) obj2).getClass();
                int bitMask2 = BitMaskUtils.toBitMask(49);
                TypographyComposables.render(this.colorValue, (TypographyKeyTokens) this.firstArg, (BinaryFunction) this.secondArg, (Composer) obj, bitMask2);
                break;
        }
        return Unit.INSTANCE;
    }
}
