// Stand-in for StartApp (com.startapp.android.publish.adsCommon.Ad): the ad that listeners are told about.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
