/*
 * Stand-in for the ad SDK (com.anythink) that the app calls; the SDK is an ad service no registry
 * here serves. Written from the app's callers: only the members they call. No network work: ads
 * "load" at once and report as a served ad does on a device.
 */
package com.anythink.core.api;

/**
 * Details of a download an ad asks the user to confirm (never raised by this stand-in).
 */
public class ATNetworkConfirmInfo {
}
