/*
 * Shows one kind of coupon in a single RecyclerView, picked by the "type" argument: course or
 * package coupons go through RvUseCouponAdapter, and reduction or exchange coupons go through
 * RvMyCouponAdapter. initView reads the arguments, gives rvMyCoupon a vertical layout manager and
 * an adapter built on the empty couponList, then starts one asynchronous request. That request's
 * callback replaces couponList with the fetched data and hands it to the same adapter. rvMyCoupon
 * is assigned by MyCouponFragment_ViewBinding, so that binding has to run before initView
 * dereferences it. For the coupon and exchange types, inWay chooses between the full coupon set
 * and the set filtered for one order.
 */
package com.brareren.wiselearn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvMyCouponAdapter;
import com.brareren.wiselearn.adapter.RvUseCouponAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.MyCouponBean;
import com.brareren.wiselearn.bean.UseCouponCourseBean;
import com.brareren.wiselearn.bean.UseCouponPackageBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.TokenStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import base.BaseFragment;

/**
 * 我的优惠券页
 */
public class MyCouponFragment extends BaseFragment {

    /**
     * Value of the "type" argument. Only "course", "package", "coupon" and "exchangeCoupon" set up
     * the list; any other string leaves rvMyCoupon with no layout manager and no adapter.
     */
    public String couponType;
    /**
     * 0 loads every coupon through loadAllUsableCoupons. Any other value loads the coupons for
     * orderId and keeps only the usable ones. The course and package types ignore it.
     */
    public int inWay;
    /**
     * Read with getInt, so it is 0 when the argument is absent. It is sent to the server only when
     * inWay is not 0.
     */
    public int orderId;

    public RecyclerView rvMyCoupon;


    /**
     * Raw list whose element type depends on couponType: UseCouponCourseBean,
     * UseCouponPackageBean, or a single MyCouponBean. The callbacks assign a new list to this
     * field rather than adding to the current one.
     */
    public List couponList = new ArrayList();
    /**
     * Created only for the "coupon" and "exchangeCoupon" types and null otherwise, just as
     * useCouponAdapter stays null for those two types.
     */
    public RvMyCouponAdapter myCouponAdapter;
    public RvUseCouponAdapter useCouponAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        couponType = bundle.getString("type");
        inWay = bundle.getInt("inWay");
        orderId = bundle.getInt("orderId");
        // A null "type" makes this String switch throw NullPointerException.
        switch (couponType) {
            case "course":
                //课程优惠券
                useCouponAdapter = new RvUseCouponAdapter(context, couponList, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(linearLayoutManager);
                rvMyCoupon.setAdapter(useCouponAdapter);
                loadUsableCourses();
                break;
            case "package":
                //套餐优惠券
                useCouponAdapter = new RvUseCouponAdapter(context, null, couponList);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(linearLayoutManager2);
                rvMyCoupon.setAdapter(useCouponAdapter);
                loadUsablePackages();
                break;
            case "coupon":
                //优惠券
                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(linearLayoutManager3);
                // Both branches build the same adapter with 0 and -1; they differ only in which
                // request fills it.
                if (inWay == 0) {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 0, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadAllUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 0, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    // The "course" filter keeps usable reduction entries and drops every exchange
                    // entry.
                    loadUsableCoupons(orderId, "course");
                }
                break;
            case "exchangeCoupon":
                //兑换券
                LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(linearLayoutManager4);
                if (inWay == 0) {
                    // Passes 1 where the "coupon" case passes 0. When inWay is not 0, the order id
                    // is also handed to the adapter instead of -1.
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 1, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadAllUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 1, orderId);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    // The "package" filter keeps usable exchange entries and drops every
                    // reduction.
                    loadUsableCoupons(orderId, "package");
                }
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    //加载所有课程优惠券
    public final void loadUsableCourses() {
        // Sends the current token and the fixed value 4; the reply is a list of course beans.
        apiService.getUseCouponCouese(TokenStore.getTokenStore().getToken(), 4).enqueue(new HttpCallback<BaseResponse<List<UseCouponCourseBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponCourseBean>>> call, BaseResponse<List<UseCouponCourseBean>> response) {
                // The fetched list replaces couponList and goes to the adapter in the course slot.
                couponList = response.getData();
                useCouponAdapter.updateData(couponList, null);
            }

            @Override
            public void onError(int code, String msg) {
                // Any failure shows a generic retry toast and leaves the list as it was.
                Toast.makeText(context, "出现异常，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //加载所有套餐优惠券
    public final void loadUsablePackages() {
        // Unlike the course request, this one sends no token, only the fixed value 4.
        apiService.getUseCouponPackage(4).enqueue(new HttpCallback<BaseResponse<List<UseCouponPackageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponPackageBean>>> call, BaseResponse<List<UseCouponPackageBean>> response) {
                couponList = response.getData();
                useCouponAdapter.updateData(null, couponList);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "出现异常，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //加载所有优惠券
    public final void loadAllUsableCoupons() {
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken()).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean myCouponBean = response.getData();
                // A non-null bean is wrapped in a one-element list because the adapter takes a
                // list. Null data shows the "no coupons" toast and leaves the list unchanged.
                if (myCouponBean != null) {
                    List list = new ArrayList();
                    list.add(myCouponBean);
                    couponList = list;
                    myCouponAdapter.setData(couponList);
                } else {
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are dropped here: no toast is shown and the list keeps its old contents.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    //加载可用优惠券
    public final void loadUsableCoupons(int orderId, String type) {
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken(), orderId).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean myCouponBeans = response.getData();
                if (myCouponBeans != null) {
                    List list = new ArrayList();
                    List<MyCouponBean.ConvertEntity> usableConvert = new ArrayList<>();
                    List<MyCouponBean.ReductionEntity> usableReduce = new ArrayList<>();
                    // A fresh bean holds only the usable entries of the requested kind. For
                    // example, type "course" with reductions whose usable flags are 1, 0, 1 yields
                    // two reductions and an empty convert list.
                    MyCouponBean myCouponBean = new MyCouponBean();
                    if (type.equals("course")) {
                        //可用减免卷
                        for (MyCouponBean.ReductionEntity reduction : myCouponBeans.getReduction()) {
                            // Only a flag equal to 1 counts; 0 or any other value is filtered out.
                            if (reduction.getUsable() == 1) {
                                usableReduce.add(reduction);
                            }
                        }
                    } else {
                        //可用兑换券
                        for (MyCouponBean.ConvertEntity convert : myCouponBeans.getConvert()) {
                            if (convert.getUsable() == 1) {
                                usableConvert.add(convert);
                            }
                        }
                    }
                    // Both lists are set even though the kind not requested stays empty, so the
                    // adapter receives an empty list rather than null for it.
                    myCouponBean.setConvert(usableConvert);
                    myCouponBean.setReduction(usableReduce);
                    list.add(myCouponBean);
                    couponList = list;
                    myCouponAdapter.setData(couponList);
                } else {
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }
            }

            // As in loadAllUsableCoupons, failures produce no message.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

}
