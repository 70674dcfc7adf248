package unnamed;

/**
 * The companion object of StorageManagerDefine; it holds no members of its own.
 */
public final class StorageManagerDefineCompanion {
}
