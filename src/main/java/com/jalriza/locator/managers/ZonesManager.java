/*
 * Singleton tree manager for zones that also keeps its own list of selected zones, filled by
 * addSelectedZone and emptied one zone at a time by removeSelectedZone, which
 * TreeItemManager.setItemUnselected calls for an area's zones.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.models.soap.ArrayOfZoneDTO;
import com.jalriza.locator.models.soap.ZoneDTO;

public class ZonesManager extends TreeItemManager<ZoneDTO> {

    private static ZonesManager instance = null;

    private final ArrayOfZoneDTO selectedZones;

    public static ZonesManager getInstance() {
        if (instance == null) {
            synchronized (ZonesManager.class) {
                if (instance == null) {
                    instance = new ZonesManager();
                }
            }
        }
        return instance;
    }

    private ZonesManager() {
        selectedZones= new ArrayOfZoneDTO();
    }

    public void addSelectedZone(ZoneDTO zone){
        selectedZones.add(zone);
    }

    public void removeSelectedZone(ZoneDTO zone){
        selectedZones.remove(zone);
    }

    /**
     * Returns the live selected list itself instead of scanning items, so later adds and removes
     * show through it.
     */
    @Override
    public ArrayOfZoneDTO getSelectedItems(){
        return selectedZones;
    }

}
