/*
 * Wraps text in Unicode bidirectional control characters so it keeps its own direction inside
 * surrounding text of a given base direction. unicodeWrap judges the text's overall direction with
 * the first-strong heuristic. It then calls getEntryDirection and getExitDirection, which scan
 * forward from the start and backward from the end with a DirectionScanner, tracking embedding
 * depth from java.lang.Character directionality codes. Their results decide whether a
 * left-to-right or right-to-left mark goes before and after the text. A direction that differs
 * from the formatter's context also puts an embedding around the text. Instances hold only the
 * context flag.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * Direction of the surrounding text; unicodeWrap compares the text's own direction against it
     * to choose the marks and the embedding.
     */
    public final boolean isRtlContext;
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;

    static {
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.FIRST_STRONG_LTR;
        // 8206 and 8207 are U+200E and U+200F, the Unicode left-to-right and right-to-left marks,
        // stored as one-character strings.
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        // Shared formatters for a left-to-right and a right-to-left context.
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.LTR;
        this.isRtlContext = isRtlContext;
    }

    /**
     * Returns the direction at the start of the text, taking embeddings and overrides into
     * account: -1 for left-to-right, 1 for right-to-left, 0 if it cannot be determined.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        // The scanner carries text, length, pos and the last char read; this method advances pos
        // itself rather than through a forward helper.
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        directionScanner.pos = 0;
        int firstLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        // Forward pass: embedding controls change embeddingLevel and remember their direction in
        // levelDirection, and a strong character at level zero decides the answer at once. The
        // loop ends at the first other character found inside an embedding, recording that depth
        // in firstLevel.
        while (true) {
            int pos = directionScanner.pos;
            if (pos >= directionScanner.length || firstLevel != 0) {
                break;
            }
            CharSequence text = directionScanner.text;
            byte directionality;
            // A surrogate pair is read as one code point, and pos advances by its char count,
            // which is 2 for a supplementary character.
            if (Character.isHighSurrogate(directionScanner.currentChar = text.charAt(pos))) {
                int codePoint = Character.codePointAt(text, directionScanner.pos);
                int currentPos = directionScanner.pos;
                directionScanner.pos = Character.charCount(codePoint) + currentPos;
                directionality = Character.getDirectionality(codePoint);
            } else {
                directionScanner.pos++;
                char currentChar = directionScanner.currentChar;
                // Characters below U+0700 are looked up in the scanner's DIRECTIONALITY_CACHE
                // table instead of calling Character.getDirectionality.
                if (currentChar < '\u0700') {
                    directionality = DirectionScanner.DIRECTIONALITY_CACHE[currentChar];
                } else {
                    directionality = Character.getDirectionality(currentChar);
                }
            }
            // Codes follow java.lang.Character: 0 is left-to-right, 1 and 2 are the right-to-left
            // kinds, 9 is boundary neutral, 14 to 17 are LRE, LRO, RLE and RLO, and 18 is PDF.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    // Boundary neutrals are skipped without ending the scan.
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached for a strong character inside an embedding or for any weak or neutral
            // character; at level zero this stays 0, so weak and neutral text keeps the scan
            // going.
            firstLevel = embeddingLevel;
        }
        // Example: for RLE followed by a Latin letter, the RLE sets level 1 with direction 1, the
        // letter stops the loop with firstLevel 1, and 1 is returned.
        if (firstLevel != 0) {
            if (levelDirection != 0) {
                return levelDirection;
            }
            // When a PDF has cleared levelDirection, the scan walks back to find the opener of
            // firstLevel: each PDF passed adds a level, each opener at a deeper level closes one,
            // and an opener at firstLevel gives the answer.
            while (directionScanner.pos > 0) {
                switch (directionScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Text with no strong character and no embedding, such as only digits or an empty string,
        // gives 0.
        return 0;
    }

    /**
     * Returns the direction at the end of the text, taking embeddings and overrides into
     * account: -1 for left-to-right, 1 for right-to-left, 0 if it cannot be determined.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        // Scans backward from the end; previousDirectionality moves pos down one character or code
        // point at a time.
        directionScanner.pos = directionScanner.length;
        int embeddingLevel = 0;
        scan:
        while (true) {
            // startLevel holds the embedding level of the last non-neutral content found. Each
            // continue scan restarts this outer loop and copies the current embeddingLevel into
            // it, which the code does only while startLevel is still 0.
            int startLevel = embeddingLevel;
            while (directionScanner.pos > 0) {
                byte directionality = directionScanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    // An opener at the same level as that content names its
                                    // direction; an opener at any other level only closes one
                                    // level, below.
                                    if (startLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (startLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    // Seen backward, a PDF opens one level.
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (startLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    // Example: for x RLE y PDF, the PDF raises the level to 1, y at level 1 sets
                    // startLevel to 1, then the RLE at level 1 returns 1.
                    if (embeddingLevel != 0) {
                        if (startLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                // A left-to-right character at level zero decides -1 at once.
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (startLevel == 0) {
                    continue scan;
                }
            }
            return 0;
        }
    }

    /**
     * Wraps a string in bidi formatting characters based on its entry/exit direction. Wrapping
     * avoids most surprising ordering of components of a single string from occurring.
     *
     * @param charSequence The input string.
     * @return The wrapped string, or null if the input is null.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.FIRST_STRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        // isRtl is the text's own direction as judged by DirectionHeuristics.FIRST_STRONG_LTR over
        // its whole length.
        boolean isRtl = textDirectionHeuristic.isRtl(charSequence.length(), charSequence);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        DirectionHeuristic textDirectionHeuristic2 = isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR;
        boolean isRtl2 = textDirectionHeuristic2.isRtl(charSequence.length(), charSequence);
        // Leading mark: in a left-to-right context, LRM is added when the text is judged
        // right-to-left or enters right-to-left. In a right-to-left context, RLM is added unless
        // the text is judged right-to-left and does not enter left-to-right. Otherwise nothing is
        // added.
        spannableStringBuilder.append((this.isRtlContext || !(isRtl2 || getEntryDirection(charSequence) == 1)) ? (!this.isRtlContext || (isRtl2 && getEntryDirection(charSequence) != -1)) ? "" : RLM_STRING : LRM_STRING);
        // A text whose direction differs from the context is enclosed between U+202B RLE or U+202A
        // LRE and a closing U+202C PDF.
        if (isRtl != this.isRtlContext) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        DirectionHeuristic textDirectionHeuristic3 = isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR;
        boolean isRtl3 = textDirectionHeuristic3.isRtl(charSequence.length(), charSequence);
        // The trailing mark follows the same rule, using getExitDirection in place of
        // getEntryDirection.
        spannableStringBuilder.append((this.isRtlContext || !(isRtl3 || getExitDirection(charSequence) == 1)) ? (!this.isRtlContext || (isRtl3 && getExitDirection(charSequence) != -1)) ? "" : RLM_STRING : LRM_STRING);
        return spannableStringBuilder;
    }
}
