/*
 * Stand-in for Firebase Remote Config (firebase-config, the pre-20 API the callers use),
 * FirebaseRemoteConfigInfo: the settings in force.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
