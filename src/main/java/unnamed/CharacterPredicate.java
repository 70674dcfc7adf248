/*
 * Casts each untyped argument to Character and passes it to matches.
 */
package unnamed;

public abstract class CharacterPredicate extends CharFilter {

    @Override
    public final boolean apply(Object obj) {
        return matches((Character) obj);
    }
}
