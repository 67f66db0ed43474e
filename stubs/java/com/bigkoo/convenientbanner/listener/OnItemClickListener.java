/*
 * Stand-in for ConvenientBanner 2.0.x's listener.OnItemClickListener (library not served):
 * told the data position of a tapped banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
