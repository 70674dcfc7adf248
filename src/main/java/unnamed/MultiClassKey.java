/*
 * Serves as a value key built from up to three classes, so such a triple can be compared and
 * hashed as one map key. first and second must be set for equals and hashCode to work, while third
 * may be null and then hashes as 0.
 */
package unnamed;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Leaves all three fields null; they must be assigned before the key is compared or hashed.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MultiClassKey.class != o.getClass()) return false;
        MultiClassKey that = (MultiClassKey) o;
        return first.equals(that.first) && this.second.equals(that.second) && Constants.areEqual(this.third, that.third);
    }

    @Override
    public int hashCode() {
        int result = this.first.hashCode();
        result = 31 * result + this.second.hashCode();
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
