package app.data.dao;

/**
 * Declares no methods, so code typed to it can call nothing.
 */
public interface ReasonDao {
}
