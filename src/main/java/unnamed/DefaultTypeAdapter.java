/*
 * A final subclass of Gson's internal bind type a that adds no members.
 */
package unnamed;

public final class DefaultTypeAdapter extends com.google.gson.internal.bind.a {}
