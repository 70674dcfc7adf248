/*
 * Random-access List type whose drop method returns another DroppableList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface DroppableList extends List, RandomAccess {

    DroppableList drop(int i);

}
