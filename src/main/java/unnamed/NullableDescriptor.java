/*
 * Wraps a descriptor to mark it nullable: the serial name gains a "?" suffix, isNullable is always
 * true, and kind, element count, names and element descriptors are forwarded to the wrapped one.
 * The element-name set is fixed once in the constructor, and equality and hashing depend only on
 * the wrapped descriptor.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class NullableDescriptor implements StructureDescriptor, ElementNamesProvider {

  public final StructureDescriptor original;
  public final String nullableName;

  public final Set names;

  public NullableDescriptor(StructureDescriptor original) {
    NullChecks.checkParameterNotNull(original, "original");
    this.original = original;
    // For a wrapped serial name "User" this yields "User?".
    this.nullableName = this.original.getSerialName() + "?";
    StructureDescriptor source = this.original;

    Set elementNames;
    // Reuses the wrapped descriptor's own name set when it offers one; otherwise names at indexes
    // 0 to count-1 are gathered, and duplicates collapse into one entry.
    if (this.original instanceof ElementNamesProvider) {
      elementNames = ((ElementNamesProvider) this.original).getElementNames();
    } else {
      HashSet collected = new HashSet<>(source.getElementsCount());

      int count = source.getElementsCount();
      for (int i = 0; i < count; ++i) {
        collected.add(source.getElementName(i));
      }

      elementNames = collected;
    }

    this.names = elementNames;
  }

  @Override
  public final String getSerialName() {
    return this.nullableName;
  }

  @Override
  public final Set getElementNames() {
    return this.names;
  }

  @Override
  public final boolean isNullable() {
    return true;
  }

  @Override
  public final Result2 getKind() {
    return this.original.getKind();
  }

  @Override
  public final int getElementsCount() {
    return this.original.getElementsCount();
  }

  @Override
  public final String getElementName(int index) {
    return this.original.getElementName(index);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof NullableDescriptor)) {
      return false;
    } else {
      StructureDescriptor otherOriginal = ((NullableDescriptor) other).original;
      if (!NullChecks.areEqual(this.original, otherOriginal)) {
        return false;
      }
      return true;
    }

  }

  @Override
  public final int hashCode() {
    // The wrapped hash is scaled by 31, so a wrapped hash of 7 gives 217.
    return this.original.hashCode() * 31;
  }

  @Override
  public final StructureDescriptor getElementDescriptor(int index) {
    return this.original.getElementDescriptor(index);
  }

  @Override
  public final String toString() {
    return this.original + "?";
  }
}
