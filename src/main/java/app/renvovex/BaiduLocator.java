/*
 * Starts a location client and turns each fix it reports into a BaiduEntity, which goes to the
 * caller's listener. The location type goes in as errorCode and the coordinates as strings.
 * startLocation keeps the client so that stopLocation can stop it later, and stopLocation does
 * nothing before the first start. Each start registers one more listener on the given client.
 */
package app.renvovex;

import com.baidu.location.LocationClient;
import com.pelvetec.forum.entity.BaiduEntity;

/**
 * 百度定位: hands each fix of the LocationClient on as a BaiduEntity.
 */
public class BaiduLocator {
    public LocationClient locationClient;

    public interface LocationListener {
        void response(BaiduEntity baiduEntity);
    }

    public void startLocation(LocationClient client, final LocationListener listener) {
        locationClient = client;
        client.registerLocationListener(new LocationClient.Listener() {
            @Override
            public void onReceiveLocation(int locType, double latitude, double longitude) {
                BaiduEntity entity = new BaiduEntity();
                entity.errorCode = locType;
                entity.latitude = String.valueOf(latitude);
                entity.longitude = String.valueOf(longitude);
                listener.response(entity);
            }
        });
        client.start();
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}
