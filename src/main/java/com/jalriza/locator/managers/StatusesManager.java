/*
 * Lazily created singleton that reuses TreeItemManager's tree lookup and selection logic for
 * AssetBusinessStatusDTO items, with double-checked locking on the class guarding the first
 * creation.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.models.soap.AssetBusinessStatusDTO;

public class StatusesManager extends TreeItemManager<AssetBusinessStatusDTO> {

    private static StatusesManager instance = null;

    public static StatusesManager getInstance() {
        if (instance == null) {
            synchronized (StatusesManager.class) {
                if (instance == null) {
                    instance = new StatusesManager();
                }
            }
        }
        return instance;
    }

    private StatusesManager() {
    }

}
