package app.data.dao;

/**
 * Declares no methods and adds no query contract of its own.
 */
public interface PaidProgramDaoContract {
}
