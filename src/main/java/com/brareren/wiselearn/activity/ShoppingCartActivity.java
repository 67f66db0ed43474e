/*
 * Shows the cart list and tracks which rows are ticked in adapter.selectionMap, keyed by row
 * position. The total and the settle count are recomputed after every change to that map. loadCart
 * runs on every onResume and, like deletion, hands the server's cart to showCart, which clears the
 * selection before loading the new rows. Delete and settle both go through selectedIds, which
 * splits the ticked rows into course ids and package ids. Settle then opens ConfirmOrderActivity
 * with the order id from the reply. Because selection is keyed by position, it must be reset
 * whenever the row list is replaced.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvShoppingCartAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ShoppingCartBean;
import com.brareren.wiselearn.bean.SubmitOrderBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The cart: courses and packages, all selected at first. The selected ones can be removed or
 * ordered; ordering opens ConfirmOrderActivity with the new order id.
 */
public class ShoppingCartActivity extends BaseActivity {
    public TopBar topbar;
    public RecyclerView rvShoppingCart;
    public View layoutEmpty;
    public ImageView ivSelectAll;
    public TextView tvTotal;
    public TextView tvDelete;
    public TextView tvSettle;

    public RvShoppingCartAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        rvShoppingCart = findViewById(R.id.rv_shopping_cart);
        layoutEmpty = findViewById(R.id.layout_cart_empty);
        ivSelectAll = findViewById(R.id.iv_cart_select_all);
        tvTotal = findViewById(R.id.tv_cart_total);
        tvDelete = findViewById(R.id.tv_cart_delete);
        tvSettle = findViewById(R.id.tv_cart_settle);

        topbar.setTitle("购物车");
        // The adapter starts empty; rows arrive only through showCart after loadCart's reply.
        adapter = new RvShoppingCartAdapter(context);
        rvShoppingCart.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvShoppingCart.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked row's state is flipped in the map and on its view directly, so only
                // that row changes and the list is not rebound.
                boolean selected = !adapter.selectionMap.get(position);
                adapter.selectionMap.put(position, selected);
                view.setSelected(selected);
                updateTotal();
            }
        });
        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the select-all box. With two of three rows
                // ticked the box is clear, so a tap ticks all three; with all three ticked, a tap
                // unticks them all.
                boolean selected = !ivSelectAll.isSelected();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    adapter.selectionMap.put(i, selected);
                }
                // Every row is rebound so its view picks up the new map value.
                adapter.notifyDataSetChanged();
                updateTotal();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ids = selectedIds();
                if (ids == null) {
                    return;
                }
                showLoading("删除中...");
                // The delete reply carries the updated cart, which is shown directly instead of
                // reloading.
                apiService.postCartDel(ids[0], ids[1]).enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {
                        hideLoading();
                        showCart(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ids = selectedIds();
                if (ids == null) {
                    return;
                }
                MobclickAgent.onEvent(context, "shoppingcart_settle");
                showLoading("提交中...");
                // Courses and packages go as separate comma-joined strings; either may be empty
                // when the selection holds only one kind.
                apiService.postSubmitOrder(ids[0], ids[1], "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        hideLoading();
                        Intent intent = new Intent(context, ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // The order id is passed on as a string. The cart is not reloaded here but
                        // in onResume when the user comes back.
                        bundle.putString("id", String.valueOf(response.getData().getId()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingCartScreen");
        // Reloaded on every return, since an order may have been paid meanwhile.
        loadCart();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ShoppingCartScreen");
        super.onPause();
    }

    public void loadCart() {
        // The loading indicator is hidden in both callbacks, so each call shows and dismisses it
        // once.
        showLoading("正在加载中...");
        apiService.getShoppingCart().enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {
                hideLoading();
                showCart(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showCart(ShoppingCartBean cart) {
        List<ShoppingCartBean.ContentsBean.ChaptersBean> items = null;
        if (cart != null && cart.getContents() != null) {
            items = cart.getContents().getChapters();
        }
        // The map is cleared before the new rows arrive, so old ticks cannot land on different
        // items at the same positions.
        adapter.selectionMap.clear();
        adapter.resetItems(items);
        // The empty view follows the rows the adapter now holds.
        layoutEmpty.setVisibility(adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        updateTotal();
    }

    /**
     * Sums the prices of the selected rows and keeps the select-all box in step.
     */
    public void updateTotal() {
        int total = 0;
        int selectedCount = 0;
        List<ShoppingCartBean.ContentsBean.ChaptersBean> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            // Boolean.TRUE.equals treats a position missing from the map as not selected.
            if (Boolean.TRUE.equals(adapter.selectionMap.get(i))) {
                selectedCount++;
                try {
                    // Each price is rounded before it is added: "19.5" and "0.4" give 20 + 0 = 20,
                    // not 19.9 rounded. A null or non-numeric price throws and is skipped by the
                    // catch below.
                    total += (int) Math.round(Double.parseDouble(items.get(i).getPrice()));
                } catch (NumberFormatException | NullPointerException e) {
                    // A price that is not a number adds nothing.
                }
            }
        }
        // The box is ticked only when there is at least one row and every row is selected, so an
        // empty cart never shows it ticked.
        ivSelectAll.setSelected(!items.isEmpty() && selectedCount == items.size());
        tvTotal.setText("合计：" + total + "离离币");
        tvSettle.setText("去结算(" + selectedCount + ")");
    }

    /**
     * The selected course ids and package ids, each comma-joined; null (with a message) when
     * nothing is selected.
     */
    public String[] selectedIds() {
        List<String> chapters = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<ShoppingCartBean.ContentsBean.ChaptersBean> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (Boolean.TRUE.equals(adapter.selectionMap.get(i))) {
                // is_package 0 marks a course; any other value is treated as a package.
                if (items.get(i).getIs_package() == 0) {
                    chapters.add(items.get(i).getId());
                } else {
                    packages.add(items.get(i).getId());
                }
            }
        }
        if (chapters.isEmpty() && packages.isEmpty()) {
            Toast.makeText(context, "请选择课程", Toast.LENGTH_SHORT).show();
            return null;
        }
        // For example, ticked courses 12 and 15 with no packages give {"12,15", ""}.
        return new String[]{join(chapters), join(packages)};
    }

    /**
     * Joins the ids with commas and no spaces; an empty list yields "".
     */
    private String join(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(id);
        }
        return sb.toString();
    }
}
