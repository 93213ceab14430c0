/*
 * Clicks the build-settings row of the setting screen, reads the intent that Robolectric records
 * instead of starting the next activity, and builds BuildSettingsActivity from that intent by
 * hand. There the other_host option is checked, and an address with surrounding spaces is typed
 * and saved. SessionManager2 must then hold that address trimmed.
 */
package com.almevik.trainnr.member.view.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.session.SessionManager2;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.common.BuildSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Settings: the build-settings row opens the host switch, which stores a new base URL. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBaseUrlTest {
    @Test
    public void settingsScreenChangesTheBaseUrl() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.build_settings).performClick();
        // getNextStartedActivity returns null when nothing was started, so a click that opens no
        // screen fails at getComponent below.
        Intent opened = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(BuildSettingsActivity.class.getName(), opened.getComponent().getClassName());

        BuildSettingsActivity build = Robolectric.buildActivity(BuildSettingsActivity.class, opened).setup().get();
        build.<RadioGroup>findViewById(R.id.radio_group).check(R.id.other_host);
        build.<EditText>findViewById(R.id.host_address).setText(" http://10.0.2.2:8080/ ");
        build.findViewById(R.id.save_build_config).performClick();

        assertEquals("http://10.0.2.2:8080/", SessionManager2.getInstance().getBaseUrl());
    }
}
