package unnamed;

/**
 * View holder shared by several screens (a merged binding class): each screen fills the fields it
 * uses after finding its views and casts them back to their view types. The kind passed to the
 * constructor tells which screen filled it (0: the app's "more" screen, 1: help and feedback).
 */
public final class FragmentInitialBinding {
    public final int kind;
    public Object root;
    public Object toolbar;
    public Object modeItem;
    public Object modeText;
    public Object passcodeItem;
    public Object supportItem;
    public Object privacyItem;
    public Object termsItem;
    public Object licensesItem;
    public Object versionText;
    public Object buildText;

    public FragmentInitialBinding(int kind) {
        this.kind = kind;
    }
}
