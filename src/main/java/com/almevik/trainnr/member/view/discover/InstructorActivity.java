/*
 * Shows instructor images in a two-column grid, fed from a fixed array of drawable ids through
 * InstructorImageAdapter with spacing added by SpacingItemDecoration. The class implements New
 * Relic's TraceFieldInterface, so the agent can hand it a Trace; onCreate is wrapped in
 * enterMethod and exitMethod calls, and onStart and onStop report to the agent's
 * ApplicationStateMonitor.
 */
package com.almevik.trainnr.member.view.discover;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.discover.InstructorImageAdapter;
import app.discover.SpacingItemDecoration;

@Instrumented
public final class InstructorActivity extends AppCompatActivity implements TraceFieldInterface {
    /**
     * Holds four entries that all point to the same drawable, so the grid shows four identical
     * tiles.
     */
    public final int[] instructorImages;
    public Trace _nr_trace;

    public InstructorActivity() {
        this.instructorImages = new int[]{R.drawable.instructor_1, R.drawable.instructor_1, R.drawable.instructor_1,
                R.drawable.instructor_1};
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing is started and entered before super.onCreate so that layout inflation and
        // adapter setup fall inside the traced span, which exitMethod closes at the end.
        TraceMachine.startTracing("InstructorActivity");
        // New Relic tracing; retried when the agent reports a missing field.
        try {
            TraceMachine.enterMethod(null, "InstructorActivity#onCreate", null);
        } catch (NoSuchFieldError e) {
            TraceMachine.enterMethod(null, "InstructorActivity#onCreate", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructors_page);
        RecyclerView instructorRecycler = (RecyclerView) findViewById(R.id.instructor_page_recycler);
        // A span count of 2 places the four images in two rows of two.
        instructorRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        instructorRecycler.addItemDecoration(new SpacingItemDecoration());
        instructorRecycler.setAdapter(new InstructorImageAdapter(this.instructorImages));
        TraceMachine.exitMethod();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The monitor is told after super.onStart, and onStop reports the matching stop, so each
        // start is paired with a stop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
