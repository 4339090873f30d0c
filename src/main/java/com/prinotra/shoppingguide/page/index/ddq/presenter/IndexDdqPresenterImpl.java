/*
 * Loads the rush-buy rounds and builds a pager with one list page per round. It then opens the
 * running round and binds the round indicator to the pager. On failure the error layout appears,
 * and its reload button repeats loadRounds.
 */
package com.prinotra.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.reflect.TypeToken;
import com.prinotra.shoppingguide.model.RushBuyRoundBean;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.prinotra.shoppingguide.page.index.ddq.IndexDdqView;

import java.util.List;

/**
 * 抢购：今天的场次，每场一页，选中正在抢购的场次
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
        // The TypeToken keeps the element type for Gson; load type 70002 shows the loading layout,
        // and no swipe layout is passed.
        ApiClient.get(view.getHostActivity(), "rounds", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), new PageCallback<List<RushBuyRoundBean>>(70002, view.getLoadingLayout(), view.getErrorLayout(), null) {
            @Override
            protected void show(final List<RushBuyRoundBean> rounds) {
                view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each page receives its round and its index; the adapter reads this
                        // response's list for both count and content.
                        return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
                    }

                    @Override
                    public int getCount() {
                        return rounds.size();
                    }
                });
                for (int i = 0; i < rounds.size(); i++) {
                    // The loop does not stop at the first match, so if several rounds are running
                    // the last one is selected; with none running, setCurrentItem is never called.
                    if (rounds.get(i).isRunning()) {
                        view.getViewPager().setCurrentItem(i, false);
                    }
                }
                // Runs after the selection, so the indicator is bound to the pager at its chosen
                // page.
                view.getIndicatorView().setRounds(rounds, view.getViewPager());
            }

            @Override
            protected void reload() {
                loadRounds();
            }
        });
    }
}
