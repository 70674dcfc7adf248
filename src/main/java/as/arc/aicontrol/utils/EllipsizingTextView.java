/*
 * Shows a shortened copy of its text that fits within the maximum line count, with an ellipsis at
 * the start, end or middle according to the view's ellipsize setting. onTextChanged keeps the
 * untruncated text in fullText and flags a recalculation. The next onDraw calls ellipsize, which
 * measures candidate strings with buildLayout and writes the result back through setText.
 * updatingText is raised during that write so it is not taken as new text. Listeners hear only
 * when the shortened state flips.
 */
package as.arc.aicontrol.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends AppCompatTextView {
    /**
     * Untruncated text; every pass cuts from this, never from the shortened text on screen.
     */
    public String fullText;
    /**
     * True only while ellipsize writes its own result, so onTextChanged leaves fullText alone.
     */
    public boolean updatingText;
    public boolean ellipsized;
    public boolean needsRecalc = true;

    /**
     * Copies of the spacing given to setLineSpacing, so measuring layouts wrap lines the same way
     * the view does; 1.0 and 0 mean no extra spacing.
     */
    public float spacingMult = 1.0f;
    public float spacingAdd = 0.0f;

    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }

    public final List<EllipsizeListener> listeners = new ArrayList<>();

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // ellipsize clears the flag, so measuring runs once per outside text change rather than on
        // every frame.
        if (needsRecalc) {
            ellipsize();
        }
        super.onDraw(canvas);
    }

    /**
     * Each strategy keeps a slice of fullText. It then drops one whole word per loop pass, or one
     * character when no space is left, until the text plus ellipsis lays out within maxLines.
     */
    public final void ellipsize() {

        int maxLines = getMaxLines();


        // With no line limit, or text that already fits, the full text is shown again.
        String workingText = fullText;
        boolean ellipsized = false;

        // Only ellipsize if there is a maximum number of lines to achieve
        if (maxLines != -1) {
            Layout layout = buildLayout(workingText);
            int linesCount = layout.getLineCount();
            // Ellipsize
            if (linesCount > maxLines) {

                if (getEllipsize() == TextUtils.TruncateAt.START) {
                    String tmp = fullText.substring(layout.getLineStart(linesCount - maxLines - 1)).trim();
                    while (buildLayout("\u2026" + tmp).getLineCount() > maxLines) {
                        int pos = tmp.indexOf(' ');
                        if (pos == -1) {
                            tmp = tmp.substring(1);
                        } else {
                            tmp = tmp.substring(pos + 1);
                        }
                    }
                    workingText = "\u2026" + tmp;


                } else if (getEllipsize() == TextUtils.TruncateAt.END) {
                    // Keeps everything through the end of line maxLines - 1, for example the first
                    // three lines when maxLines is 3, then drops trailing words until the ellipsis
                    // fits.
                    String tmp = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                    while (buildLayout(tmp + "\u2026").getLineCount() > maxLines) {
                        int pos = tmp.lastIndexOf(' ');
                        if (pos == -1) {
                            tmp = tmp.substring(0, tmp.length() - 1);
                        } else {
                            tmp = tmp.substring(0, pos);
                        }
                    }
                    workingText = tmp + "\u2026";
                } else if (getEllipsize() == TextUtils.TruncateAt.MIDDLE) {
                    int lineEnd = layout.getLineEnd(maxLines / 2);
                    int lineStart = layout.getLineEnd(linesCount - 1);
                    int lineStartWithOffset = lineStart - lineEnd + 1;
                    String firstPart = fullText.substring(0, lineEnd).trim();
                    String lastPart = fullText.substring(lineStartWithOffset).trim();

                    // Alternately shorten the end and the start until the text fits
                    boolean cutFirstPart = false;
                    while (buildLayout(firstPart + "\u2026" + lastPart).getLineCount() > maxLines) {
                        if (cutFirstPart) {
                            int pos = firstPart.lastIndexOf(' ');
                            if (pos == -1) {
                                firstPart = firstPart.substring(0, firstPart.length() - 1);
                            } else {
                                firstPart = firstPart.substring(0, pos);
                            }
                        } else {
                            int pos = lastPart.indexOf(' ');
                            if (pos == -1) {
                                lastPart = lastPart.substring(1);
                            } else {
                                lastPart = lastPart.substring(pos + 1);
                            }
                        }
                        cutFirstPart = !cutFirstPart;
                    }
                    workingText = firstPart + "\u2026" + lastPart;
                }
                // Set whenever the text overflowed, even if the ellipsize mode is none of the
                // three and the full text was kept.
                ellipsized = true;
            }
        }

        if (!workingText.equals(getText())) {
            try {
                // Reset in finally, so a throwing setText cannot leave later outside changes
                // ignored.
                updatingText = true;
                setText(workingText);
            } finally {
                updatingText = false;
            }
        }
        needsRecalc = false;

        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (EllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    /**
     * Reads TextView's private mMaxMode, mMaximum and LINES by reflection. mMaximum counts lines
     * only when mMaxMode equals LINES, so a pixel height limit, no limit or any reflection failure
     * yields -1 and turns ellipsizing off.
     */
    @Override
    public int getMaxLines() {
        int maxLines = -1;
        try {

            //Returns the maximum number of lines this TextView can display, or -1 if nonexistent

            Field maxModeField = TextView.class.getDeclaredField("mMaxMode");
            maxModeField.setAccessible(true);
            int mMaxModelo = maxModeField.getInt(this);
            Field maximumField = TextView.class.getDeclaredField("mMaximum");
            maximumField.setAccessible(true);
            int maximo = maximumField.getInt(this);
            Field linesField = TextView.class.getDeclaredField("LINES");
            linesField.setAccessible(true);
            int lineas = linesField.getInt(this);
            if (mMaxModelo == lineas) {

                maxLines = maximo;
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();

        }
        return maxLines;
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Changes made by ellipsize itself are skipped; anything else becomes the new full text
        // and is measured on the next draw.
        if (!updatingText) {
            fullText = text.toString();
            needsRecalc = true;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        this.spacingAdd = add;
        this.spacingMult = mult;
        super.setLineSpacing(add, mult);
    }

    /**
     * Measures text in the view's own paint, wrapped to the width inside the horizontal padding,
     * without extra font padding.
     */
    public final Layout buildLayout(String workingText) {
        return new StaticLayout(workingText, getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, spacingMult, spacingAdd, false);
    }



}
