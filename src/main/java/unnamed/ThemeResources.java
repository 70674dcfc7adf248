/*
 * Lists color and color-selector ids as named int constants, so code such as Context.getColor
 * calls can use a name instead of a raw number. Because the fields are static final ints with
 * constant values, the compiler copies them into the code that reads them, so a changed value
 * reaches that code only when it is recompiled. Each value must match the app's resource table, or
 * a lookup resolves to a different resource or fails.
 */
package unnamed;

/**
 * Declared abstract and holding only static constants, this class is never instantiated; its
 * members are read as ThemeResources.name.
 */
public abstract class ThemeResources {
    /**
     * The entries are kept in ASCII name order, which here also gives strictly ascending values,
     * so no two names share an id.
     */
    public static final int colorAccent = 2131099862;
    public static final int colorDialogBackground = 2131099863;
    public static final int colorDialogSubtitle = 2131099864;
    /**
     * The login colors form one contiguous run of values, from colorLoginButton through
     * colorLoginToolbarTitleDark, with gaps before and after it.
     */
    public static final int colorLoginButton = 2131099871;
    public static final int colorLoginButtonPressed = 2131099872;
    public static final int colorLoginButtonText = 2131099873;
    public static final int colorLoginCardBackground = 2131099874;
    public static final int colorLoginCertificateDivider = 2131099875;
    public static final int colorLoginCertificateLink = 2131099876;
    public static final int colorLoginCertificateSubtitle = 2131099877;
    public static final int colorLoginCertificateTitle = 2131099878;
    public static final int colorLoginEditCardBackground = 2131099879;
    public static final int colorLoginEditPageBackground = 2131099880;
    public static final int colorLoginEditUnderLine = 2131099881;
    public static final int colorLoginEndIcon = 2131099882;
    public static final int colorLoginHelperPageBackground = 2131099883;
    public static final int colorLoginItemDescription = 2131099884;
    public static final int colorLoginItemSelectorDrawable = 2131099885;
    public static final int colorLoginItemSelectorMask = 2131099886;
    public static final int colorLoginItemSelectorRipple = 2131099887;
    public static final int colorLoginItemServerName = 2131099888;
    public static final int colorLoginManagerPageBackground = 2131099889;
    public static final int colorLoginPageBackground = 2131099890;
    public static final int colorLoginPasswordInvalidApplyButton = 2131099891;
    public static final int colorLoginPasswordInvalidApplyButtonDisable = 2131099892;
    public static final int colorLoginPasswordInvalidApplyButtonPressed = 2131099893;
    public static final int colorLoginPasswordModifyCheckDisable = 2131099894;
    public static final int colorLoginPasswordModifyCheckEnable = 2131099895;
    public static final int colorLoginPickerMask = 2131099896;
    public static final int colorLoginRightReservedText = 2131099897;
    public static final int colorLoginServerListPageBackground = 2131099898;
    public static final int colorLoginSubTitleText = 2131099899;
    public static final int colorLoginText = 2131099900;
    public static final int colorLoginTextHint = 2131099901;
    public static final int colorLoginToolbar = 2131099902;
    public static final int colorLoginToolbarDark = 2131099903;
    public static final int colorLoginToolbarIcon = 2131099904;
    public static final int colorLoginToolbarIconDark = 2131099905;
    public static final int colorLoginToolbarTitle = 2131099906;
    public static final int colorLoginToolbarTitleDark = 2131099907;
    public static final int colorPrimary = 2131099933;
    public static final int colorPrimaryDark = 2131099934;
    public static final int colorSwitchThumbCheckFalse = 2131099942;
    public static final int colorSwitchThumbCheckTrue = 2131099943;
    public static final int colorSwitchTrackCheckedFalse = 2131099944;
    public static final int colorSwitchTrackCheckedTrue = 2131099945;
    public static final int colorUninitializedNAS = 2131099958;
    /**
     * These two selector ids sit after all the plain colors in both name and value order. They are
     * named for the switch thumb and track, and the colorSwitch entries above cover the same
     * parts.
     */
    public static final int selector_switch_thumb = 2131101053;
    public static final int selector_switch_track = 2131101054;
    /**
     * Both transparent and verifyCodeTextColor are plain constants like the rest; nothing here
     * sets or checks a color value.
     */
    public static final int transparent = 2131101136;
    public static final int verifyCodeTextColor = 2131101147;
}
