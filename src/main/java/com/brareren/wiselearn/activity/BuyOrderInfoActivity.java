package com.brareren.wiselearn.activity;

/**
 * The order confirmation screen under its older name. BuyOrderInfoActivity_ViewBinding binds the
 * same six views (same ids) that ConfirmOrderActivity declares, on its layout, so everything else
 * is ConfirmOrderActivity's.
 */
public class BuyOrderInfoActivity extends ConfirmOrderActivity {
}
