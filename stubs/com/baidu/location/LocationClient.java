package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, a device service that can't be had here: start()
 * reports the device's last known location from Android's LocationManager, type 61 from GPS,
 * 161 from the network, or 62 when there is none.
 */
public class LocationClient {
    public interface Listener {
        void onReceiveLocation(int locType, double latitude, double longitude);
    }

    public Context context;
    public List<Listener> listeners = new ArrayList<>();
    public boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Reports once, inside start(), from Android's last known fix, unlike the Baidu SDK, which
     * locates asynchronously.
     */
    public void start() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        int type = 61;
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            type = 161;
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!started) {
                break;
            }
            if (location == null) {
                listener.onReceiveLocation(62, 0, 0);
            } else {
                listener.onReceiveLocation(type, location.getLatitude(), location.getLongitude());
            }
        }
    }

    public void stop() {
        started = false;
    }
}
