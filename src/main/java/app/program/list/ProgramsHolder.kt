package app.program.list

import app.base.ui.BaseActivity

/**
 * What TodayProgramsObserver updates: the Today tab's [fragment] (its list and empty view) and
 * the [activity] that shows the loader and the error dialogs.
 */
class ProgramsHolder(val fragment: TodayFragment, val activity: BaseActivity)
