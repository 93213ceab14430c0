package app.cast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import f.d.b.e;

/**
 * All state is static, so one picker, dialog and selection are shared by every caller.
 */
public class CastDeviceHelper {

    /**
     * Only logs; added at most once to each selected entry's listener list.
     */
    public static f.d.b.c disconnectListener = new f.d.b.c() {
        @Override
        public void a(f.d.b.b deviceSelected) {
            Log.d("2ndScreenAPP", "Device Disconnected");
        }
    };

    public static AlertDialog deviceDialog;
    public static e devicePicker;

    /**
     * Holds the last pick; every selection replaces it and nothing here clears it.
     */
    public static f.d.b.b selectedDevice;

    public CastDeviceHelper() {
    }

    /**
     * Context must be an Activity; otherwise the cast fails and the catch below only prints it.
     */
    public static void showDevicePicker(final Context context, final String url) {
        try {
            devicePicker = new e((Activity) context);
            deviceDialog = devicePicker.a("Device List", new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedDevice = (f.d.b.b) parent.getItemAtPosition(position);
                    // The contains check keeps repeated picks of the same entry from registering
                    // the listener twice.
                    if (!selectedDevice.b.contains(disconnectListener)) {
                        selectedDevice.b.add(disconnectListener);
                    }

                    // Any null entry in either collection throws NullPointerException and stops
                    // the selection.
                    for (f.d.d.a service : selectedDevice.a()) {
                        if (service == null) {
                            throw null;
                        }
                    }

                    for (f.d.d.a service : selectedDevice.c.values()) {
                        if (service == null) {
                            throw null;
                        }
                    }

                    e devicePicker = CastDeviceHelper.devicePicker;
                    f.d.b.b deviceSelected = selectedDevice;

                    if (devicePicker == null) {
                        throw null;
                    }

                    if (deviceSelected == null) {
                        throw null;
                    }

                    // Picks the media playback capability of the service with the highest priority
                    f.d.d.b.a.a_2 bestPriority = f.d.d.b.a.a_2.NOT_SUPPORTED;
                    f.d.d.b.a bestCapability = null;
                    // A later candidate replaces the current best only when its priority value is
                    // strictly higher; an equal value keeps the earlier one.
                    for (f.d.d.a service : deviceSelected.c.values()) {
                        if (service == null) {
                            throw null;
                        }
                        if ((f.d.d.b.b.class.isAssignableFrom(f.d.d.a.class) ? (f.d.d.b.a) service : null) == null) {
                            continue;
                        }
                        f.d.d.b.a capability = f.d.d.b.b.class.isAssignableFrom(f.d.d.a.class) ? (f.d.d.b.a) service : null;
                        f.d.d.b.a.a_2 priority = f.d.d.b.a.a_2.NOT_SUPPORTED;
                        if (bestCapability == null) {
                            if (priority == null || priority == priority) {
                                String tag = f.d.a.c.a;
                                Log.w("Connect SDK",
                                        "We found a mathcing capability class, but no priority level for the class. Please check \"getPriorityLevel()\" in your class");
                            }
                        } else if (priority == null || bestPriority == null || priority.getValue() <= bestPriority.getValue()) {
                            continue;
                        }
                        bestCapability = capability;
                        bestPriority = priority;
                    }

                    f.d.d.b.b castDevice = (f.d.d.b.b) bestCapability;

                    // With no capability or a null url, only a short toast is shown and nothing is
                    // sent.
                    if (castDevice != null && url != null) {
                        f.d.a.a.b mediaInfo1 = new f.d.a.a.b(url, "video/mp4");
                        mediaInfo1.c = "Example Fitness";
                        mediaInfo1.d = "Description";

                        castDevice.a(new f.d.a.a(mediaInfo1, null), false, new MediaLaunchListener(context));
                    } else {
                        Toast.makeText(context, "Oops! unable to connect", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Tapping outside closes the dialog, which also runs the dismiss listener below.
            deviceDialog.setCanceledOnTouchOutside(true);
            deviceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The j flag, checked and cleared under the class lock, makes
                    // unregisterReceiver run once per registration; Android throws
                    // IllegalArgumentException for a receiver that is not registered.
                    synchronized (f.d.c.d.class) {
                        f.d.c.d m = f.d.c.d.l;

                        if (m.j) {
                            m.j = false;
                            m.a.unregisterReceiver(m.i);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Any failure while building the dialog is printed only; no dialog appears and the
            // caller is not told.
            ex.printStackTrace();
        }
    }
}
