/*
 * Maps an Equipment to its equipmentName as a function object usable wherever an (Equipment) ->
 * String is expected.
 */
package com.almevik.trainnr.member.view.program

import app.course.model.Equipment

class ProgramActivityFieldSelector(val type: Int): (Equipment) -> String {
    override fun invoke(equipment: Equipment): String {
        // Types 0 and 1 both return equipmentName; any other type throws NullPointerException.
        return when (type) {
            0 -> {
                equipment.equipmentName
            }
            1 -> {
                equipment.equipmentName
            }
            else -> {
                throw NullPointerException()
            }
        }

    }

    companion object {
        /**
         * Only selectorZero gets a static accessor for Java callers; selectorOne is reached
         * through the companion.
         */
        @JvmStatic
        val selectorZero = ProgramActivityFieldSelector(0)
        val selectorOne = ProgramActivityFieldSelector(1)
    }
}
