package app.data.dao;

/**
 * Declares no methods, so code typed to it can call none of the queries.
 */
public interface ProgramSyncDao {
}
