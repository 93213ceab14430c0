// Stand-in for the LG Connect SDK (com.connectsdk), a device SDK that no served Maven repository
// provides: only the members this app calls. A device: there is no real discovery here, so no
// TV or speaker is ever found and the device picker lists nothing.
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;

import java.util.ArrayList;

public class DevicePicker {
    private final Activity activity;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    /** A dialog listing the devices discovery has found; a tap passes the device to [listener]. */
    public AlertDialog getPickerDialog(String title, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(activity);
        // The list is a one-time snapshot and always empty here, while the Connect SDK picker
        // keeps updating its list as discovery finds devices.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(DiscoveryManager.getInstance().getCompatibleDevices().values())));
        list.setOnItemClickListener(listener);
        return new AlertDialog.Builder(activity).setTitle(title).setView(list).create();
    }
}
