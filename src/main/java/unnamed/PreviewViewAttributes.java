/*
 * Maps the PreviewView styleable attribute array to the indices used to read each attribute.
 */
package unnamed;

public abstract class PreviewViewAttributes {
    public static final int PreviewView_implementationMode = 0;
    public static final int PreviewView_scaleType = 1;
    public static final int[] PreviewView = {R.attr.implementationMode, R.attr.scaleType};
}
