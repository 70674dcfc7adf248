/*
 * Abstract color space identified by a name, a packed long model value and an id. Subclasses
 * supply conversions, per-component ranges and transforms into another space. This class validates
 * the identity fields and defines equality, hashing and the text form from them.
 */
package unnamed;

public abstract class ColorSpaceBase {
    public final String name;
    public final long packed;
    public final int id;

    public ColorSpaceBase(int id, long packed, String name) {
        this.name = name;
        this.packed = packed;
        this.id = id;
        // The fields are set first, then checked: an empty name is rejected, and the id range
        // accepts -1 through 63 inclusive, so 64 or -2 throws.
        if (name.length() == 0) {
            throw new IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character");
        }
        if (id < -1 || id > 63) {
            throw new IllegalArgumentException("The id must be between -1 and 63");
        }
    }

    public abstract float fromLinear(float f0, float f1, float f2);

    public abstract float getMaxValue(int component);

    public abstract float getMinValue(int component);

    public boolean isWideGamut() {
        return false;
    }

    public abstract long toXyz(float f0, float f1, float f2);

    public abstract long transform(float f0, float f1, float f2, float f3, ColorSpaceBase colorSpaceBase);

    /**
     * Mixes the name hash times 31 with packed through ViewModelProviderHelper.combineHash, then
     * adds id; these are the same three fields equals compares.
     */
    public int hashCode() {
        int result = (this.name.hashCode() + 0) * 31;
        int noneId = ColorSpaces.NONE_ID;
        return ViewModelProviderHelper.combineHash(this.packed, result, 31) + this.id;
    }

    /**
     * Prints the name, the id and the model name that ColorSpaces.nameOf derives from packed.
     */
    public final String toString() {
        return this.name + " (id=" + this.id + ", model=" + ColorSpaces.nameOf(this.packed) + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorSpaceBase colorSpaceBase = (ColorSpaceBase) obj;
        // Equal spaces need the same concrete class, id and name, and packed values are compared
        // through ColorSpaces.isSameId rather than with ==.
        if (this.id != colorSpaceBase.id || !Intrinsics.areEqual(this.name, colorSpaceBase.name)) {
            return false;
        }
        return ColorSpaces.isSameId(this.packed, colorSpaceBase.packed);
    }
}
