/*
 * Room data-access interface for the saved_program_types table that can empty it, bulk-insert
 * ProgramType rows, or read every row back.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.course.model.ProgramType;

import java.util.List;

@Dao
public interface SavedProgramTypeDao {
  @Query("DELETE from saved_program_types")
  void clearSavedProgramTypes();

  /**
   * A row whose primary key already exists is overwritten rather than failing the insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSavedProgramTypes(List<ProgramType> items);

  @Query("SELECT * FROM saved_program_types")
  List<ProgramType> getAllSavedProgramTypesList();
}
