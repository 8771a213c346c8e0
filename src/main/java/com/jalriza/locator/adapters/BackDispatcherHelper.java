/*
 * Hands back the back-invoked dispatcher of a LoginActivity and keeps that API 33 call behind a
 * RequiresApi annotation.
 */
package com.jalriza.locator.adapters;

import android.window.OnBackInvokedDispatcher;

import androidx.annotation.RequiresApi;

import com.jalriza.locator.activities.LoginActivity;

public final class BackDispatcherHelper {
    @RequiresApi(33)
    public static OnBackInvokedDispatcher dispatcherOf(LoginActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
