/*
 * Draws a single text string through Compose, using three shared instances that differ only in
 * which branch of invoke runs: variant 0 draws a description, 1 a library name and any other value
 * an author. Each call casts its seven untyped arguments and null-checks all of them except the
 * composer. It then folds the composer's change checks into a dirty bit set. Finally it either
 * skips the group, when nothing changed and the composer is skipping, or draws the text with a
 * chosen TextStyle and the colour from colors.colorScheme.
 */
package unnamed;

import java.io.Serializable;

public final class SectionTextRenderer implements SevenArgFunction {
   /**
    * Shared instances; the number each passes picks its branch in invoke.
    */
   public static final SectionTextRenderer DESCRIPTION = new SectionTextRenderer(0);
   public static final SectionTextRenderer LIBRARY_NAME = new SectionTextRenderer(1);
   public static final SectionTextRenderer AUTHOR = new SectionTextRenderer(2);
   /**
    * 0 and 1 select their own branches; every other value, including AUTHOR's 2, takes the default
    * branch.
    */
   public final int variant;

   public SectionTextRenderer(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object scopeArg, Object textArg, Object textStylesArg, Object colorsArg, Object typographyArg, Object composerArg, Serializable changedArg) {
      switch (this.variant) {
         case 0: {
            StreamTransformer scope = (StreamTransformer) scopeArg;
            String description = (String) textArg;
            ComposeColors textStyles = (ComposeColors) textStylesArg;
            ThemeHolder colors = (ThemeHolder) colorsArg;
            AnnotationNode typography = (AnnotationNode) typographyArg;
            Composer composer = (Composer) composerArg;
            // changed arrives boxed as the seventh argument and is unboxed to an int holding the
            // caller's flags.
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(textStyles, "textStyles");
            Intrinsics.checkNotNullParameter(colors, "colors");
            Intrinsics.checkNotNullParameter(typography, "typography");
            // Compose change flags: two bits per argument, "changed" or "unchanged".
            int dirty;
            // Bits 16 and 32 describe the text argument. When the caller left both clear, the
            // composer is asked and adds 32 for changed or 16 for unchanged; the caller's other
            // bits are kept as they were.
            if ((changed & 48) == 0) {
               dirty = (((ComposerImpl) composer).changed(description) ? 32 : 16) | changed;
            } else {
               dirty = changed;
            }

            // The same check is repeated for textStyles in bits 128 and 256, colors in 1024 and
            // 2048, and typography in 8192 and 16384.
            if ((changed & 384) == 0) {
               dirty |= ((ComposerImpl) composer).changed(textStyles) ? 256 : 128;
            }

            if ((changed & 3072) == 0) {
               dirty |= ((ComposerImpl) composer).changed(colors) ? 2048 : 1024;
            }

            if ((changed & 24576) == 0) {
               dirty |= ((ComposerImpl) composer).changed(typography) ? 16384 : 8192;
            }

            ComposerImpl composerImpl;
            // The four unchanged values add up to 16 + 128 + 1024 + 8192 = 9360. Since 74896 =
            // 9360 + 65536, skipping also requires bit 65536 set and bit 0 clear in the caller's
            // flags, and the composer must report that it is skipping.
            if ((74897 & dirty) == 74896 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               TextStyle descriptionStyle = textStyles.descriptionStyle;
               // A descriptionStyle set in textStyles overrides the one from typography; the
               // typography style is used only when the override is null.
               TextStyle style = descriptionStyle == null ? typography.descriptionStyle : descriptionStyle;
               // dirty >> 3 & 14 moves the text argument's bits down for text(): 32 becomes 4 and
               // 16 becomes 2. This branch passes 3 in the position where the other two pass 1.
               TextComposables.text(description, null, colors.colorScheme, 0L, null, 0L, null, 0L, 2, false, 3, 0, style, composer, dirty >> 3 & 14, 0, 55290);
            }

            // Unit is returned whether the group was drawn or skipped.
            return Unit.INSTANCE;
         }
         // Same steps as variant 0, with the library name as the text and libraryNameStyle as the
         // style that can be overridden.
         case 1: {
            StreamTransformer scope = (StreamTransformer) scopeArg;
            String libraryName = (String) textArg;
            ComposeColors textStyles = (ComposeColors) textStylesArg;
            ThemeHolder colors = (ThemeHolder) colorsArg;
            AnnotationNode typography = (AnnotationNode) typographyArg;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Intrinsics.checkNotNullParameter(libraryName, "libraryName");
            Intrinsics.checkNotNullParameter(textStyles, "textStyles");
            Intrinsics.checkNotNullParameter(colors, "colors");
            Intrinsics.checkNotNullParameter(typography, "typography");
            int dirty;
            if ((changed & 48) == 0) {
               dirty = (((ComposerImpl) composer).changed(libraryName) ? 32 : 16) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 384) == 0) {
               dirty |= ((ComposerImpl) composer).changed(textStyles) ? 256 : 128;
            }

            if ((changed & 3072) == 0) {
               dirty |= ((ComposerImpl) composer).changed(colors) ? 2048 : 1024;
            }

            if ((changed & 24576) == 0) {
               dirty |= ((ComposerImpl) composer).changed(typography) ? 16384 : 8192;
            }

            ComposerImpl composerImpl;
            if ((74897 & dirty) == 74896 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               TextStyle libraryNameStyle = textStyles.libraryNameStyle;
               TextStyle style = libraryNameStyle == null ? typography.libraryNameStyle : libraryNameStyle;
               TextComposables.text(libraryName, null, colors.colorScheme, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, composer, dirty >> 3 & 14, 0, 55290);
            }

            return Unit.INSTANCE;
         }
         // Reached by AUTHOR and by any variant other than 0 and 1; the steps match the other
         // branches apart from how the style is chosen.
         default: {
            StreamTransformer scope = (StreamTransformer) scopeArg;
            String author = (String) textArg;
            ComposeColors textStyles = (ComposeColors) textStylesArg;
            ThemeHolder colors = (ThemeHolder) colorsArg;
            AnnotationNode typography = (AnnotationNode) typographyArg;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Intrinsics.checkNotNullParameter(author, "author");
            Intrinsics.checkNotNullParameter(textStyles, "textStyles");
            Intrinsics.checkNotNullParameter(colors, "colors");
            Intrinsics.checkNotNullParameter(typography, "typography");
            int dirty;
            if ((changed & 48) == 0) {
               dirty = (((ComposerImpl) composer).changed(author) ? 32 : 16) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 384) == 0) {
               dirty |= ((ComposerImpl) composer).changed(textStyles) ? 256 : 128;
            }

            if ((changed & 3072) == 0) {
               dirty |= ((ComposerImpl) composer).changed(colors) ? 2048 : 1024;
            }

            if ((changed & 24576) == 0) {
               dirty |= ((ComposerImpl) composer).changed(typography) ? 16384 : 8192;
            }

            ComposerImpl composerImpl;
            if ((74897 & dirty) == 74896 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Unlike the other branches, this one does not look for an override in textStyles;
               // the author style always comes from typography.
               TextStyle style = typography.authorStyle;
               TextComposables.text(author, null, colors.colorScheme, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, composer, dirty >> 3 & 14, 0, 55290);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
