/*
 * Stand-in for the Fabric SDK: with() starts nothing; no crash report or event leaves the device.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * The real with() takes Kit arguments and returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
