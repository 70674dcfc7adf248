/*
 * Abstract ComposeBaseNode that also implements Marker and Identifiable, adding no members.
 */
package unnamed;

public abstract class CompositeBase extends ComposeBaseNode implements Marker, Identifiable {}
