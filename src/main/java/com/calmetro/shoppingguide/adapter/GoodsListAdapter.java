/*
 * Holds goods as parsed JSON objects and binds one to each row of a RecyclerView. Callers either
 * replace the list with setGoods or append a page with addGoods. Both end with a single
 * notifyDataSetChanged, and rows read their fields only when they are bound.
 */
package com.calmetro.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app149679.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each goods of a goods list (the server's "list" entries) with its title, price and sales.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {

    private final List<JSONObject> goods = new ArrayList<>();

    /**
     * Clearing first makes a page-1 answer replace the goods on screen instead of adding to them.
     */
    public void setGoods(JSONArray list) throws JSONException {
        goods.clear();
        addGoods(list);
    }

    public void addGoods(JSONArray list) throws JSONException {
        // Each entry must be a JSON object, or getJSONObject throws JSONException.
        for (int i = 0; i < list.length(); i++) {
            goods.add(list.getJSONObject(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        JSONObject item = goods.get(position);
        holder.title.setText(item.optString("title"));
        // Missing fields fall back to an empty text and 0. The sales count goes into goods_sales
        // as an int, while the price stays the server's text.
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, item.optString("price")));
        holder.sales.setText(holder.itemView.getContext().getString(R.string.goods_sales, item.optInt("sales")));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView price;
        final TextView sales;

        GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
