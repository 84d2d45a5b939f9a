/*
 * Connects a NineNineListFragment to the views of its inflated layout and later releases them.
 * bind looks up each of thirteen view ids through the ButterKnife Finder, requires the view to
 * exist and casts it to the type of the matching field. unbind sets those same thirteen fields
 * back to null. ButterKnife runs this pair when the fragment calls ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, so the fields hold views only between
 * those two calls.
 */
package com.calmetro.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app149679.R;

public class NineNineListFragment$$ViewBinder<T extends com.calmetro.shoppingguide.ui.fragment.NineNineListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns the fields in the order listed. If an id is absent from source, findRequiredView
   * throws an IllegalStateException naming that field, and every field after it stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted text only labels the field in failure messages. The id is passed twice because
    // castView also reports a view of the wrong type against it.
    target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    target.rbtOrderByAverage = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbtOrderByAverage'"), R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
    target.rbtOrderByLatest = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'"), R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
    target.rbtOrderBySell = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbtOrderBySell'"), R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
    target.rbtOrderByPrice = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbtOrderByPrice'"), R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
    target.rgpGoodsListOrderBy = finder.castView(finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'"), R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    target.linearOrder = finder.castView(finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'"), R.id.linear_order, "field 'linearOrder'");
    target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Nulls each field that bind set, so the fragment stops holding views once its view is
   * destroyed. Any later read of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.rbtOrderByAverage = null;
    target.rbtOrderByLatest = null;
    target.rbtOrderBySell = null;
    target.rbtOrderByPrice = null;
    target.rgpGoodsListOrderBy = null;
    target.linearOrder = null;
    target.linearLoading = null;
  }
}
