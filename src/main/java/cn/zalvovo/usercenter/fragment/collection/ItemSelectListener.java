/*
 * Callback receiving the NewsItem whose row was tapped in a collection list.
 */
package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.controller.collection.NewsItem;

public interface ItemSelectListener {
    void onItemClick(NewsItem item);
}
