/*
 * Stand-in for the Crashlytics kit handed to Fabric.with; it reports nothing.
 */
package com.crashlytics.android;

/**
 * Has no members, unlike the real kit, which offers static log and logException methods.
 */
public class Crashlytics {
}
