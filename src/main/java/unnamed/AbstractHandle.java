/*
 * Abstract base that adds no members beyond implementing FlowCollector.
 */
package unnamed;

public abstract class AbstractHandle implements FlowCollector {
}
