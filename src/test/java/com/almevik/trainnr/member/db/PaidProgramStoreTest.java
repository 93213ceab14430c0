/*
 * Checks the paid-program DAO through the database singleton the app uses. Three inserts, two of
 * them with the same id, must leave two rows, listed by descending subscribed date, with the later
 * insert of id 1 replacing the earlier one.
 */
package com.almevik.trainnr.member.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.course.model.MyPaidProgram;
import app.data.dao.PaidProgramDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline copy of My Programs: the Room database and its paid-program DAO, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class PaidProgramStoreTest {
    /**
     * Programs built here differ only in id, progress and subscribed date; every other field is
     * fixed, so the assertions below depend on those three alone.
     */
    private static MyPaidProgram program(int id, String progress, long subscribedDate) {
        return new MyPaidProgram(id, "Strength", "thumb.png", "Program " + id, "Beginner", "4 weeks", progress, 10,
                "Trial", "2026-12-01", 1764547200000L, subscribedDate, 0L, false, "", null, true, false, false);
    }

    @Test
    public void storedProgramsReadBackNewestFirstAndReplaceById() {
        PaidProgramDao dao = (PaidProgramDao) AlmevikDatabase.getInstance(RuntimeEnvironment.getApplication()).paidProgramDao();
        dao.insertPaidProgram(program(1, "0/12", 100L));
        dao.insertPaidProgram(program(2, "0/8", 3_000_000_000_000L));
        dao.insertPaidProgram(program(1, "5/12", 200L));

        List<MyPaidProgram> all = dao.getAllPaidPrograms();
        assertEquals(2, all.size());
        // Program 2's date, 3,000,000,000,000, is larger than id 1's 200, so program 2 comes
        // first.
        assertEquals(2, all.get(0).programId);
        assertEquals(3_000_000_000_000L, all.get(0).subscribedDate);
        MyPaidProgram replaced = dao.getPaidProgramById(1);
        assertEquals("5/12", replaced.progress);
        assertNull(replaced.numberOfCurrentAvailableOffers);
        assertNull(dao.getPaidProgramById(3));
    }
}
