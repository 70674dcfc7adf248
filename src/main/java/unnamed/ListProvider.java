/*
 * Extends ResourceRequester with a query that yields a List from a BinaryFunction and one extra
 * argument.
 */
package unnamed;

import java.util.List;

public interface ListProvider extends ResourceRequester {
    List queryList(BinaryFunction binaryFunction, Object obj);
}
