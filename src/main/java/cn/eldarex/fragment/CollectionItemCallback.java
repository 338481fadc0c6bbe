package cn.eldarex.fragment;

import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.fragment.collection.CollectionListener;
import cn.eldarex.reader.base.ReadLauncher;
import cn.eldarex.model.HotBrand;

/**
 * Opens the period list of an item picked from the collection list.
 */
class CollectionItemCallback implements CollectionListener {

    final MainFragment owner;

    CollectionItemCallback(MainFragment owner) {
        this.owner = owner;
    }


    @Override
    public void showDetail(int index, NewsItem news) {
        // Mirrors the mapping in PeriodicalFragment.toggleCollect: id to mid, title to
        // brandName, imgUrl to imgUrl.
        HotBrand brand=new HotBrand();
        brand.mid=news.id;
        brand.brandName=news.title;
        brand.imgUrl=news.imgUrl;
        ReadLauncher.openBrand(owner, brand);

    }
}
