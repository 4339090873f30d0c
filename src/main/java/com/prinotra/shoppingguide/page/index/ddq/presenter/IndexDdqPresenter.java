/*
 * Presenter contract with a single call, loadRounds, which takes no arguments and returns nothing.
 */
package com.prinotra.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadRounds();
}
