package app.data.dao;

import app.course.model.ProgramDetail;

/**
 * The workouts-table DAO, implemented by WorkoutDaoImpl.
 */
public interface WorkoutDao {
    void insertWorkout(ProgramDetail data);

    ProgramDetail getWorkout(int id);
}
