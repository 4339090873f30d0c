/*
 * Declares an empty callback type with no methods.
 */
package com.prinotra.shoppingguide.base;

public interface ActionCallback {
}
