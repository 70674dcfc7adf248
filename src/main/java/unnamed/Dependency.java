package unnamed;

public final class Dependency {
    public final TypeKey key;
    public final int type;
    public final int injection;
    /**
     * Builds type 1 ("required" in toString) with injection 0 ("direct").
     */
    public static Dependency required(Class clazz) {
        return new Dependency(1, 0, clazz);
    }

    public Dependency(int i, int i2, Class cls) {
        this(TypeKey.forClass(cls), i, i2);
    }

    public Dependency(TypeKey typeKey, int i, int i2) {
        this.key = typeKey;
        this.type = i;
        this.injection = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Dependency) {
            Dependency dependency = (Dependency) obj;
            if (this.key.equals(dependency.key) && this.type == dependency.type && this.injection == dependency.injection) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes key, type and injection, so dependencies that are equal by equals() always get the
        // same hash.
        return this.injection ^ ((((this.key.hashCode() ^ 1000003) * 1000003) ^ this.type) * 1000003);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("Dependency{anInterface=");
        sb.append(this.key);
        sb.append(", type=");
        int i = this.type;
        // Any type other than 1 or 0 prints as "set".
        sb.append(i == 1 ? "required" : i == 0 ? "optional" : "set");
        sb.append(", injection=");
        int i2 = this.injection;
        if (i2 == 0) {
            str = "direct";
        } else if (i2 == 1) {
            str = "provider";
        } else if (i2 == 2) {
            str = "deferred";
        } else {
            // An injection outside 0..2 makes toString throw instead of printing.
            throw new AssertionError(ProcessUtils.concatIntString(i2, "Unsupported injection: "));
        }
        return ViewInflater.joinTail(sb, str, "}");
    }
}
