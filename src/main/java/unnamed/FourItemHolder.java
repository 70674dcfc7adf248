/*
 * Holds four TextStyle values that are set once in the constructor and exposed as public final
 * fields.
 */
package unnamed;

public final class FourItemHolder {
    public final TextStyle first;
    public final TextStyle second;
    public final TextStyle third;
    public final TextStyle fourth;

    public FourItemHolder(TextStyle first, TextStyle second, TextStyle third, TextStyle fourth) {
        this.first=first;
        this.second=second;
        this.third=third;
        this.fourth=fourth;
    }
}
