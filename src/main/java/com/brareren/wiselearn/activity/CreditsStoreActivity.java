/*
 * Shows the credits store as a two-column grid of products, loaded page by page from
 * profileApi.getCreditsStore, along with the user's available credits and address count. One
 * shared params map carries the active sort key and the page number. The three sort headers
 * replace the map through reloadWithOrder. Pull-to-refresh, load-more and the detail screen's
 * result only change its "page" entry and then call loadData. loadData keeps pageNum in step with
 * the responses: it rolls pageNum back when a later page fails, and it drops any response whose
 * map or page is no longer current.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvCreditsStoreAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CreditsGiftBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TasselsView;

import listener.ItemTouchListener;

import app.config.DividerItemDecoration;
import app.config.DensityUtil;

import statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CreditsStoreActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.tv_addrs_num)
    public TextView tvAddrsNum;
    @BindView(R.id.iv_change_addr)
    public ImageView ivChangeAddr;
    @BindView(R.id.ll_credits)
    public LinearLayout llCredits;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.tv_can_exchange_credits)
    public TextView tvCanExchangeCredits;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.iv_order_1)
    public ImageView ivOrder1;
    @BindView(R.id.ll_shelf_time)
    public LinearLayout llShelfTime;
    @BindView(R.id.iv_order_2)
    public ImageView ivOrder2;
    @BindView(R.id.ll_credit_need)
    public LinearLayout llCreditNeed;
    @BindView(R.id.iv_order_3)
    public ImageView ivOrder3;
    @BindView(R.id.ll_exchange_num)
    public LinearLayout llExchangeNum;
    @BindView(R.id.ll)
    public LinearLayout ll;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tassels)
    public TasselsView tassels;
    @BindView(R.id.topbar)
    public RelativeLayout topbar;
    @BindView(R.id.canRefreshHeader)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.canRefreshFooter)
    public RotateRefreshView canRefreshFooter;

    /**
     * The query sent to the store endpoint: at most one sort key ("new", "price_order" or
     * "exchange") with the value 1 or 2, plus "page". reloadWithOrder swaps in a new map, and
     * loadData compares map identity so that responses for a sort that has since been replaced are
     * ignored.
     */
    public HashMap<String, Integer> params;
    /**
     * Current page, starting at 1. It goes back to 1 on onRefresh() and on every sort change, and onLoadMore()
     * increments it.
     */
    public int pageNum = 1;
    /**
     * Holds the product rows. It is emptied on a sort change, on result 5035 and when page 1
     * arrives, and later pages are appended to it.
     */
    public RvCreditsStoreAdapter adapter;

    //该页面可用积分
    public int credits;

    //初始默认为0，选中后在1和2之间切换
    public int shelfOrder;
    /**
     * This field and the other two default fields below are read only as the page number set when
     * their column is first selected. reloadWithOrder then sets pageNum to 1 itself.
     */
    public int defaultShelfOrder = 1;

    //初始默认为0，选中后在1和2之间切换
    public int priceOrder;
    public int defaultPriceOrder = 1;

    //初始默认为0，选中后在1和2之间切换
    public int exchangeOrder;
    public int defaultExchangeOrder = 1;

    @Override
    public int getLayoutId() {
        // The status bar is set up here, just before the layout resource is returned.
        StatusBarUtils.setStatusBar(this, 0);
        return R.layout.activity_credits_store;
    }

    @Override
    public void initView() {
        // Looks up the platform's status bar height dimension by name. A result of 0 means it
        // wasn't found, and the header views keep their layout sizes.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = getResources().getDimensionPixelSize(resourceId);
            ViewGroup.LayoutParams layoutParams = rlTop.getLayoutParams();
            // The header grows by the status bar height so its content sits below the bar; for
            // example, a 72 px status bar turns a 400 px header into 472 px. This and the top bar
            // use +=, so they would grow again if initView ran a second time.
            layoutParams.height += height;
            rlTop.setLayoutParams(layoutParams);

            //　topbar
            RelativeLayout.LayoutParams topbarParams = (RelativeLayout.LayoutParams) topbar.getLayoutParams();
            topbarParams.height += height;

            // The top padding pushes the bar's content down by the same amount it grew, so its
            // visible part keeps its original height.
            topbar.setPadding(0, height, 0, 0);
            topbar.setLayoutParams(topbarParams);

            RelativeLayout.LayoutParams tasselsParams = (RelativeLayout.LayoutParams) tassels.getLayoutParams();
            // The tassels height is rebuilt from its default height rather than added to, unlike
            // the two views above.
            tasselsParams.height = tassels.getDefaultHeight() + height;
            tassels.setLayoutParams(tasselsParams);
        }

        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);

        adapter = new RvCreditsStoreAdapter(context);
        rv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        // Dividers of 15 dp in a fixed light colour separate the cells of the vertical two-column
        // grid.
        rv.addItemDecoration(new DividerItemDecoration(context, GridLayoutManager.VERTICAL, DensityUtil.dpToPx(context, 15.0F), Color.parseColor("#f1f3f9")));
        rv.setAdapter(adapter);

        // initData and every request path read this map, so it has to exist before initData runs.
        params = new HashMap<>();
    }

    @Override
    public void initListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv.addOnItemTouchListener(new ItemTouchListener(rv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // The adapter position indexes adapter.getItems(), and each entry is cast to
                // ProductsBean to get its pid.
                int position = holder.getAdapterPosition();

                CreditsGiftBean.ProductsBean bean = (CreditsGiftBean.ProductsBean) adapter.getItems().get(position);

                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("pid",bean.getPid());
                // The available credits travel under the key "cridits". Request code 5013 is not
                // checked in onActivityResult, which reacts to result code 5035 alone.
                intent.putExtra("cridits",credits);
                startActivityForResult(intent,5013);
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExchangeHistoryActivity.class);
                startActivity(intent);
            }
        });

        /**
         * editor address
         */
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyAddressActivity.class);
                startActivity(intent);
            }
        });

        // 可用积分: the credits' other use, the lottery (200 a draw)
        llCredits.setOnClickListener(v -> startActivity(new Intent(context, CreditsLotteryActivity.class)));

        llShelfTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort column cycles through 0 (not selected), then 1, then 2, then back to
                // 1. Selecting a column from state 0 sets the other two to 0 and resets their
                // icons, so returning to a column always starts at 1. For example, tapping shelf
                // time twice requests {new=1, page=1} and then {new=2, page=1}; tapping price
                // afterwards sets shelfOrder back to 0.
                int state = shelfOrder;
                switch (state) {
                    case 0:
                        ivOrder1.setImageResource(R.mipmap.shangpin_xiala_xuanzhong);
                        ivOrder2.setImageResource(R.mipmap.shangpin_xiala_morenicon);
                        ivOrder3.setImageResource(R.mipmap.shangpin_xiala_morenicon);

                        shelfOrder = 1;
                        priceOrder = 0;
                        exchangeOrder = 0;
                        pageNum = defaultShelfOrder;
                        reloadWithOrder("new", shelfOrder);
                        break;

                    case 1:
                        // Going from state 1 to 2 switches this column's icon to the "shang" image
                        // and reloads with value 2.
                        ivOrder1.setImageResource(R.mipmap.shangpin_xiala_shang);
                        shelfOrder = 2;
                        reloadWithOrder("new", shelfOrder);

                        break;

                    case 2:
                        // Going from state 2 to 1 restores the selected icon and reloads with
                        // value 1.
                        ivOrder1.setImageResource(R.mipmap.shangpin_xiala_xuanzhong);

                        shelfOrder = 1;
                        reloadWithOrder("new", shelfOrder);
                        break;
                }
            }
        });

        llCreditNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-state cycle as shelf time, sent under the "price_order" key.
                int state = priceOrder;
                switch (state) {
                    case 0:
                        ivOrder1.setImageResource(R.mipmap.shangpin_xiala_morenicon);
                        ivOrder2.setImageResource(R.mipmap.shangpin_xiala_xuanzhong);
                        ivOrder3.setImageResource(R.mipmap.shangpin_xiala_morenicon);

                        priceOrder = 1;
                        shelfOrder = 0;
                        exchangeOrder = 0;
                        pageNum = defaultPriceOrder;
                        reloadWithOrder("price_order", priceOrder);
                        break;

                    case 1:
                        ivOrder2.setImageResource(R.mipmap.shangpin_xiala_shang);
                        priceOrder = 2;
                        reloadWithOrder("price_order", priceOrder);

                        break;

                    case 2:
                        ivOrder2.setImageResource(R.mipmap.shangpin_xiala_xuanzhong);

                        priceOrder = 1;
                        reloadWithOrder("price_order", priceOrder);
                        break;
                }
            }
        });

        llExchangeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = exchangeOrder;
                switch (state) {
                    case 0:
                        ivOrder1.setImageResource(R.mipmap.shangpin_xiala_morenicon);
                        ivOrder2.setImageResource(R.mipmap.shangpin_xiala_morenicon);
                        ivOrder3.setImageResource(R.mipmap.shangpin_xiala_xuanzhong);

                        shelfOrder = 0;
                        priceOrder = 0;
                        exchangeOrder = 1;
                        pageNum = defaultExchangeOrder;
                        reloadWithOrder("exchange", exchangeOrder);
                        break;

                    case 1:
                        ivOrder3.setImageResource(R.mipmap.shangpin_xiala_shang);
                        // Here the request goes out before exchangeOrder is updated. The literal
                        // value matches the new state, and reloadWithOrder does not read
                        // exchangeOrder.
                        reloadWithOrder("exchange", 2);
                        exchangeOrder = 2;

                        break;

                    case 2:
                        ivOrder3.setImageResource(R.mipmap.shangpin_xiala_xuanzhong);

                        reloadWithOrder("exchange", 1);
                        exchangeOrder = 1;
                        break;
                }
            }
        });
    }

    /**
     * Starts a fresh listing for one sort key: it empties the list, builds a new map holding only
     * that key and page 1, and scrolls the grid to the top. Because the map object is replaced,
     * any response still pending for the old map fails the identity check in loadData and is
     * ignored.
     */
    public final void reloadWithOrder(String orderType, int orderValue) {
        adapter.clear2();

        params.keySet();
        params = new HashMap<>();
        params.put(orderType, orderValue);
        pageNum = 1;
        params.put("page", pageNum);
        loadData(params);
        rv.scrollToPosition(0);
    }

    @Override
    public void initData() {
        // The first load carries only "page", so no sort key is sent until a column is tapped.
        params.put("page", 1);
        loadData(params);
    }

    /**
     * Sends one page request. The page is captured as an int here, because callers keep changing
     * the same map and pageNum after this call returns.
     */
    public void loadData(final Map<String, Integer> params) {
        final int page = params.get("page");
        profileApi.getCreditsStore(params).enqueue(new HttpCallback<BaseResponse<CreditsGiftBean>>() {
            @Override
            public void onError(int code, String msg) {
                // Only a failed later page that is still the current one rolls pageNum back, so
                // the next load-more asks for that page again. For example, if page 3 fails,
                // pageNum drops to 2 and the next onLoadMore requests 3. A failed page 1 leaves
                // pageNum at 1.
                if (page > 1 && page == pageNum) {
                    pageNum = page - 1;
                }
                // On error, as on success, the refresh and load-more indicators are stopped after
                // a 1 second delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        crlRefresh.refreshComplete();
                        crlRefresh.loadMoreComplete();
                    }
                }, 1000);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CreditsGiftBean>> call, BaseResponse<CreditsGiftBean> response) {
                // Drops stale responses. A different map means the sort changed after the request,
                // and page > pageNum means the counter has since moved back. For example, if page
                // 3 is loading and the user pulls to refresh, pageNum becomes 1 and the page 3
                // result is discarded. onRefresh and onLoadMore change the same map, so only
                // reloadWithOrder changes its identity.
                if (params != CreditsStoreActivity.this.params || page > pageNum) {
                    return;
                }
                final CreditsGiftBean data = response.getData();
                if (data != null) {
                    // Credits and the address count are read only from page 1. Later pages only
                    // add products. Every caller puts "page" into the map before calling, so the
                    // page read at the call has a value.
                    if (page == 1) {
                        adapter.clear2();
                        credits = data.getCredits();

                        tvCanExchangeCredits.setText(credits + "");
                        tvAddrsNum.setText(data.getAddress_counts() + "");
                    }
                    // A missing or empty product list adds nothing, but the adapter is still
                    // notified, so a cleared page 1 shows as empty.
                    if (data.getProducts() != null && data.getProducts().size() != 0) {
                        adapter.addAll(response.getData().getProducts());
                    }
                    adapter.notifyDataSetChanged();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        crlRefresh.refreshComplete();
                        crlRefresh.loadMoreComplete();
                        // The no-more toast appears for any response without products, including
                        // an empty first page.
                        if (data == null || data.getProducts() == null || data.getProducts().size() == 0) {
                            Toast.makeText(context, "已无更多", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The current sort key stays in the map and only the page is reset, so a refresh reloads
        // the same ordering.
        pageNum = 1;
        params.put("page", pageNum);
        loadData(params);
    }

    @Override
    public void onLoadMore() {
        // pageNum moves forward before the request is sent, and onError undoes this if the page
        // fails.
        pageNum++;
        params.put("page", pageNum);
        loadData(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5035 from the detail screen empties the list and reloads page 1 with the current sort.
        if(resultCode == 5035) {
            adapter.clear2();
            pageNum = 1;
            params.put("page", 1);
            loadData(params);
        }
    }
}
