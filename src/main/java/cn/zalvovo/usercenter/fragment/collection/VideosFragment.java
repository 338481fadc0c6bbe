/*
 * Page for the "videos" tab; it inflates the same layout as the news tab, passing false so the
 * view is not attached to the container and the fragment manager can add it.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.R;

public class VideosFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_collection_item_news, container, false);
    }
}
