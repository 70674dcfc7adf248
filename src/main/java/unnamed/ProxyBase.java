package unnamed;

/**
 * Declares no members of its own; it joins DelegatingNode with the ProxyContract type.
 */
public abstract class ProxyBase extends DelegatingNode implements ProxyContract {
}
