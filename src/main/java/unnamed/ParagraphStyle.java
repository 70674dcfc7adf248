/*
 * Immutable set of paragraph-level text settings: alignment, direction, line height, indent,
 * platform style, line-height style, line break, hyphens and motion. The full constructor stores
 * all nine and only warns, without rejecting, when line height is negative; the short constructor
 * fills defaults chosen by a mask. merge hands another style's fields to ParagraphStyleKt.a to
 * build the combined result, and equals, hashCode and toString each cover all nine fields, so
 * equal styles hash alike.
 */
package unnamed;

public final class ParagraphStyle implements ParagraphStyleBase {
   public final int textAlign;
   public final int textDirection;
   public final long lineHeight;
   public final TextIndent textIndent;
   public final PlatformStyle platformStyle;
   public final LineHeightStyle lineHeightStyle;
   public final int lineBreak;
   public final int hyphens;
   public final TextMotion textMotion;

   public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
      this.textAlign = textAlign;
      this.textDirection = textDirection;
      this.lineHeight = lineHeight;
      this.textIndent = textIndent;
      this.platformStyle = platformStyle;
      this.lineHeightStyle = lineHeightStyle;
      this.lineBreak = lineBreak;
      this.hyphens = hyphens;
      this.textMotion = textMotion;
      // An unspecified line height is allowed; any other value must not be negative.
      if (!TextUnit.a(lineHeight, TextUnit.c) && !(TextUnit.c(lineHeight) >= 0.0F)) {
         Preconditions6.warn("lineHeight can't be negative (" + TextUnit.c(lineHeight) + ')');
      }

   }

   // Bits of the mask select defaults for the omitted arguments.
   public ParagraphStyle(int textAlign, TextIndent textIndent, int mask) {
      // Bit 1 of mask sets textAlign to 0 and bit 8 sets textIndent to null; mask 9 does both.
      // Every other field always takes its default: direction, line break and hyphens 0,
      // lineHeight TextUnit.c, the rest null.
      this((mask & 1) != 0 ? 0 : textAlign, 0, TextUnit.c, (mask & 8) != 0 ? null : textIndent, null, null, 0, 0, null);
   }

   public final ParagraphStyle merge(ParagraphStyle other) {
      if (other == null) {
         // A null argument returns this same instance unchanged.
         return this;
      }

      return ParagraphStyleKt.a(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ParagraphStyle) {
            ParagraphStyle style = (ParagraphStyle)other;
            // The long lineHeight goes through TextUnit.a and the reference fields through
            // Intrinsics.a; the int fields are compared with ==.
            if (this.textAlign == style.textAlign && this.textDirection == style.textDirection && TextUnit.a(this.lineHeight, style.lineHeight) && Intrinsics.a(this.textIndent, style.textIndent) && Intrinsics.a(this.platformStyle, style.platformStyle) && Intrinsics.a(this.lineHeightStyle, style.lineHeightStyle) && this.lineBreak == style.lineBreak && this.hyphens == style.hyphens && Intrinsics.a(this.textMotion, style.textMotion)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Fields feed the hash in the same order equals checks them; the inline steps add a field's
      // hash and then multiply the running value by 31.
      int result = Integer.hashCode(this.textAlign) * 31;
      result = ViewInflater.combine(this.textDirection, result, 31);
      TextUnitType[] types = TextUnit.b;
      result = ViewModelProviderHelper.combineLong(this.lineHeight, result, 31);
      TextIndent indent = this.textIndent;
      // A null reference field contributes 0 before the multiply.
      result = (result + (indent != null ? indent.hashCode() : 0)) * 31;
      PlatformStyle platform = this.platformStyle;
      result = (result + (platform != null ? platform.hashCode() : 0)) * 31;
      LineHeightStyle heightStyle = this.lineHeightStyle;
      result = (result + (heightStyle != null ? heightStyle.hashCode() : 0)) * 31;
      result = ViewInflater.combine(this.lineBreak, result, 31);
      result = ViewInflater.combine(this.hyphens, result, 31);
      TextMotion motion = this.textMotion;
      // The last field is added without a final multiply by 31.
      return result + (motion != null ? motion.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "ParagraphStyle(textAlign=" + TextAlign.a(this.textAlign) + ", textDirection=" + TextDirection.a(this.textDirection) + ", lineHeight=" + TextUnit.d(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreak.a(this.lineBreak) + ", hyphens=" + Hyphens.a(this.hyphens) + ", textMotion=" + this.textMotion + ')';
   }
}
