/*
 * Joins List with MappedMarker under one type and adds no members of its own.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, MappedMarker {}
