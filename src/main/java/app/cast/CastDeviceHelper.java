/*
 * Opens a Connect SDK device picker and casts a video to the device the user taps. The tapped
 * device is stored in static selectedDevice, the shared disconnectListener is attached to it, and
 * the URL is played through the device's MediaPlayer capability as "video/mp4". If that capability
 * or the URL is missing, a toast is shown instead. Closing the dialog in any way ends discovery.
 * Errors while building the dialog are only printed.
 */
package app.cast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaPlayer;

public class CastDeviceHelper {

    /**
     * Shared by every device picked here, so the same listener instance is attached to each one;
     * on disconnect it only logs.
     */
    public static ConnectableDeviceListener disconnectListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceDisconnected(ConnectableDevice deviceSelected) {
            Log.d("2ndScreenAPP", "Device Disconnected");
        }
    };

    /**
     * Overwritten on every showDevicePicker call, so it refers only to the most recent dialog and
     * picker.
     */
    public static AlertDialog deviceDialog;
    public static DevicePicker devicePicker;

    /**
     * Keeps the last tapped device after the dialog closes; it is replaced on each tap.
     */
    public static ConnectableDevice selectedDevice;

    public CastDeviceHelper() {
    }

    public static void showDevicePicker(final Context context, final String url) {
        try {
            // A context that is not an Activity throws ClassCastException here, which the catch
            // below prints, and no dialog is shown.
            devicePicker = new DevicePicker((Activity) context);
            deviceDialog = devicePicker.getPickerDialog("Device List", new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
                    // addListener keeps repeated picks of the same entry from registering the
                    // listener twice.
                    selectedDevice.addListener(disconnectListener);

                    DevicePicker devicePicker = CastDeviceHelper.devicePicker;
                    ConnectableDevice deviceSelected = selectedDevice;

                    // Throwing null raises a NullPointerException, which escapes this callback
                    // because the surrounding try only covers building the dialog, not later
                    // clicks.
                    if (devicePicker == null) {
                        throw null;
                    }

                    if (deviceSelected == null) {
                        throw null;
                    }

                    // The media playback capability of the service with the highest priority
                    MediaPlayer castDevice = deviceSelected.getCapability(MediaPlayer.class);

                    // Both the capability and the URL are required; if either is null, the user
                    // sees a toast and nothing is sent to the device.
                    if (castDevice != null && url != null) {
                        MediaInfo.Builder mediaInfo1 = new MediaInfo.Builder(url, "video/mp4");
                        mediaInfo1.setTitle("Example Fitness");
                        mediaInfo1.setDescription("Description");

                        // The launch outcome goes to a new MediaLaunchListener for each tap.
                        castDevice.playMedia(mediaInfo1.build(), false, new MediaLaunchListener(context));
                    } else {
                        Toast.makeText(context, "Oops! unable to connect", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // A tap outside the dialog cancels it, which also dismisses it and so ends discovery
            // through the listener below.
            deviceDialog.setCanceledOnTouchOutside(true);
            deviceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Ends discovery, which also unregisters its network receiver.
                    DiscoveryManager.getInstance().onDestroy();
                }
            });
            deviceDialog.show();
        } catch (Exception ex) {
            // Only printed, so callers get no signal that the picker failed to open.
            ex.printStackTrace();
        }
    }
}
