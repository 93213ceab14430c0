package app.data.dao;

/**
 * Wraps one CircuitDaoContract; the final field cannot be reassigned after construction.
 */
public final class DaoHolder {
    public final CircuitDaoContract dao;

    public DaoHolder(CircuitDaoContract dao){
        this.dao=dao;
    }
}
