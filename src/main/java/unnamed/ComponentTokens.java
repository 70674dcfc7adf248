/*
 * Fills thirty text styles once, in the static initializer, each as five constants: a font, a line
 * height, a size and a tracking built by UnitFactory, plus a weight. Most values are copied from
 * an earlier style rather than restated, so every font traces back to FontFamilies.sansSerif and
 * the weights follow a chain. Changing one early assignment shifts every later style that copies
 * it. Style 04's tracking is the only value built by negating another.
 */
package unnamed;

/** Text style tokens: font, line height, size, tracking and weight for each style. */
public abstract class ComponentTokens {
    /**
     * Style 01 is size 16 on line height 24, tracking 0.5, regular weight. Styles 01 to 03 step
     * down to sizes 14 and 12 and line heights 20 and 16.
     */
    public static final NamedValue style01Font;
    public static final long style01LineHeight;
    public static final long style01Size;
    public static final long style01Tracking;
    public static final TextWeight style01Weight;
    public static final NamedValue style02Font;
    public static final long style02LineHeight;
    public static final long style02Size;
    public static final long style02Tracking;
    public static final TextWeight style02Weight;
    public static final NamedValue style03Font;
    public static final long style03LineHeight;
    public static final long style03Size;
    public static final long style03Tracking;
    public static final TextWeight style03Weight;
    /**
     * Styles 04 to 09 are the large sizes 57, 45, 36, 32, 28 and 24 on line heights 64, 52, 44,
     * 40, 36 and 32, all regular. Only 04 has non-zero tracking, -0.2.
     */
    public static final NamedValue style04Font;
    public static final long style04LineHeight;
    public static final long style04Size;
    public static final long style04Tracking;
    public static final TextWeight style04Weight;
    public static final NamedValue style05Font;
    public static final long style05LineHeight;
    public static final long style05Size;
    public static final long style05Tracking;
    public static final TextWeight style05Weight;
    public static final NamedValue style06Font;
    public static final long style06LineHeight;
    public static final long style06Size;
    public static final long style06Tracking;
    public static final TextWeight style06Weight;
    public static final NamedValue style07Font;
    public static final long style07LineHeight;
    public static final long style07Size;
    public static final long style07Tracking;
    public static final TextWeight style07Weight;
    public static final NamedValue style08Font;
    public static final long style08LineHeight;
    public static final long style08Size;
    public static final long style08Tracking;
    public static final TextWeight style08Weight;
    public static final NamedValue style09Font;
    public static final long style09LineHeight;
    public static final long style09Size;
    public static final long style09Tracking;
    public static final TextWeight style09Weight;
    /**
     * Styles 10 to 12 have sizes 14, 12 and 11 on line heights 20, 16 and 16, tracking 0.1, 0.5
     * and 0.5, and medium weight.
     */
    public static final NamedValue style10Font;
    public static final long style10LineHeight;
    public static final long style10Size;
    public static final long style10Tracking;
    public static final TextWeight style10Weight;
    public static final NamedValue style11Font;
    public static final long style11LineHeight;
    public static final long style11Size;
    public static final long style11Tracking;
    public static final TextWeight style11Weight;
    public static final NamedValue style12Font;
    public static final long style12LineHeight;
    public static final long style12Size;
    public static final long style12Tracking;
    public static final TextWeight style12Weight;
    /**
     * Style 13 is size 22 on line height 28 with zero tracking, and it is regular because it
     * copies style 09's weight.
     */
    public static final NamedValue style13Font;
    public static final long style13LineHeight;
    public static final long style13Size;
    public static final long style13Tracking;
    public static final TextWeight style13Weight;
    /**
     * Styles 14 to 18 have sizes 16, 14, 16, 14 and 12, line heights 24, 20, 24, 20 and 16, and
     * tracking 0.2, 0.1, 0.15, 0.25 and 0.4. All are medium, since 14 copies style 12's weight.
     */
    public static final NamedValue style14Font;
    public static final long style14LineHeight;
    public static final long style14Size;
    public static final long style14Tracking;
    public static final TextWeight style14Weight;
    public static final NamedValue style15Font;
    public static final long style15LineHeight;
    public static final long style15Size;
    public static final long style15Tracking;
    public static final TextWeight style15Weight;
    public static final NamedValue style16Font;
    public static final long style16LineHeight;
    public static final long style16Size;
    public static final long style16Tracking;
    public static final TextWeight style16Weight;
    public static final NamedValue style17Font;
    public static final long style17LineHeight;
    public static final long style17Size;
    public static final long style17Tracking;
    public static final TextWeight style17Weight;
    public static final NamedValue style18Font;
    public static final long style18LineHeight;
    public static final long style18Size;
    public static final long style18Tracking;
    public static final TextWeight style18Weight;
    /**
     * Styles 19 to 24 repeat the sizes and line heights of 04 to 09, but in medium weight and with
     * every tracking built from the integer 0.
     */
    public static final NamedValue style19Font;
    public static final long style19LineHeight;
    public static final long style19Size;
    public static final long style19Tracking;
    public static final TextWeight style19Weight;
    public static final NamedValue style20Font;
    public static final long style20LineHeight;
    public static final long style20Size;
    public static final long style20Tracking;
    public static final TextWeight style20Weight;
    public static final NamedValue style21Font;
    public static final long style21LineHeight;
    public static final long style21Size;
    public static final long style21Tracking;
    public static final TextWeight style21Weight;
    public static final NamedValue style22Font;
    public static final long style22LineHeight;
    public static final long style22Size;
    public static final long style22Tracking;
    public static final TextWeight style22Weight;
    public static final NamedValue style23Font;
    public static final long style23LineHeight;
    public static final long style23Size;
    public static final long style23Tracking;
    public static final TextWeight style23Weight;
    public static final NamedValue style24Font;
    public static final long style24LineHeight;
    public static final long style24Size;
    public static final long style24Tracking;
    public static final TextWeight style24Weight;
    /**
     * Styles 25 to 27 repeat the sizes, line heights and tracking of 10 to 12, in bold.
     */
    public static final NamedValue style25Font;
    public static final long style25LineHeight;
    public static final long style25Size;
    public static final long style25Tracking;
    public static final TextWeight style25Weight;
    public static final NamedValue style26Font;
    public static final long style26LineHeight;
    public static final long style26Size;
    public static final long style26Tracking;
    public static final TextWeight style26Weight;
    public static final NamedValue style27Font;
    public static final long style27LineHeight;
    public static final long style27Size;
    public static final long style27Tracking;
    public static final TextWeight style27Weight;
    /**
     * Styles 28 to 30 match 13, 16 and 15 in size and line height, with tracking 0, 0.15 and 0.1.
     * Style 28 is medium, copied from 24, while 29 and 30 are bold.
     */
    public static final NamedValue style28Font;
    public static final long style28LineHeight;
    public static final long style28Size;
    public static final long style28Tracking;
    public static final TextWeight style28Weight;
    public static final NamedValue style29Font;
    public static final long style29LineHeight;
    public static final long style29Size;
    public static final long style29Tracking;
    public static final TextWeight style29Weight;
    public static final NamedValue style30Font;
    public static final long style30LineHeight;
    public static final long style30Size;
    public static final long style30Tracking;
    public static final TextWeight style30Weight;

