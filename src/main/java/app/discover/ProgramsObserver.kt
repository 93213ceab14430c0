/*
 * Turns the featured programs response into one section per program type. Each section is appended
 * to the fragment's shared items list, which is then re-sorted before the section adapter is
 * refreshed. It needs the fragment's view to be created, since it reads items and programsList.
 */
package app.discover

import app.discover.DiscoverSectionAdapter as ProgramsListAdapter
import androidx.lifecycle.Observer
import app.base.ui.BaseActivity
import app.course.model.FeaturedProgramResponse
import app.course.model.ProgramList
import app.course.model.ProgramLists
import app.webservice.Resource
import app.webservice.Status
import java.util.Collections

internal class ProgramsObserver(private val fragment: DiscoverFragment, private val offset: Int) : Observer<Any> {
    override fun onChanged(objectResource: Any) {
        val resource = objectResource as Resource<*>
        // Errors, loading states and an empty body add nothing.
        if (resource.status == Status.SUCCESS && resource.data != null) {
            // one section per program type, numbered from the given offset
            for ((index, element) in (resource.data as FeaturedProgramResponse).payload.withIndex()) {
                // With offset 4 and three program types, the sections get numbers 4, 5 and 6, and
                // each carries its programTypeId.
                fragment.items.add(ProgramLists(offset + index, element.programTypeName, ProgramPagerAdapter(fragment.activity as BaseActivity,
                        ProgramList().apply { programs = element.programs }), null, "Program", element.programTypeId))
                // Sorting and refreshing run after each added section rather than once after the
                // loop.
                if (fragment.items.size > 1) Collections.sort(fragment.items, SectionOrderComparator())
                (fragment.programsList.adapter as ProgramsListAdapter).notifyDataSetChanged()
            }
        }
    }
}
