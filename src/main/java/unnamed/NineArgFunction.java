package unnamed;

/**
 * Nine-argument callback in which the fourth and fifth parameters are typed and the last is an
 * Integer.
 */
public interface NineArgFunction extends wu1 {
    Object invoke(Object obj, Object obj2, Object obj3, ThemeHolder themeHolder, VersionLicensePadding versionLicensePadding, Object obj4, Object obj5, Object obj6, Integer num);
}
