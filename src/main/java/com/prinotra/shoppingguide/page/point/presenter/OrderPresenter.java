/*
 * Order list contract: prepare once the views exist, then load with a load type.
 */
package com.prinotra.shoppingguide.page.point.presenter;

public interface OrderPresenter {

    void prepare();

    void load(int loadType);
}
