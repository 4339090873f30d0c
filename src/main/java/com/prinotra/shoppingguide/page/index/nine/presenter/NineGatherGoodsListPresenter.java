/*
 * Tagged goods list contract; prepare wires the list before loadGoodsList fills it.
 */
package com.prinotra.shoppingguide.page.index.nine.presenter;

public interface NineGatherGoodsListPresenter {

    void prepare();

    void loadGoodsList(int loadType);
}
