/*
 * Four distinct constants with no fields; they differ only by object identity.
 */
package unnamed;

public final class OptionType implements OptionType2 {
    public static final OptionType OPTION_A = new OptionType();
    public static final OptionType OPTION_B = new OptionType();
    public static final OptionType OPTION_C = new OptionType();
    public static final OptionType OPTION_D = new OptionType();
}
