/*
 * Abstract FlowCollector base that declares no members of its own.
 */
package unnamed;

public abstract class MultimapEntryBase implements FlowCollector {
  
}
