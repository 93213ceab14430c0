/*
 * Declares an empty interface that has no methods or constants.
 */
package app.data.dao;

public interface DaoMarker2 {
}
