/*
 * Opens the detail of a tapped grid item: the position is mapped to its news item through the
 * adapter and passed with the container id to the collection's listener, so setListener must have
 * run before any click.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.usercenter.R;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final UserCenterImageCollection collection;
    final ImageCollectionAdapter adapter;

    ImageItemClickListener(UserCenterImageCollection collection, ImageCollectionAdapter adapter) {
        this.collection = collection;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        collection.listener.showDetail(R.id.container_user_center, adapter.getItemAt(position));
    }
}
