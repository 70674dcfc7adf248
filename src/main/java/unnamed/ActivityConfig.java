package unnamed;

/**
 * Written from its implementer (LoginContainerActivity): what a screen declares about itself (menu,
 * layout, title).
 */
public interface ActivityConfig {
    int getMenuResId();

    int getLayoutResId();

    String getPageTitle();
}
