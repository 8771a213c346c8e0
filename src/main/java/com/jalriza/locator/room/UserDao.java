/*
 * Access contract for UserSavedDetails rows: single-row insert, delete and update, a full listing,
 * and a lookup by user name and mobile view.
 */
package com.jalriza.locator.room;

import com.jalriza.locator.models.UserSavedDetails;

import java.util.List;

public interface UserDao {

    void insert(UserSavedDetails user);

    void delete(UserSavedDetails user);

    void update(UserSavedDetails user);

    List<UserSavedDetails> getAll();

    UserSavedDetails findByName(String userName, String mv);
}
