package app.data.dao;

import java.util.List;

import app.course.model.MyPaidProgram;

/**
 * The mypaidprogram-table DAO, implemented by PaidProgramDao.
 */
public interface PaidProgramDaoContract {
    List<MyPaidProgram> getPaidProgramsWithIds(List<Long> programIds);
}
