/*
 * Defines a single view-click callback, implemented by the item click listeners and
 * InstructorExpertiseAdapter.
 */
package app.instructor;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view);
}
