/*
 * Fills the home page through IndexHomeView. loadData requests the tab list and rebuilds one
 * GoodsListFragment per tab in a child-fragment pager. It then restores the page saved by
 * onPageInvisible through HomeStateCache and binds the tab strip, and loadCategoryGrid lists the
 * tab names loaded so far. The search hint, strategy entry and float ad each make their own
 * home/config request and ignore failures. Sign state and the unread dot are fetched only when
 * logged in.
 */
package com.prinotra.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prinotra.shoppingguide.cache.local.HomeStateCache;
import com.prinotra.shoppingguide.model.HomeConfigBean;
import com.prinotra.shoppingguide.model.TabBean;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.home.IndexHomeView;
import com.prinotra.shoppingguide.page.point.bean.SignBean;
import com.prinotra.shoppingguide.ui.fragment.GoodsListFragment;
import com.prinotra.shoppingguide.ui.fragment.base.BaseFragment;
import com.prinotra.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：标签与商品页、分类、搜索提示、攻略、悬浮广告、签到状态、消息提示
 */
public class IndexHomePresenter {
    private IndexHomeView view;
    /**
     * Empty until loadData succeeds; read by the pager titles and by loadCategoryGrid.
     */
    private List<TabBean> tabs = new ArrayList<TabBean>();
    /**
     * Parallel to tabs: index i holds the page for tabs[i].
     */
    private List<GoodsListFragment> pages = new ArrayList<GoodsListFragment>();
    /**
     * Starts empty, so a search made before the config arrives sends an empty word.
     */
    private String searchHint = "";

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadData() {
        ApiClient.get(view.getHostActivity(), "home/tabs", new TypeToken<List<TabBean>>() {
        }.getType(), new PageCallback<List<TabBean>>(70002, null, view.getErrorReloadLayout(), null) {
            @Override
            protected void show(List<TabBean> data) {
                tabs = data;
                // Old pages are dropped before the new ones are built, so the pager always matches
                // the latest tabs.
                pages.clear();
                for (TabBean tab : tabs) {
                    pages.add(GoodsListFragment.newInstance(tab.getQuery()));
                }
                view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return pages.get(position);
                    }

                    @Override
                    public int getCount() {
                        return pages.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return tabs.get(position).getName();
                    }
                });
                String selected = HomeStateCache.get();
                // "-1" means nothing was saved; otherwise the stored index is parsed, e.g. "2"
                // opens the third page.
                if (!"-1".equals(selected)) {
                    view.getViewPager().setCurrentItem(Integer.parseInt(selected), false);
                }
                // The strip is bound only after the current page has been set.
                view.getTabLayout().setViewPager(view.getViewPager());
            }

            @Override
            protected void reload() {
                loadData();
            }
        });
    }

    public void loadCategoryGrid() {
        List<String> names = new ArrayList<String>();
        // Uses whatever tabs holds at call time, so the grid is empty if this runs before loadData
        // finishes.
        for (TabBean tab : tabs) {
            names.add(tab.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<String>(view.getHostActivity(), android.R.layout.simple_list_item_1, names));
    }

    private void loadConfig(ApiClient.Callback<HomeConfigBean> callback) {
        // Each caller gets a separate request, so calling all three init methods fetches the
        // config three times.
        ApiClient.get(view.getHostActivity(), "home/config", HomeConfigBean.class, callback);
    }

    public void initSearchHint() {
        loadConfig(new ConfigCallback() {
            @Override
            public void onSuccess(HomeConfigBean config) {
                // Kept so openSearch uses the same word shown in the search box.
                searchHint = config.getSearchHint();
                view.getSearchRecommendView().setText(searchHint);
            }
        });
    }

    public void initStrategy() {
        loadConfig(new ConfigCallback() {
            @Override
            public void onSuccess(final HomeConfigBean config) {
                // A null strategy URL hides the entry; the click listener is set either way.
                boolean hasStrategy = config.getStrategyUrl() != null;
                view.getStrategyBase().setVisibility(hasStrategy ? View.VISIBLE : View.GONE);
                view.getStrategyBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the URL from this config response, captured when the listener was
                        // set.
                        openUrl(config.getStrategyUrl());
                    }
                });
            }
        });
    }

    /**
     * 悬浮广告：服务器给出链接，图片为占位图；关闭后隐藏
     */
    public void initFloatAd() {
        loadConfig(new ConfigCallback() {
            @Override
            public void onSuccess(final HomeConfigBean config) {
                if (config.getFloatAdUrl() == null) {
                    // Without an ad URL, the container keeps whatever visibility it already had.
                    return;
                }
                view.getDragFloatContainer().setVisibility(View.VISIBLE);
                view.getFloatImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(config.getFloatAdUrl());
                    }
                });
                view.getFloatCloseBase().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only hides the container; a later successful initFloatAd shows
                        // it again.
                        view.getDragFloatContainer().setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public void checkSignState() {
        if (!LoginUtil.isLoggedIn(view.getHostActivity())) {
            // Logged-out users see the not-signed layout, and no request is made.
            showSigned(false);
            return;
        }
        ApiClient.get(view.getHostActivity(), "sign", SignBean.class, new ApiClient.Callback<SignBean>() {
            @Override
            public void onSuccess(SignBean sign) {
                showSigned(sign.isSigned());
            }

            @Override
            public void onFailure(String message) {
                // A failed request is shown the same way as not signed.
                showSigned(false);
            }
        });
    }

    private void showSigned(boolean signed) {
        // Exactly one of the two layouts is visible.
        view.getSignLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void updateMsgState() {
        if (!LoginUtil.isLoggedIn(view.getHostActivity())) {
            view.getMsgPointView().setVisibility(View.GONE);
            return;
        }
        ApiClient.get(view.getHostActivity(), "messages/unread", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject unread) {
                // The dot shows for a count above zero, e.g. {"count":3}, and hides for 0.
                view.getMsgPointView().setVisibility(unread.get("count").getAsInt() > 0 ? View.VISIBLE : View.GONE);
            }

            // Failures leave the dot as it was.
            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void onPageInvisible() {
        // Stores the index as text, e.g. page 1 becomes "1", for loadData to restore.
        HomeStateCache.save(String.valueOf(view.getViewPager().getCurrentItem()));
    }

    public void openSearch() {
        // Builds base_url + "goods?word=" + the encoded hint; unlike get, this adds no token.
        openUrl(ApiClient.url(view.getHostActivity(), "goods?word=" + ApiClient.encode(searchHint)));
    }

    public void openUrl(String url) {
        // Hands the URL to whichever activity handles ACTION_VIEW for it.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseFragment getPageFragment(int position) {
        // position must be below pages.size(), which stays zero until the tabs have loaded.
        return pages.get(position);
    }

    /**
     * Supplies a no-op onFailure so config callbacks only need to implement onSuccess.
     */
    private abstract static class ConfigCallback implements ApiClient.Callback<HomeConfigBean> {
        @Override
        public void onFailure(String message) {
        }
    }
}
