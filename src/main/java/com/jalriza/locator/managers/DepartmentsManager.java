package com.jalriza.locator.managers;

import com.jalriza.locator.models.soap.DepartmentDTO;

/**
 * Lazily created singleton. The private constructor makes getInstance the only way to get it.
 */
public class DepartmentsManager extends TreeItemManager<DepartmentDTO> {
    private static DepartmentsManager instance;

    public static DepartmentsManager getInstance() {
        if (instance == null) {
            synchronized (DepartmentsManager.class) {
                if (instance == null) {
                    instance = new DepartmentsManager();
                }
            }
        }
        return instance;
    }

    private DepartmentsManager() {
    }
}
