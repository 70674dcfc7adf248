/*
 * Unboxes the argument and copies it into the enabled flag of settings when one is set, then
 * returns the shared unit value; a null argument fails on unboxing.
 */
package unnamed;

public final class BooleanSettingListener implements SingleArgFunction {
    public ComposePointerNode settings;

    @Override
    public final Object apply3(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ComposePointerNode composePointerNode = this.settings;
        if (composePointerNode != null) {
            composePointerNode.enabled = booleanValue;
        }
        return UnitValue.INSTANCE;
    }
}
