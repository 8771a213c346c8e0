/*
 * Lazily created singleton holding the category tree; all tree state and behavior come from
 * TreeItemManager, and the private constructor leaves getInstance as the only way to obtain it.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.models.soap.CategoryDTO;

public class CategoriesManager extends TreeItemManager<CategoryDTO> {
    private static CategoriesManager instance;

    public static CategoriesManager getInstance() {
        if (instance == null) {
            synchronized (CategoriesManager.class) {
                if (instance == null) {
                    instance = new CategoriesManager();
                }
            }
        }
        return instance;
    }

    private CategoriesManager() {
    }
}
