/*
 * Wraps one mutable int count with equality and hashing by that count alone, and text built from a
 * prefix, the count and a closing parenthesis.
 */
package unnamed;

public final class DeltaCounter
{
  public int count;

  @Override
  public final boolean equals(Object counter)
  {
    if(this == counter) {
      return true;
    }
    if(!(counter instanceof DeltaCounter)) {
      return false;
    }
    DeltaCounter other = (DeltaCounter)counter;
    return this.count == other.count;
  }

  @Override
  public final int hashCode()
  {
    return Integer.hashCode(this.count);
  }

  @Override
  public final String toString()
  {
    return ProcessUtils.appendIntAndClose(new StringBuilder("DeltaCounter(count="), this.count, ')');
  }
}
