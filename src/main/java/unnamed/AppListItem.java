/*
 * Marker interface that adds nothing beyond what it inherits from Job2.
 */
package unnamed;

public interface AppListItem extends Job2 {}
