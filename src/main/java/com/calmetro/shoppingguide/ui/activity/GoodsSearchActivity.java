/*
 * Searches goods by keyword and shows page 1 of the answer in a two-column grid. Each click on the
 * search button sends one request, and the answer replaces what the grid shows; there is no paging
 * or refresh.
 */
package com.calmetro.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calmetro.shoppingguide.adapter.GoodsListAdapter;
import com.calmetro.shoppingguide.util.HttpUtil;
import com.dataoke.shoppingguide.app149679.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The goods search page, opened from the Today page's search bar: the goods whose title holds the
 * keyword, in a grid.
 */
public class GoodsSearchActivity extends Activity implements View.OnClickListener {

    private EditText keywordEdit;
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordEdit = (EditText) findViewById(R.id.et_search_keyword);
        RecyclerView goodsList = (RecyclerView) findViewById(R.id.recycler_search_goods);
        goodsList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is attached once here; later answers only replace its goods.
        goodsList.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, a keyword made only of spaces counts as empty and sends no request.
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        HttpUtil.get(this, "goods", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject answer) throws JSONException {
                adapter.setGoods(answer.getJSONArray("list"));
            }

            @Override
            public void onFailure() {
                // A failed search leaves the previous results in the grid.
                Toast.makeText(GoodsSearchActivity.this, R.string.error_reminder, Toast.LENGTH_SHORT).show();
            }
        }, "page", "1", "sort", "average", "q", keyword);
    }
}
