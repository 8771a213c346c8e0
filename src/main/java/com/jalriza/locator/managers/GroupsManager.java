package com.jalriza.locator.managers;

import com.jalriza.locator.models.soap.GroupDTO;

/**
 * Singleton holder for groups, created on the first getInstance call.
 */
public class GroupsManager extends TreeItemManager<GroupDTO> {
    private static GroupsManager instance;

    public static GroupsManager getInstance() {
        if (instance == null) {
            synchronized (GroupsManager.class) {
                if (instance == null) {
                    instance = new GroupsManager();
                }
            }
        }
        return instance;
    }
}
