/*
 * Abstract KeyTemplate subtype that exposes a primary and a secondary component through two
 * getters.
 */
package unnamed;

public abstract class ComponentHolder extends KeyTemplate {
    public abstract PrimaryComponent getPrimary();
    public abstract SecondaryComponent getSecondary();
}
