/*
 * A key paired with a display label. toString returns only the label.
 */
package unnamed;

public final class NamedValue extends BaseEntry {
    public final String key;
    public final String label;

    public NamedValue(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
