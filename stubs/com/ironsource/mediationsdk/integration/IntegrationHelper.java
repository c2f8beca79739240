/*
 * Stand-in for the ironSource mediation SDK, an ad service that no registry reachable here serves.
 * Checks the SDK's integration; the stand-in has none to check.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in: no ad networks to validate");
    }
}
