/*
 * Saves the country list from a loaded response into the session. The shared INSTANCE receives
 * each emitted Resource, and only acts when it holds a CountryListResponse with a non-empty
 * countries collection under the status checked below. That collection is turned into a JSON
 * string with Gson and passed to SessionManager2.setCountryList.
 */
package app.binding;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.data.program.CountryListResponse;
import app.session.SessionManager2;
import app.webservice.Resource;

import java.util.Collection;

import androidx.lifecycle.Observer;

@Instrumented
public final class CountriesObserver<T> implements Observer {

    public static final CountriesObserver INSTANCE = new CountriesObserver<>();

    @Override
    public void onChanged(Object obj) {
        // A value that is not a Resource fails here with ClassCastException.
        Resource it = (Resource) obj;
        Object data;
        // only the status with ordinal 0 is handled
        if (it.status.ordinal() == 0 && (data = it.data) != null && ((CountryListResponse) data).countries != null) {
            Collection countries = data != null ? ((CountryListResponse) data).countries : null;
            if (!countries.isEmpty()) {
                SessionManager2.instance.setCountryList(GsonInstrumentation.toJson(new Gson(), ((CountryListResponse) it.data) != null ? ((CountryListResponse) it.data).countries : null));
            }
        }
    }

}
