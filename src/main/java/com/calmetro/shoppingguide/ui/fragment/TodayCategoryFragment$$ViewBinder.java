/*
 * Binds the thirteen view fields of a TodayCategoryFragment to views found by id in its layout,
 * and clears them on release. bind resolves each id with the Finder, demands that the view be
 * present and casts it to the field's declared type. unbind writes null into each of those fields.
 * ButterKnife invokes the pair from the fragment's onCreateView and onDestroyView, so the fields
 * are valid only while the fragment has a view.
 */
package com.calmetro.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app149679.R;

public class TodayCategoryFragment$$ViewBinder<T extends com.calmetro.shoppingguide.ui.fragment.TodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the listed order. A missing id makes findRequiredView throw an
   * IllegalStateException that names the field from the quoted description. A view of the wrong
   * type makes castView fail the same way, and the later fields stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.rgpGoodsListOrderBy = finder.castView(finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'"), R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    // The four sort buttons keep underscore names, so the description strings quote them exactly
    // as the fragment declares them.
    target.rbt_order_by_average = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbt_order_by_average'"), R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
    target.rbt_order_by_latest = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'"), R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
    target.rbt_order_by_sell = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'"), R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
    target.rbt_order_by_price = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbt_order_by_price'"), R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
    target.linearOrder = finder.castView(finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'"), R.id.linear_order, "field 'linearOrder'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Releases the same thirteen references that bind filled, so the fragment holds no views between
   * onDestroyView and the next onCreateView.
   */
  @Override
  public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.rgpGoodsListOrderBy = null;
    target.rbt_order_by_average = null;
    target.rbt_order_by_latest = null;
    target.rbt_order_by_sell = null;
    target.rbt_order_by_price = null;
    target.linearOrder = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
