/*
 * Replacement span that draws a single glyph from a font table in place of its text range, sized
 * to fit the surrounding font. getSize reads the paint's font metrics, derives a scale from the
 * glyph's stored height and stores the scaled width. draw then uses that width for the optional
 * background rectangle, so it relies on getSize having run first. draw picks or builds a paint
 * that carries the range's draw-state styles, fills the background when one is set, and draws two
 * chars from the table with the table's typeface swapped in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class FontGlyphSpan extends ReplacementSpan {
	/**
	 * Created on first need and reused by later draws whenever other styles overlap this span.
	 */
	public TextPaint workPaint;

	/**
	 * Reused buffer that getSize overwrites on each call.
	 */
	public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
	/**
	 * Stays -1 until getSize stores the scaled glyph width.
	 */
	public short width = -1;
	/**
	 * Ratio of font height to stored glyph height from the last getSize call.
	 */
	public float scale = 1.0F;
	public final Rasterizer rasterizer;

	public FontGlyphSpan(Rasterizer rasterizer) {
		super();
		Preconditions7.checkNotNull(rasterizer, "rasterizer cannot be null");
		this.rasterizer = rasterizer;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		TextPaint textPaint = null;
		if (text instanceof Spanned) {
			CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
			// With no other styles on the range, the incoming paint is used as is when it is a
			// TextPaint; otherwise a decorated copy is built.
			if (spans.length == 0 || (spans.length == 1 && spans[0] == this)) {
				if (paint instanceof TextPaint) {
					textPaint = (TextPaint) paint;
				}
			} else {
				TextPaint workPaint = this.workPaint;
				if (workPaint == null) {
					workPaint = new TextPaint();
					this.workPaint = workPaint;
				}

				workPaint.set(paint);

				for (int i = 0; i < spans.length; ++i) {
					CharacterStyle style = spans[i];
					// Metric-affecting styles are skipped. Only draw-state changes such as colour
					// reach the copy, and never the caller's paint.
					if (!(style instanceof MetricAffectingSpan)) {
						style.updateDrawState(workPaint);
					}
				}

				textPaint = workPaint;
			}
		} else if (paint instanceof TextPaint) {
			textPaint = (TextPaint) paint;
		}

		// The background spans x to x + width, using the width from getSize, between top and
		// bottom.
		if (textPaint != null && textPaint.bgColor != 0) {
			float right = x + (float) this.width;
			// 原始笔刷颜色
			int color = textPaint.getColor();
			// 原始笔刷样式
			Paint.Style style = textPaint.getStyle();
			// 换成新笔刷颜色
			textPaint.setColor(textPaint.bgColor);
			// 新笔刷样式
			textPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x, (float) top, right, (float) bottom, textPaint);
			// 恢复老笔刷颜色
			textPaint.setStyle(style);
			textPaint.setColor(color);
		}

		EmojiCompat.get().getClass();
		// Without a TextPaint, the raw paint draws the glyph and no background is filled.
		Paint drawPaint = textPaint != null ? textPaint : paint;

		Rasterizer rasterizer = this.rasterizer;
		FontTable table = rasterizer.repository;
		Typeface typeface = (Typeface) table.typeface;

		// The table's typeface is set only around drawText, and the paint's previous typeface is
		// put back afterwards.
		Typeface oldTypeface = drawPaint.getTypeface();
		drawPaint.setTypeface(typeface);
		// Each glyph takes two chars in the table, so index 3 draws chars 6 and 7.
		int offset = rasterizer.index * 2;
		canvas.drawText((char[]) (table.chars), offset, 2, x, (float) y, drawPaint);
		drawPaint.setTypeface(oldTypeface);
	}

	@Override
	public int getSize(
			Paint paint,
			CharSequence text,
			int start,
			int end,
			Paint.FontMetricsInt fm) {
		Paint.FontMetricsInt fontMetrics = this.fontMetrics;
		paint.getFontMetricsInt(fontMetrics);

		float fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0F;
		Rasterizer rasterizer = this.rasterizer;
		// 字体高度 / 字形高度 = 缩放比例
		FlatBufferTable scaleTable = rasterizer.getMetadata();
		int scaleOffset = scaleTable.fieldOffset(14);
		// Example: ascent -80 and descent 20 give fontHeight 100, and a stored height (field 14)
		// of 50 gives a scale of 2.0.
		this.scale = fontHeight / (scaleOffset != 0 ? ((ByteBuffer) scaleTable.buffer).getShort(scaleOffset + scaleTable.position) : (short) 0);
		FlatBufferTable heightTable = rasterizer.getMetadata();
		int heightOffset = heightTable.fieldOffset(14);
		if (heightOffset != 0) {
			((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position);
		}
		FlatBufferTable widthTable = rasterizer.getMetadata();
		int widthOffset = widthTable.fieldOffset(12);

		// The scaled width is truncated toward zero. For example, a stored width of 33 at scale
		// 1.5 becomes 49.
		this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : (short) 0) * this.scale);

		// The caller receives the font's own line metrics, so the glyph leaves line height as the
		// font sets it.
		if (fm != null) {
			fm.ascent = fontMetrics.ascent;
			fm.descent = fontMetrics.descent;
			fm.top = fontMetrics.top;
			fm.bottom = fontMetrics.bottom;
		}

		return this.width;
	}
}
