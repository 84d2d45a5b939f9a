/*
 * Stand-in for ConvenientBanner's item listener, which no registry here serves: only what the app calls.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
