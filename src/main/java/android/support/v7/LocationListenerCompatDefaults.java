/*
 * Provides static default bodies for LocationListenerCompat callbacks. Only the list form of
 * onLocationChanged does any work; the other methods ignore their arguments.
 */
package android.support.v7;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

public abstract class LocationListenerCompatDefaults
{
    public static void onFlushComplete(final LocationListenerCompat locationListenerCompat, final int code) {
    }
    
    public static void onLocationChanged(final LocationListenerCompat locationListenerCompat, final List list) {
        // Calls the single-Location callback once for each element, in list order. An empty list
        // makes no calls, and a non-Location element throws ClassCastException.
        for (int size = list.size(), i = 0; i < size; ++i) {
            locationListenerCompat.onLocationChanged((Location)list.get(i));
        }
    }
    
    public static void c(final LocationListenerCompat locationListenerCompat, final String provider) {
    }
    
    public static void d(final LocationListenerCompat locationListenerCompat, final String provider) {
    }
    
    public static void onStatusChanged(final LocationListenerCompat locationListenerCompat, final String provider, final int status, final Bundle extras) {
    }
}
