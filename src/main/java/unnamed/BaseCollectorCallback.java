/*
 * Abstract base that gives CollectorCallback implementers a common superclass; it adds no members.
 */
package unnamed;

public abstract class BaseCollectorCallback implements CollectorCallback {}
