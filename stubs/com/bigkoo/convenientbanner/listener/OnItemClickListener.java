package com.bigkoo.convenientbanner.listener;

/* Stand-in for ConvenientBanner's item listener (outside code that no registry serves). */
public interface OnItemClickListener {
    void onItemClick(int position);
}
