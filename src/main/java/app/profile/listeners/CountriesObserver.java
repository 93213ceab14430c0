/*
 * Handles each Resource emitted for the country list request. On status ordinal 0 with a non-empty
 * country list, it serializes the countries with Gson, saves the JSON in the session and refreshes
 * the activity's goals. On ordinal 1 it shows a network error whose retry action is a
 * RefreshProfileLambda bound to this observer. Any other status is ignored.
 */
package app.profile.listeners;

import androidx.lifecycle.Observer;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collection;

import app.data.program.CountryListResponse;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

/** Stores a loaded country list in the session, or offers a retry on error. */
@Instrumented
public final class CountriesObserver implements Observer<Object> {
    public final MyProfileActivity activity;

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        int ordinal = resource.status.ordinal();
        // Ordinal 0 carries data and ordinal 1 is the error case; every other ordinal falls
        // through and does nothing.
        if (ordinal != 0) {
            if (ordinal == 1) {
                NetworkErrorHelper.instance.showNetworkError(false, resource.message, new RefreshProfileLambda(this));
            }
        } else {
            Object data = resource.data;
            if (data != null) {
                CountryListResponse response = (CountryListResponse) data;
                if (response.countries != null) {
                    Collection countries = response.countries;
                    // A null or empty list leaves the session untouched, so any list saved earlier
                    // is kept.
                    if (!countries.isEmpty()) {
                        SessionManager2 session = SessionManager2.instance;
                        Gson gson = new Gson();
                        CountryListResponse current = (CountryListResponse) resource.data;
                        // Only the countries list is serialized, not the whole response, so the
                        // session keeps just that JSON array.
                        String json = GsonInstrumentation.toJson(gson, current != null ? current.countries : null);
                        session.setCountryList(json);
                        MyProfileActivity.refreshGoals(this.activity);
                    }
                }
            }
        }
    }

    public CountriesObserver(MyProfileActivity activity) {
        this.activity = activity;
    }
}
