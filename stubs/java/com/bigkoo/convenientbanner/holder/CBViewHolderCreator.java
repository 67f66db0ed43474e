/*
 * Stand-in for ConvenientBanner 2.0.x's holder.CBViewHolderCreator (library not served): makes
 * one Holder per banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH> {

    VH createHolder();
}
