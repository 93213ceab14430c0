/*
 * Declares no methods; CooldownVideoDaoImpl implements it and adds insertAll.
 */
package app.data.dao;

public interface CooldownVideoDao {
}
