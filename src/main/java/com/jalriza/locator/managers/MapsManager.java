/*
 * Keeps downloaded map descriptions in a process-wide cache keyed by map id, and turns a map's
 * location results and zone outlines into markers for the cluster manager.
 * putAssetsAndZoneNamesOnMap places each asset and each zone label through getCoordinate, which
 * scales raw map units into drawing coordinates. The cache is shared through the single lazily
 * created instance, while getCoordinate is static and needs no instance.
 */
package com.jalriza.locator.managers;

import android.graphics.PointF;
import android.util.Log;
import android.util.LruCache;

import com.jalriza.locator.models.Marker;
import com.jalriza.locator.models.ZoneName;
import com.jalriza.locator.models.soap.ArrayOfLocationInternalDTO;
import com.jalriza.locator.models.soap.LocationInternalDTO;
import com.jalriza.locator.models.soap.MapDTO;
import com.jalriza.locator.models.soap.PointDTO;
import com.jalriza.locator.models.soap.ZoneDTO;

public class MapsManager {
    private static final String TAG = MapsManager.class.getSimpleName();
    private static MapsManager instance;

    final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

    final int cacheSize = maxMemory / 8;

    private LruCache<Long, MapDTO> mapCache = new LruCache<Long, MapDTO>(cacheSize) {
        @Override
        protected void entryRemoved(boolean evicted, Long key, MapDTO oldValue, MapDTO newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);

            // Only evictions are logged; explicit removals and replacements by put pass evicted as
            // false and skip this block.
            if (evicted) {
                mapCache.remove(key);
                Log.d(TAG, "entry evicted for key:" + key);
            }
        }
    };

    private MapsManager() {
    }

    /**
     * Created on first call; the second null check inside the lock stops two threads that both saw
     * null from each building an instance.
     */
    public static MapsManager getInstance() {
        if (instance == null) {
            synchronized (MapsManager.class) {
                if (instance == null) {
                    instance = new MapsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores only while the cache holds fewer entries than the map cache size setting. Once that
     * count is reached, new maps are dropped rather than replacing old ones, so with the default
     * of 20 a 21st map is not cached.
     */
    public void addMapDTOToCache(long key, MapDTO mapDTO) {
        int memorySize = SettingsManager.getInstance().getMapCacheSize();
        if (mapCache.size() < memorySize) {
            mapCache.put(key, mapDTO);
        }
    }

    public MapDTO getMapDTO(long mapId) {
        return mapCache.get(mapId);
    }

    /**
     * Rebuilds asset markers, then zone-name markers. Old asset markers are always cleared, so an
     * empty or null list leaves none. mapDTO.zones is read directly, so this method needs a
     * non-null map, unlike getCoordinate.
     */
    public void putAssetsAndZoneNamesOnMap(final ArrayOfLocationInternalDTO arrayOfLocationInternalDTO, MapDTO mapDTO) {

        ClusterManager.getInstance().initAssetMarkers();
        if (arrayOfLocationInternalDTO != null && arrayOfLocationInternalDTO.size() > 0) {
            int assetsOnMap = SettingsManager.getInstance().getMaxAssetsOnMap();
            // With 250 results and the default cap of 100, only the first 100 results become
            // markers.
            int assetsOnMapSize = Math.min(arrayOfLocationInternalDTO.size(), assetsOnMap);

            for (int i = 0; i < assetsOnMapSize; i++) {
                Marker marker = new Marker();
                LocationInternalDTO internalDTO = arrayOfLocationInternalDTO.get(i);
                marker.setLocationDTO(internalDTO.locationDTO);
                marker.setBitmap(IconsManager.getInstance().getIconBitmap(internalDTO.locationDTO.asset.primaryCategory.icon));
                marker.setPointF(getCoordinate(internalDTO.locationDTO.point.x.intValue(), internalDTO.locationDTO.point.y.intValue(), mapDTO));
                ClusterManager.getInstance().addMarker(marker);
            }
        }
        ClusterManager.getInstance().initZoneNameMarkers();
        for (int i = 0; i < mapDTO.zones.size(); i++) {
            ZoneDTO zone = mapDTO.zones.get(i);
            // Stays null only when reading the points throws, because getCoordinate always returns
            // a point; such zones get no label.
            PointF pointF = null;
            try {
                // Under four points, the label sits midway between the first two. Otherwise x is
                // the midpoint of points 0 and 2, and y is the midpoint of points 1 and 3. For
                // (0,0),(10,0),(10,20),(0,20) that gives (5,10) before conversion, using integer
                // halving. A zone with fewer than two points throws and is skipped.
                if (zone.points.size() < 4) {
                    pointF = getCoordinate((((PointDTO) zone.points.get(0)).x.intValue() + ((PointDTO) zone.points.get(1)).x.intValue()) / 2, (((PointDTO) zone.points.get(0)).y.intValue() + ((PointDTO) zone.points.get(1)).y.intValue()) / 2, mapDTO);
                } else {
                    pointF = getCoordinate((((PointDTO) zone.points.get(0)).x.intValue() + ((PointDTO) zone.points.get(2)).x.intValue()) / 2, (((PointDTO) zone.points.get(1)).y.intValue() + ((PointDTO) zone.points.get(3)).y.intValue()) / 2, mapDTO);
                }
            } catch (Exception e) {
                Log.e(TAG, "getCoordinate exception");
            }

            if (pointF != null) {
                ClusterManager.getInstance().addZoneNameMarker(new ZoneName(zone.name, pointF));
            }
        }
    }

    /**
     * Divides the raw position and the origin by dev, then converts the offset by the axis scales;
     * y is subtracted, so it runs opposite to the raw axis. Example: origin (100,300), dev 2,
     * XScale 0.5, YScale 1 and raw (200,40) give x = 50 + 100/0.5 = 250 and y = 150 - 40/2 = 130.
     * A null map yields (0,0).
     */
    public static PointF getCoordinate(float pointX, float pointY, MapDTO mMapDTO) {

        PointF pointF = new PointF();
        if (mMapDTO != null) {
            float x = pointX / mMapDTO.dev;
            float y = pointY / mMapDTO.dev;
            float xScale = mMapDTO.XScale.floatValue();
            float yScale = mMapDTO.YScale.floatValue();
            float xOrigin = mMapDTO.origin.x.intValue();
            float yOrigin = mMapDTO.origin.y.intValue();

            pointF.x = xOrigin / mMapDTO.dev + x / xScale;
            pointF.y = yOrigin / mMapDTO.dev - y / yScale;

        } else {
            pointF.x = 0;
            pointF.y = 0;

        }
        return pointF;
    }
}
