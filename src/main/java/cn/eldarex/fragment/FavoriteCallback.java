/*
 * Turns a magazine picked in the user-center module into this app's MagazineItem and opens its
 * period view from MainFragment.
 */
package cn.eldarex.fragment;

import cn.zalvovo.usercenter.controller.magazine.MagazineListener;
import cn.zalvovo.usercenter.sdk.core.util.log.Logger;
import cn.eldarex.reader.base.ReadLauncher;
import cn.eldarex.model.MagazineItem;

class FavoriteCallback implements MagazineListener {

    final MainFragment owner;

    FavoriteCallback(MainFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onMagazineSelected(cn.zalvovo.usercenter.controller.magazine.MagazineItem item) {
        Logger.log(item.getName());
        // Only four values are copied: id to mpid, name to brandName, image URL to imgUrl and
        // introduction to description. Other MagazineItem fields keep their defaults.
        MagazineItem magazineItem = new MagazineItem();
        magazineItem.mpid=item.getMagazineId();
        magazineItem.brandName = item.getName();
        magazineItem.imgUrl = item.getImgUrl();
        magazineItem.description = item.getIntroduction();
        ReadLauncher.openPeriod(owner, magazineItem);

    }
}
