/*
 * Favorites page contract: init wires the views once, and loadData fetches the list with a load
 * type.
 */
package com.prinotra.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadData(int loadType);
}
