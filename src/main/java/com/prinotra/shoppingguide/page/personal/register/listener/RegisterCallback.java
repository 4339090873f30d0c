/*
 * Extends the shared action callback with a single no-argument registration notification.
 */
package com.prinotra.shoppingguide.page.personal.register.listener;

import com.prinotra.shoppingguide.base.ActionCallback;

public interface RegisterCallback extends ActionCallback {
    void onRegistered();
}
