/*
 * When a program-type response arrives with data, empties the saved program-type table and then
 * inserts every returned program type, so the table ends up holding only the latest list. The
 * delete runs in one transaction using the DAO's prepared clear statement. Each insert then runs
 * in its own transaction, one after another. A resource whose data is null, such as a loading or
 * error result, leaves the table untouched.
 */
package app.login.callbacks;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity;

import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.course.model.ProgramType;
import app.course.model.ProgramTypeResponse;
import app.data.dao.SavedProgramTypeDaoImpl;
import app.webservice.Resource;

/**
 * Recreates saved programTypes table.
 */
public final class ClearDatabaseObserver implements Observer<Resource<ProgramTypeResponse>> {

    /**
     * Used only as the context for fetching the database instance.
     */
    public final LoginActivity activity;

    @Override
    public void onChanged(Resource<ProgramTypeResponse> programTypes) {
        // Null data means nothing was fetched, so the existing rows are kept rather than wiped.
        if (programTypes.data != null) {
            SavedProgramTypeDaoImpl loginResponseDao = (SavedProgramTypeDaoImpl) AlmevikDatabase.Companion.getInstance(activity).savedProgramTypeDao();
            loginResponseDao.__db.assertNotSuspendingTransaction();
            // The prepared statement is borrowed from the DAO and must be handed back in the
            // finally block, even when the delete throws.
            SupportSQLiteStatement clearStatement = loginResponseDao.__preparedStmtOfClearTable.acquire();
            loginResponseDao.__db.beginTransaction();
            try {
                clearStatement.executeUpdateDelete();
                loginResponseDao.__db.setTransactionSuccessful();
            } finally {
                // Ending without setTransactionSuccessful rolls the delete back, so a failed
                // delete keeps the old rows and the exception skips the inserts.
                loginResponseDao.__db.endTransaction();
                loginResponseDao.__preparedStmtOfClearTable.release(clearStatement);
            }

            for (ProgramType type : programTypes.data.programTypes) {

                // Each type is committed separately, so if the third insert throws, the first two
                // stay saved and the rest are never tried.
                SavedProgramTypeDaoImpl addDao = (SavedProgramTypeDaoImpl)AlmevikDatabase.Companion.getInstance(activity).savedProgramTypeDao();
                addDao.__db.assertNotSuspendingTransaction();
                addDao.__db.beginTransaction();
                try {
                    addDao.__insertionAdapterOfProgramType.insert(type);
                    addDao.__db.setTransactionSuccessful();
                } finally {
                    addDao.__db.endTransaction();
                }
            }
        }
    }

    public ClearDatabaseObserver(LoginActivity activity) {
        this.activity = activity;
    }


}
