/*
 * Declares storing a page under a long id and clearing all stored pages.
 */
package unnamed;

public interface PageCache {
    void put(long pageId, ScheduleListener page);
    void clear();
}
