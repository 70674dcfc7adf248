package unnamed;

/**
 * What a screen declares about itself (menu, layout, title); LoginContainerActivity implements it.
 */
public interface ActivityConfig {
    int getMenuResId();

    int getLayoutResId();

    String getPageTitle();

    /** A screen for one fixed server and account (host and account can't be edited); the login screen is not. */
    default boolean isAccountLocked() {
        return false;
    }
}
