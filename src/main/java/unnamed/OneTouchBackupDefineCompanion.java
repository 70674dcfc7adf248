package unnamed;

/**
 * The companion object of OneTouchBackupDefine (its callers only hold it and
 * null-check it: the constants are the outer class's static fields).
 */
public final class OneTouchBackupDefineCompanion {
}
