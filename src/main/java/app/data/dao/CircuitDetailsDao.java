package app.data.dao;

import app.course.model.CircuitDetails;

/**
 * Declares findCircuitDetails; insert exists only on CircuitDetailsDaoImpl.
 */
public interface CircuitDetailsDao {
    CircuitDetails findCircuitDetails(int workoutId, int workoutScheduleId);
}
