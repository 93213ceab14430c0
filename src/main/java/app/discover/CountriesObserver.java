/*
 * Caches the country list. The list is saved only when a resource arrives with status ordinal 0,
 * carrying a CountryListResponse whose countries list is non-null and non-empty; it is then
 * serialized with Gson and passed to SessionManager2.setCountryList. Any other status, null data
 * or an empty list leaves the stored value as it was. The shared INSTANCE keeps no state, so one
 * observer can serve every subscription.
 */
package app.discover;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collection;

import app.data.program.CountryListResponse;
import app.session.SessionManager2;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

@Instrumented
public final class CountriesObserver<T> implements Observer {
    public static final CountriesObserver INSTANCE = new CountriesObserver<>();

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource.status.ordinal() == 0) {
            Object data = resource.data;
            if (data != null) {
                CountryListResponse response = (CountryListResponse) data;
                if (response.countries != null) {
                    Collection countries = response.countries;
                    if (!countries.isEmpty()) {
                        SessionManager2 session = SessionManager2.INSTANCE;
                        Gson gson = new Gson();
                        CountryListResponse latest = (CountryListResponse) resource.data;
                        String json = GsonInstrumentation.toJson(gson, latest != null ? latest.countries : null);
                        session.setCountryList(json);
                    }
                }
            }
        }
    }
}
