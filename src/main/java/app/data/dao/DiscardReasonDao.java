/*
 * Declares no methods; DiscardReasonDaoImpl implements it with two insertion adapters.
 */
package app.data.dao;

public interface DiscardReasonDao {
}
