/*
 * Orders Workout items by their order field through compareValues, for any sorting call that takes
 * a Comparator.
 */
package com.almevik.trainnr.member.view.program

import kotlin.comparisons.compareValues
import app.course.model.Workout
import java.util.Comparator

class ProgramActivityComparator<T>(val type: Int): Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        // Types 0, 1 and 2 each cast both arguments to Workout and compare order ascending; a
        // non-Workout argument throws ClassCastException and any other type throws
        // NullPointerException.
        return when (type) {
            0 -> {
                val lhs = o1 as Workout
                val rhs = o2 as Workout
                compareValues(lhs.order, rhs.order)
            }
            1 -> {
                compareValues((o1 as Workout).order, (o2 as Workout).order)
            }
            2 -> {
                val lhs = o1 as Workout
                val rhs = o2 as Workout
                compareValues(lhs.order, rhs.order)
            }
            else -> {
                throw NullPointerException()
            }
        }

    }
}
