/*
 * Holds int style ids. DialogStyle is the only one assigned in the static block, so it is not a
 * compile-time constant and is read from this class at run time.
 */
package unnamed;

public abstract class StyleIds {
	public static final int CircleProgressBarStyle = 2131951922;
    public static final int DialogStyle;
    public static final int InputLayoutStyle = 2131951933;
    public static final int LoginManagerToolbarStyle = 2131951945;
    public static final int LoginToolbarStyle = 2131951946;
    public static final int LoginToolbarStyleDark = 2131951947;
    public static final int SwitchStyle = 2131952104;

    static {
        DialogStyle = 2131951923;
    }
}
