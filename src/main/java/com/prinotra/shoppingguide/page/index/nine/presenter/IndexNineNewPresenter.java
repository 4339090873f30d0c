/*
 * Builds the nine-yuan page from one request: loadData fetches the nine resource as a NineBean,
 * and the PageCallback, built with the view's loading, error and swipe widgets, calls show with
 * the bean. Both parts of the page come from that one bean. The sideways navigation list opens
 * NineGatherGoodsListActivity with each entry's title and tag, and the pager holds one
 * GoodsListFragment per tab, made from that tab's query. The callback's reload hook and refresh
 * both call loadData again.
 */
package com.prinotra.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinotra.shoppingguide.model.NineBean;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.nine.IndexNineNewView;
import com.prinotra.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.prinotra.shoppingguide.ui.fragment.GoodsListFragment;

/**
 * 9块9：导航入口与标签页
 */
public class IndexNineNewPresenter {
    /**
     * The only state; every widget is fetched through the view when needed, not cached.
     */
    private IndexNineNewView view;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    /**
     * loadType is only passed on to PageCallback; refresh passes PageCallback.LOAD_REFRESH and the
     * reload hook passes 70002, the value the goods pages here use for a first load.
     */
    public void loadData(int loadType) {
        ApiClient.get(view.getHostActivity(), "nine", NineBean.class, new PageCallback<NineBean>(loadType,
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getSwipeToLoadLayout()) {
            @Override
            protected void show(NineBean nine) {
                // Each successful load sets fresh adapters on both widgets, so a refresh replaces
                // the navigation and tabs with the new bean's lists rather than merging them.
                showNavigation(nine);
                showTabs(nine);
            }

            @Override
            protected void reload() {
                loadData(70002);
            }
        });
    }

    public void refresh() {
        loadData(PageCallback.LOAD_REFRESH);
    }

    /**
     * 打开推送的页面
     */
    public void jumpToPage(String url) {
        // The URL is used as given; ACTION_VIEW lets the system choose the handler for the parsed
        // URI, and startActivity throws ActivityNotFoundException when none exists.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showNavigation(final NineBean nine) {
        RecyclerView navigation = view.getNavigationRecycler();
        // Horizontal and not reversed, so entries scroll sideways in the order the bean lists
        // them.
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView entry = new TextView(parent.getContext());
                // Entries are plain TextViews made in code with 30px side and 20px top and bottom
                // padding, so no item layout is needed.
                entry.setPadding(30, 20, 30, 20);
                return new RecyclerView.ViewHolder(entry) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Reads from the bean captured when show ran, the same list getItemCount sizes, so
                // positions always fall inside it.
                final NineBean.Navigation entry = nine.getNavigation().get(position);
                ((TextView) holder.itemView).setText(entry.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class);
                        intent.putExtra("intent_title", entry.getTitle());
                        // NineGatherGoodsListPresenterImpl reads intent_tag back from its host
                        // activity's intent, so this key must match it.
                        intent.putExtra("intent_tag", entry.getTag());
                        view.getHostActivity().startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return nine.getNavigation().size();
            }
        });
    }

    private void showTabs(final NineBean nine) {
        // FragmentPagerAdapter keeps created pages in the fragment manager and calls getItem only
        // for a position that has none, so each tab's query is read when its fragment is first
        // built.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragmentHost()) {
            @Override
            public Fragment getItem(int position) {
                // The tab's raw query string is passed on; GoodsListFragment appends it after
                // goods? to form its request.
                return GoodsListFragment.newInstance(nine.getTabs().get(position).getQuery());
            }

            @Override
            public int getCount() {
                return nine.getTabs().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return nine.getTabs().get(position).getName();
            }
        });
        // Linked after the adapter is set, so the pager given to the tab strip already has this
        // bean's tab count and titles.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
