package app.data.dao;

import app.sync.model.ProgramDataToSync;

/**
 * The programsync-table DAO, implemented by ProgramSyncDaoImpl.
 */
public interface ProgramSyncDao {
    void insertProgramSync(ProgramDataToSync data);
}
