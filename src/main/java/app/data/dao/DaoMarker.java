/*
 * Declares no methods, so it only tags the types that implement it.
 */
package app.data.dao;

public interface DaoMarker {
}
