/*
 * Builds one TlsSocketFactory during class initialization and keeps no reference to it.
 */
package app.ssl;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class TlsInitializer {

    static {

        new TlsSocketFactory();
    }

}
