/*
 * Keeps a tree of IGenericItem nodes under one root, plus a separate flat items vector, and
 * answers lookups and selection changes over them. Lookup and the selection walks recurse
 * depth-first through children(). AreaDTO nodes also carry zones: findItemById searches them, and
 * setItemUnselected clears them and removes each one from ZonesManager's selected set. The
 * tree-based getSelectedItems walks from the root, while the no-argument one scans only the flat
 * vector. findItemById returns null until setRootItem has been called.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.interfaces.IGenericItem;
import com.jalriza.locator.models.soap.AreaDTO;
import com.jalriza.locator.models.soap.ZoneDTO;

import java.util.Vector;

public class TreeItemManager<T extends IGenericItem> {

    private T rootItem = null;
    private Vector<T> items = null;

    public TreeItemManager() {
        this.items = new Vector<T>();
    }

    public T getRootItem() {
        return rootItem;
    }

    public void setRootItem(T rootItem) {
        this.rootItem = rootItem;
    }

    /**
     * just find an item by id
     */
    public T findItemById(long id, T item) {

        // rv stays null until a match is found, and each loop below stops as soon as rv is set, so
        // the first match in depth-first order wins.
        T rv = null;

        if(rootItem == null) {
            return null;
        }

        // A null item means start at the root, so callers pass null for a whole-tree search; e.g.
        // findItemById(7, null) checks the root, then each child subtree in order.
        if(item == null) {
            item = rootItem;
        }

        if(item.id() == id) {
            return item;
        }

        if(item.children() != null) {
            for(int i = 0; rv == null && i < item.children().size(); i++) {
                rv = findItemById(id, (T)item.children().get(i));
            }
        }

        // Zones are searched after the ordinary children, so an id present in both places is found
        // among the children first.
        if (item instanceof AreaDTO && ((AreaDTO) item).zones!=null) {
            for (int i = 0; rv == null && i < ((AreaDTO) item).zones.size(); i++) {
                rv = findItemById(id, (T) ((AreaDTO) item).zones.get(i));
            }
        }

        return rv;
    }

    /**
     * Marks the item and every descendant reached through children(); zones and the
     * selectedByClick flag are left untouched. Precondition: item is non-null.
     */
    public void setItemSelected(IGenericItem item) {

        item.setSelected(true);

        if(item.children() != null) {
            for(int i = 0; i < item.children().size(); i++) {
                setItemSelected((IGenericItem)item.children().get(i));
            }
        }
    }

    public void setItemUnselected(IGenericItem item) {
        if(item != null) {
            item.setSelected(false);
            item.setSelectedByClick(false);

            if(item.children() != null) {
                for(int i = 0; i < item.children().size(); i++) {
                    setItemUnselected((IGenericItem) item.children().get(i));
                }
            }

            // For AreaDTO nodes only the zones' flags and the shared ZonesManager set change;
            // zones are not recursed into.
            if (item instanceof AreaDTO) {
                AreaDTO area= (AreaDTO) item;
                if (area.zones != null && area.zones.size() > 0) {
                    for (int i=0; i<area.zones.size(); i++){
                        ZoneDTO zoneDTO=area.zones.get(i);
                        zoneDTO.selected=false;
                        zoneDTO.selectedByClick=false;
                        ZonesManager.getInstance().removeSelectedZone(zoneDTO);
                    }
                }
            }

        }
    }

    public void setItemSelectedByClick(IGenericItem item) {

        item.setSelectedByClick(true);
    }


    /**
     * Appends selected nodes to the caller's vector in pre-order and returns that same vector; a
     * null item starts from the root, so rootItem must be set first.
     */
    public Vector<T> getSelectedItems(Vector<T> items, T item) {

        if(item == null) {
            item = rootItem;
        }

        if(item.getSelected()) {
            items.add(item);
        }

        for(int i = 0; i < item.children().size(); i++) {
            getSelectedItems(items, (T)item.children().get(i));
        }

        return items;
    }

    public Vector<T> getItems() {
        return items;
    }

    public void setItems(Vector<T> items) {
        this.items = items;
    }


    /**
     * Scans only the flat items vector, not the tree, so nodes reachable only through rootItem are
     * not included.
     */
    public Vector<T> getSelectedItems(){
        Vector<T> result = new Vector<T>();
        for (int i=0;i<items.size();i++){
            T item=items.get(i);
            if (item.getSelected()){
                result.add(item);
            }
        }
        return result;
    }


}
