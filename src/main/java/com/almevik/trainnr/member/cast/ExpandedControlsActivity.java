package com.almevik.trainnr.member.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The full-screen remote controls of a Cast session (opened from the Cast notification and the
 * mini controller): the Cast framework's expanded controller.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
