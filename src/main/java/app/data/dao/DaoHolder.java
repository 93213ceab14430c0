package app.data.dao;

/**
 * Wraps one WorkoutDao; the final field cannot be reassigned after construction.
 */
public final class DaoHolder {
    public final WorkoutDao dao;

    public DaoHolder(WorkoutDao dao){
        this.dao=dao;
    }
}