    static {
        TextWeight boldWeight = TextWeights.bold;
        // Every later Font field is assigned from the one before it, so all thirty resolve to this
        // family. Pointing a middle style elsewhere changes that style and every style after it.
        style01Font = FontFamilies.sansSerif;
        // Line heights and tracking go through ofDouble and sizes through ofInt. Both yield packed
        // longs whose upper bits carry a unit type, as the style 04 steps below show.
        style01LineHeight = UnitFactory.ofDouble(24.0d);
        style01Size = UnitFactory.ofInt(16);
        style01Tracking = UnitFactory.ofDouble(0.5d);
        // Regular weight starts a chain: styles 02 to 09 each copy the weight before them, and
        // style 13 later copies 09, so all of these are regular.
        style01Weight = TextWeights.regular;
        style02Font = style01Font;
        style02LineHeight = UnitFactory.ofDouble(20.0d);
        style02Size = UnitFactory.ofInt(14);
        style02Tracking = UnitFactory.ofDouble(0.2d);
        style02Weight = style01Weight;
        style03Font = style02Font;
        style03LineHeight = UnitFactory.ofDouble(16.0d);
        style03Size = UnitFactory.ofInt(12);
        style03Tracking = UnitFactory.ofDouble(0.4d);
        style03Weight = style02Weight;
        style04Font = style03Font;
        style04LineHeight = UnitFactory.ofDouble(64.0d);
        style04Size = UnitFactory.ofInt(57);
        // Style 04 tracking is built in steps. Take 0.2 in the unit ofDouble gives, keep its
        // unit-type bits under mask 0xff00000000, and repack the negated raw value with those same
        // bits, giving -0.2 in that unit.
        long tracking = UnitFactory.ofDouble(0.2d);
        UnitKind[] unitKinds = TextUnitValues.types;
        long unitType = tracking & 0xff00000000L;
        // Zero unit-type bits mean the value carries no unit; that case goes to ErrorUtils.fail
        // with this message before any negation.
        if (unitType == 0L) {
            ErrorUtils.fail("Cannot perform operation for Unspecified type.");
        }
        style04Tracking = UnitFactory.pack(-TextUnitValues.rawValue(tracking), unitType);
        style04Weight = style03Weight;
        style05Font = style04Font;
        style05LineHeight = UnitFactory.ofDouble(52.0d);
        style05Size = UnitFactory.ofInt(45);
        style05Tracking = UnitFactory.ofDouble(0.0d);
        style05Weight = style04Weight;
        style06Font = style05Font;
        style06LineHeight = UnitFactory.ofDouble(44.0d);
        style06Size = UnitFactory.ofInt(36);
        style06Tracking = UnitFactory.ofDouble(0.0d);
        style06Weight = style05Weight;
        style07Font = style06Font;
        style07LineHeight = UnitFactory.ofDouble(40.0d);
        style07Size = UnitFactory.ofInt(32);
        style07Tracking = UnitFactory.ofDouble(0.0d);
        style07Weight = style06Weight;
        style08Font = style07Font;
        style08LineHeight = UnitFactory.ofDouble(36.0d);
        style08Size = UnitFactory.ofInt(28);
        style08Tracking = UnitFactory.ofDouble(0.0d);
        style08Weight = style07Weight;
        style09Font = style08Font;
        style09LineHeight = UnitFactory.ofDouble(32.0d);
        style09Size = UnitFactory.ofInt(24);
        style09Tracking = UnitFactory.ofDouble(0.0d);
        style09Weight = style08Weight;
        style10Font = style09Font;
        style10LineHeight = UnitFactory.ofDouble(20.0d);
        style10Size = UnitFactory.ofInt(14);
        style10Tracking = UnitFactory.ofDouble(0.1d);
        // Medium weight enters here and is copied by 11 and 12. Style 14 copies 12, and 15 to 24
        // chain from 14, so they are medium too.
        style10Weight = TextWeights.medium;
        style11Font = style10Font;
        style11LineHeight = UnitFactory.ofDouble(16.0d);
        style11Size = UnitFactory.ofInt(12);
        style11Tracking = UnitFactory.ofDouble(0.5d);
        style11Weight = style10Weight;
        style12Font = style11Font;
        style12LineHeight = UnitFactory.ofDouble(16.0d);
        style12Size = UnitFactory.ofInt(11);
        style12Tracking = UnitFactory.ofDouble(0.5d);
        style12Weight = style11Weight;
        style13Font = style12Font;
        style13LineHeight = UnitFactory.ofDouble(28.0d);
        style13Size = UnitFactory.ofInt(22);
        style13Tracking = UnitFactory.ofDouble(0.0d);
        // Copies style 09's weight, which traces back through the chain to regular, not style 12's
        // medium.
        style13Weight = style09Weight;
        style14Font = style13Font;
        style14LineHeight = UnitFactory.ofDouble(24.0d);
        style14Size = UnitFactory.ofInt(16);
        style14Tracking = UnitFactory.ofDouble(0.2d);
        // Copies style 12's weight, so this is medium even though style 13, just before it, is
        // regular.
        style14Weight = style12Weight;
        style15Font = style14Font;
        style15LineHeight = UnitFactory.ofDouble(20.0d);
        style15Size = UnitFactory.ofInt(14);
        style15Tracking = UnitFactory.ofDouble(0.1d);
        style15Weight = style14Weight;
        style16Font = style15Font;
        style16LineHeight = UnitFactory.ofDouble(24.0d);
        style16Size = UnitFactory.ofInt(16);
        style16Tracking = UnitFactory.ofDouble(0.15d);
        style16Weight = style15Weight;
        style17Font = style16Font;
        style17LineHeight = UnitFactory.ofDouble(20.0d);
        style17Size = UnitFactory.ofInt(14);
        style17Tracking = UnitFactory.ofDouble(0.25d);
        style17Weight = style16Weight;
        style18Font = style17Font;
        style18LineHeight = UnitFactory.ofDouble(16.0d);
        style18Size = UnitFactory.ofInt(12);
        style18Tracking = UnitFactory.ofDouble(0.4d);
        style18Weight = style17Weight;
        style19Font = style18Font;
        style19LineHeight = UnitFactory.ofDouble(64.0d);
        style19Size = UnitFactory.ofInt(57);
        // From here the zero tracking values for 19 to 24 and 28 are built with ofInt(0), where
        // styles 05 to 09 and 13 use ofDouble(0.0).
        style19Tracking = UnitFactory.ofInt(0);
        style19Weight = style18Weight;
        style20Font = style19Font;
        style20LineHeight = UnitFactory.ofDouble(52.0d);
        style20Size = UnitFactory.ofInt(45);
        style20Tracking = UnitFactory.ofInt(0);
        style20Weight = style19Weight;
        style21Font = style20Font;
        style21LineHeight = UnitFactory.ofDouble(44.0d);
        style21Size = UnitFactory.ofInt(36);
        style21Tracking = UnitFactory.ofInt(0);
        style21Weight = style20Weight;
        style22Font = style21Font;
        style22LineHeight = UnitFactory.ofDouble(40.0d);
        style22Size = UnitFactory.ofInt(32);
        style22Tracking = UnitFactory.ofInt(0);
        style22Weight = style21Weight;
        style23Font = style22Font;
        style23LineHeight = UnitFactory.ofDouble(36.0d);
        style23Size = UnitFactory.ofInt(28);
        style23Tracking = UnitFactory.ofInt(0);
        style23Weight = style22Weight;
        style24Font = style23Font;
        style24LineHeight = UnitFactory.ofDouble(32.0d);
        style24Size = UnitFactory.ofInt(24);
        style24Tracking = UnitFactory.ofInt(0);
        style24Weight = style23Weight;
        style25Font = style24Font;
        style25LineHeight = UnitFactory.ofDouble(20.0d);
        style25Size = UnitFactory.ofInt(14);
        style25Tracking = UnitFactory.ofDouble(0.1d);
        // Bold enters here from TextWeights.bold. Styles 26 and 27 copy it, and 29 later copies
        // 27.
        style25Weight = TextWeights.bold;
        style26Font = style25Font;
        style26LineHeight = UnitFactory.ofDouble(16.0d);
        style26Size = UnitFactory.ofInt(12);
        style26Tracking = UnitFactory.ofDouble(0.5d);
        style26Weight = style25Weight;
        style27Font = style26Font;
        style27LineHeight = UnitFactory.ofDouble(16.0d);
        style27Size = UnitFactory.ofInt(11);
        style27Tracking = UnitFactory.ofDouble(0.5d);
        style27Weight = style26Weight;
        style28Font = style27Font;
        style28LineHeight = UnitFactory.ofDouble(28.0d);
        style28Size = UnitFactory.ofInt(22);
        style28Tracking = UnitFactory.ofInt(0);
        // Copies style 24's weight. Tracing 24 back through 19, 18 and 14 to 12 makes this medium,
        // set between bold 27 and bold 29.
        style28Weight = style24Weight;
        style29Font = style28Font;
        style29LineHeight = UnitFactory.ofDouble(24.0d);
        style29Size = UnitFactory.ofInt(16);
        style29Tracking = UnitFactory.ofDouble(0.15d);
        // Copies style 27's weight, so 29 and 30 are bold again.
        style29Weight = style27Weight;
        style30Font = style29Font;
        style30LineHeight = UnitFactory.ofDouble(20.0d);
        style30Size = UnitFactory.ofInt(14);
        style30Tracking = UnitFactory.ofDouble(0.1d);
        style30Weight = style29Weight;
    }
}
