/*
 * Shows rows straight from the list passed in, which it keeps by reference, so the fragment's
 * later changes to that list appear after a notify call. Each Holder remembers its bound
 * MagazineItem and hands it to the adapter's listener on a tap.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.magazine.MagazineItem;
import cn.zalvovo.usercenter.controller.magazine.MagazineListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of found magazines over the fragment's own list. A tapped row goes to the listener.
 */
class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * The caller's own list; SearchResponseHandler clears and fills it, then notifies this
     * adapter.
     */
    private final List<MagazineItem> items;
    /**
     * Read at tap time through the Holder; set with setListener.
     */
    private MagazineListener listener;

    SearchResultAdapter(Context context, List<MagazineItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    void setListener(MagazineListener listener) {
        this.listener = listener;
    }

    /**
     * Same count as getItemCount; SearchProgressCallback uses it to tell an empty list from a
     * filled one.
     */
    int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Stored on the holder so a tap reports the item at the row's current position, not the
        // one the holder was first made for.
        MagazineItem item = items.get(position);
        holder.item = item;
        holder.name.setText(item.getName());
        holder.introduction.setText(item.getIntroduction());
        ImageLoader.getInstance().displayImage(item.getImgUrl(), holder.image);
    }

    /**
     * Inner rather than static, so onClick can reach the adapter's listener field.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView name;
        final TextView introduction;
        /**
         * Rewritten on every bind as the holder is recycled.
         */
        MagazineItem item;

        Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.search_result_image);
            name = (TextView) view.findViewById(R.id.search_result_name);
            introduction = (TextView) view.findViewById(R.id.search_result_introduction);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onMagazineSelected(item);
        }
    }
}
