/*
 * Serializable submission with show, title, id and message. The no-argument constructor leaves
 * every field null; the other sets only the id.
 */
package app.model3;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;

/**
 * Represents a submission
 */

@Instrumented
public class Submission implements Serializable {

    public Submission() {
    }

    public Submission(String id) {
        this.id = id;
    }

    


    public Show show;

    public String title;

    public String id;

    public String message;

}
