/*
 * Turns the state of a program-detail request into screen changes on SearchActivity. Loading shows
 * a progress message. Success opens ProgramActivity for this observer's program with request code
 * 1000. An error hides the loader and then either calls the network-error helper or shows the
 * response message.
 */
package com.almevik.trainnr.member.view.common.search

import android.content.Intent
import androidx.lifecycle.Observer
import com.almevik.trainnr.member.R
import app.course.model.MyPaidProgram
import app.sync.NetworkErrorHelper
import com.almevik.trainnr.member.view.program.ProgramActivity
import app.webservice.Resource
import app.webservice.Status
import app.program.tabs.SearchProgramLambda

class ProgramStateObserver(val activity: SearchActivity, val program: MyPaidProgram) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        when (resource!!.status) {
            Status.LOADING -> activity.showProgress(activity.getString(R.string.restarting_the_program))
            Status.SUCCESS -> {
                activity.dismissLoader()
                val intent = Intent(activity, ProgramActivity::class.java)
                intent.putExtra("ProgramId", program.programId)
                // Request code 1000 matches the check in SearchActivity.onActivityResult, which
                // reloads page 1 of the search when that screen returns.
                activity.startActivityForResult(intent, 1000)
            }
            Status.ERROR -> {
                activity.dismissLoader()
                // Codes of 500 and above go to the network-error helper with a SearchProgramLambda
                // built from this observer. Lower codes show the response message instead.
                if (resource.code >= 500) NetworkErrorHelper.showNetworkError(false, null, SearchProgramLambda(this))
                else activity.showErrorMessage(resource.message)
            }
        }
    }
}
