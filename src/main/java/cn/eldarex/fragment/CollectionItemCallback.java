package cn.eldarex.fragment;

import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.fragment.collection.CollectionListener;
import cn.eldarex.reader.base.ReadLauncher;
import cn.eldarex.model.HotBrand;

/**
 * Opens an item picked from the collection list in the chapter reader.
 */
class CollectionItemCallback implements CollectionListener {

    final MainFragment owner;

    CollectionItemCallback(MainFragment owner) {
        this.owner = owner;
    }


    @Override
    public void showDetail(int index, NewsItem news) {
        // Mirrors the mapping in PeriodicalFragment.removeContentView: id to mid, title to
        // brandName, imgUrl to imgUrl.
        HotBrand brand=new HotBrand();
        brand.mid=news.id;
        brand.brandName=news.title;
        brand.imgUrl=news.imgUrl;
        ReadLauncher.openChapter(owner, brand);

    }
}
