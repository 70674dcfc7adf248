/*
 * Pairs a field name with a map of annotations keyed by annotation class. builder starts a
 * DescriptorBuilder for a name, and create makes a descriptor with an empty map. Equality and
 * hashing use both the name and the whole map.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    public static DescriptorBuilder builder(String name) {
        return new DescriptorBuilder(16, name);
    }

    public static FieldDescriptor create(String str) {
        return new FieldDescriptor(str, Collections.EMPTY_MAP);
    }

    public final Annotation getAnnotation(Class annotationType) {
        // Returns null when no annotation of that class was stored, including every lookup on a
        // descriptor made by create.
        return (Annotation) this.properties.get(annotationType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // The hash is the name hash times 31 plus the map hash, matching equals, which compares
        // the same two parts.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the map values are printed, so the annotation class keys do not appear in the text.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
