package app.data.dao;

/**
 * Declares no methods, so insert and findCircuitDetails exist only on CircuitDetailsDaoImpl.
 */
public interface CircuitDetailsDao {
}
