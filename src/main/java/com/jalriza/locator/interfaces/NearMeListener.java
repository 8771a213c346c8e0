/*
 * Callback with a single argument-less method, onNearMePointMove, for code that reacts when the
 * near-me point moves.
 */
package com.jalriza.locator.interfaces;

public interface NearMeListener {
    void onNearMePointMove();
}
