package app.data.dao;

/**
 * Declares no methods and carries no query contract of its own.
 */
public interface WorkoutDao {
}
