/*
 * Formats float values with grouping separators and a fixed number of decimal places.
 */
package unnamed;

import java.text.DecimalFormat;

public final class DecimalAxisFormatter extends LabelFormatter {
    public DecimalFormat decimalFormat;

    public DecimalAxisFormatter(int digits) {
        setDecimalPlaces(digits);
    }

    @Override
    public final String format(float value) {
        return this.decimalFormat.format((double) value);
    }

    /**
     * For digits 2 the pattern is "###,###,###,##0.00", so 1234.5 prints as "1,234.50" in an
     * English locale. Zero or negative digits omit the decimal point.
     */
    public final void setDecimalPlaces(int digits) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int index = 0; index < digits; index++) {
            if (index == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }
}
