/*
 * A callback contract with one method, taking a container view id and the collected NewsItem to
 * open.
 */
package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.controller.collection.NewsItem;

/**
 * Opens a collected item, in the container with the given id.
 */
public interface CollectionListener {
    void showDetail(int containerId, NewsItem item);
}
