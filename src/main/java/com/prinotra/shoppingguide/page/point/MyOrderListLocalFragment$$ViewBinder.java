/*
 * Fills the view fields of a MyOrderListLocalFragment from its layout and clears them again. bind
 * finds the same six ids as the binder for MyOrderListFragment through the ButterKnife Finder and
 * casts each view to its field type. unbind nulls those six fields, so views of a destroyed layout
 * are no longer referenced. The fragment's ButterKnife.bind and ButterKnife.unbind calls reach
 * these methods.
 */
package com.prinotra.shoppingguide.page.point;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1173644.R;

public class MyOrderListLocalFragment$$ViewBinder<T extends MyOrderListLocalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView throw with the field named in the message; a type
    // mismatch fails afterwards in castView.
    target.mSwipeToLoadLayout = finder.castView(
        finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.recyclerOrderList = finder.castView(
        finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerOrderList'"), R.id.swipe_target, "field 'recyclerOrderList'");
    target.linearErrorReload = finder.castView(
        finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.tvNetErrorGoNetSetting = finder.castView(
        finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.btnErrorReload = finder.castView(
        finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.linearLoading = finder.castView(
        finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeToLoadLayout = null;
    target.recyclerOrderList = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
  }
}
