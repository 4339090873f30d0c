/*
 * Contract for one round's goods list: set the list up, load it and track the scroll position.
 */
package com.prinotra.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void prepareList();

    void loadData(int loadType);

    void updateCurrentPosition(int position);
}
