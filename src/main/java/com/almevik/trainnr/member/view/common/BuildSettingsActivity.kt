/*
 * Lets the user choose which server the app talks to. The screen shows the current base URL from
 * SessionManager2 as one of four radio choices: qa, dev, stg, or a typed host. The save button
 * writes the chosen URL back to SessionManager2. After each save, the loader of every listed
 * repository or request provider is reset and a "Saved" toast appears. The back icon just finishes
 * the activity. onCreate runs inside TraceMachine tracing, and onStart/onStop report lifecycle
 * changes to ApplicationStateMonitor.
 */
package com.almevik.trainnr.member.view.common

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.ViewIds
import app.member.repo.ChallengesRequestProvider
import app.member.repo.DeleteAccountRequestProvider
import app.member.repo.DiscoverRequestProvider
import app.member.repo.ExpertiseRepository
import app.member.repo.FcmTokenRepository
import app.member.repo.FeedbackRequestProvider
import app.member.repo.FilterDataRequestProvider
import app.member.repo.ImageUploadRepository
import app.member.repo.LoginRepository
import app.member.repo.MessagingRepository
import app.member.repo.MoreSettingRequestProvider
import app.member.repo.BradeToRepository
import app.member.repo.OnboardingRequestProvider
import app.member.repo.OrderRepository
import app.member.repo.PaymentsRepository
import app.member.repo.ProfileRepository
import app.member.repo.ProgramTypeRepository
import app.member.repo.RegisterRepository
import app.member.repo.RegisterRequestProvider
import app.member.repo.ResetPasswordRepository
import app.member.repo.TodaysRepository
import app.member.repo.VideoCachingRepository
import app.member.repo.ProgramFlagRepository
import app.session.SessionManager2
import com.almevik.trainnr.member.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class BuildSettingsActivity : AppCompatActivity(), TraceFieldInterface {
    /**
     * Both buttons share one listener class, keyed by action: 0 saves the selected host, 1 closes
     * the screen, and any other value does nothing. It keeps the activity so it can read the radio
     * group and call the activity's private saveSettings.
     */
    class ButtonClickListener(private val action: Int, private val activity: BuildSettingsActivity) : View.OnClickListener{
        override fun onClick(v: View?) {
            when (action) {
                0 -> {
                    // The checked id is compared with each option in turn. If no button is checked
                    // (id -1), no branch matches, so nothing is saved or shown.
                    when {
                        activity.findViewById<RadioGroup>(ViewIds.radio_group).checkedRadioButtonId == R.id.qa -> {
                            SessionManager2.getInstance().baseUrl = "https://qa.server.example/"
                            activity.saveSettings(activity)
                        }
                        activity.findViewById<RadioGroup>(ViewIds.radio_group).checkedRadioButtonId == R.id.dev -> {
                            SessionManager2.getInstance().baseUrl = "https://dev.server.example/"
                            activity.saveSettings(activity)
                        }
                        activity.findViewById<RadioGroup>(ViewIds.radio_group).checkedRadioButtonId == R.id.stg -> {
                            SessionManager2.getInstance().baseUrl = "https://stg.server.example/"
                            activity.saveSettings(activity)
                        }
                        activity.findViewById<RadioGroup>(ViewIds.radio_group).checkedRadioButtonId == R.id.other_host -> {
                            // The custom host is saved only when the field is not empty. Its text
                            // is trimmed before it becomes the base URL, so " host/ " is stored as
                            // "host/".
                            if (activity.findViewById<EditText>(ViewIds.host_address).text.isEmpty()) {
                                Toast.makeText(activity.findViewById<RadioGroup>(ViewIds.radio_group).context, "Please enter host address", Toast.LENGTH_SHORT).show()
                            } else {
                                SessionManager2.getInstance().baseUrl = activity.findViewById<EditText>(ViewIds.host_address).text.toString().trim()
                                activity.saveSettings(activity)
                            }
                        }
                    }
                }
                // Leaves without saving, so a host that was only ticked and never saved is not
                // stored.
                1 -> {
                    activity.finish()
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("BuildSettingsActivity")

        // Retries entering the traced method until it no longer fails
        while (true) {
            try {
                TraceMachine.enterMethod(null, "BuildSettingsActivity#onCreate", null)
            } catch (e: NoSuchFieldError) {
                continue
            }

            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_build_settings)
            // Preselects the radio button whose URL equals the stored base URL exactly. A URL that
            // differs in any character, such as a missing trailing slash, falls to the other_host
            // branch, which shows the field filled with that URL.
            when (SessionManager2.getInstance().baseUrl) {
                "https://qa.server.example/" -> {
                    findViewById<RadioGroup>(ViewIds.radio_group).check(R.id.qa)
                    findViewById<EditText>(ViewIds.host_address).visibility = View.GONE
                }
                "https://dev.server.example/" -> {
                    findViewById<RadioGroup>(ViewIds.radio_group).check(R.id.dev)
                    findViewById<EditText>(ViewIds.host_address).visibility = View.GONE
                }
                "https://stg.server.example/" -> {
                    findViewById<RadioGroup>(ViewIds.radio_group).check(R.id.stg)
                    findViewById<EditText>(ViewIds.host_address).visibility = View.GONE
                }
                else -> {
                    findViewById<RadioGroup>(ViewIds.radio_group).check(R.id.other_host)
                    findViewById<EditText>(ViewIds.host_address).visibility = View.VISIBLE
                    findViewById<EditText>(ViewIds.host_address).setText(SessionManager2.getInstance().baseUrl)
                }
            }


            // This listener is attached after the initial check, so the preselection above has to
            // set the field's visibility itself. From here on, only the other_host choice keeps
            // the host field visible.
            findViewById<RadioGroup>(ViewIds.radio_group).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.qa -> {
                        findViewById<EditText>(ViewIds.host_address).visibility = View.GONE
                    }
                    R.id.dev -> {
                        findViewById<EditText>(ViewIds.host_address).visibility = View.GONE
                    }
                    R.id.stg -> {
                        findViewById<EditText>(ViewIds.host_address).visibility = View.GONE
                    }
                    R.id.other_host -> {
                        findViewById<EditText>(ViewIds.host_address).visibility = View.VISIBLE
                    }
                }
            }


            // The action codes passed here must match the branches in ButtonClickListener: 0 for
            // the save button, 1 for the back icon.
            findViewById<Button>(ViewIds.save_build_config)
                    .setOnClickListener(ButtonClickListener(0, this))

            findViewById<ImageView>(ViewIds.build_back_btn)
                    .setOnClickListener(ButtonClickListener(1, this))
            // Once the screen is set up, this exits the trace and leaves the loop. The loop
            // repeats only when enterMethod throws NoSuchFieldError.
            TraceMachine.exitMethod()
            return
        }
    }

    // The trace handed in is not kept; tracing is entered with a null trace
    override fun _nr_setTrace(trace: Trace?) {
    }

    // Resets every request loader and confirms the save
    private fun saveSettings(activity: BuildSettingsActivity) {
        // Runs only after baseUrl has already been changed. The toast is shown only after every
        // resetAll call has returned.
        ChallengesRequestProvider.loader.resetAll()
        RegisterRequestProvider.loader.resetAll()
        DeleteAccountRequestProvider.loader.resetAll()
        DiscoverRequestProvider.loader.resetAll()
        FilterDataRequestProvider.loader.resetAll()
        OnboardingRequestProvider.loader.resetAll()
        ImageUploadRepository.loader.resetAll()
        LoginRepository.loader.resetAll()
        MoreSettingRequestProvider.loader.resetAll()
        BradeToRepository.requestLoader.resetAll()
        OrderRepository.requestLoader.resetAll()
        PaymentsRepository.requestLoader.resetAll()
        ProfileRepository.requestLoader.resetAll()
        ExpertiseRepository.requestLoader.resetAll()
        ProgramTypeRepository.requestLoader.resetAll()
        RegisterRepository.requestLoader.resetAll()
        ResetPasswordRepository.requestLoader.resetAll()
        FcmTokenRepository.requestLoader.resetAll()
        TodaysRepository.requestLoader.resetAll()
        MessagingRepository.loader.resetAll()
        FeedbackRequestProvider.loader.resetAll()
        VideoCachingRepository.requestLoader.resetAll()
        ProgramFlagRepository.requestLoader.resetAll()

        Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show()
    }

    /**
     * Calls super first, then tells ApplicationStateMonitor the activity started; onStop mirrors
     * this with activityStopped.
     */
    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
