/*
 * Record holding two separate ValueList instances, created anew for every holder.
 */
package unnamed;

public final class TwoChannelHolder extends BaseRecord {

    public final ValueList first = new ValueList();
    public final ValueList second = new ValueList();
}
