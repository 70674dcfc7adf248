/*
 * Inserts three LOG search records through the DAO from RecordDatabase's singleton, then reads
 * them back by type to check that a repeated content is kept once and ordered by access time, that
 * another type sees none, and that a deletion removes one row.
 */
package com.velveza.aimaster.search;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.velveza.aimaster.search.database.RecordDatabase;
import com.velveza.aimaster.search.database.RecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.RecordDao;

/** Search history: a repeated search is kept once, newest first, per kind of search; a record can be deleted. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class SearchRecordTest {
    @Test
    public void storesReadsAndDeletesRecords() {
        RecordDao dao = RecordDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        // Three inserts but two distinct contents: the later "disk" (time "5") leaves LOG two
        // records long, with "disk" ahead of "login" (time "3").
        for (String[] r : new String[][]{{"disk", "1"}, {"login", "3"}, {"disk", "5"}}) {
            RecordEntity e = new RecordEntity();
            e.setContent(r[0]); e.setType("LOG"); e.setAccessTime(r[1]);
            dao.insert(e);
        }
        assertEquals(2, dao.getRecords("LOG").size());
        assertEquals("disk", dao.getRecords("LOG").get(0).getContent());
        assertEquals(0, dao.getRecords("APP_CENTRAL").size());
        // delete returns the number of rows removed, so 1 means exactly the first record went.
        assertEquals(1, dao.delete(dao.getRecords("LOG").get(0)));
        assertEquals("login", dao.getRecords("LOG").get(0).getContent());
    }
}
