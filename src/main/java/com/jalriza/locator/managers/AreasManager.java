/*
 * Lazily created singleton holding the area tree through TreeItemManager, plus two post-order
 * walks that push selection state from children up to parents. Neither walk changes a child; only
 * parent flags are updated, after the child's own subtree has been processed.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.interfaces.IGenericItem;
import com.jalriza.locator.models.soap.AreaDTO;

public class AreasManager extends TreeItemManager<AreaDTO>  {
    private static AreasManager instance;

    public static AreasManager getInstance() {
        if (instance == null) {
            synchronized (AreasManager.class) {
                if (instance == null) {
                    instance = new AreasManager();
                }
            }
        }
        return instance;
    }

    private AreasManager() {
    }

    /**
     * Recurses first, then clears the parent whenever any child is unselected, so one unselected
     * leaf clears every ancestor above it; this walk never sets a flag to true.
     */
    public void unSelectLocationItems(IGenericItem item) {
        if (item.children() != null) {
            for (int i = 0; i < item.children().size(); i++) {
                IGenericItem temp = (IGenericItem) item.children().get(i);
                unSelectLocationItems(temp);
                if (!temp.getSelected())
                    item.setSelected(false);
            }
        }
    }

    public void selectLocationItems(IGenericItem item) {
        if (item.children() != null) {
            // Starting from isEmpty means a node with an empty child list is never marked selected
            // by this walk, while a null child list is skipped entirely.
            boolean allSelected = !item.children().isEmpty();
            for (int i = 0; i < item.children().size(); i++) {
                IGenericItem temp = (IGenericItem) item.children().get(i);
                selectLocationItems(temp);
                // A node counts as selected once every child is a selected area.
                if (!temp.getSelected() || !(temp instanceof AreaDTO))
                    allSelected = false;
            }
            if (allSelected)
                item.setSelected(true);
        }
    }
}
