package app.data.dao;

import java.util.List;

import app.course.model.ProgramDetail;

/**
 * The workouts-table DAO, implemented by WorkoutDaoImpl.
 */
public interface WorkoutDao {
    void insertWorkout(ProgramDetail data);

    ProgramDetail getWorkout(int id);

    List<ProgramDetail> getAll();
}
