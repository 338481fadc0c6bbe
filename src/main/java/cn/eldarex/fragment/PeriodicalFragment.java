/*
 * Shows one magazine brand: its title, a cover flow of its periods fetched by the brand's mid, and
 * back, share and collect buttons. onCreate reads the brand from the serializable params.
 * onCreateView then builds the views and requests the periods, and onViewCreated sets the collect
 * icon from NewsRepository. The collected flag and the collect icon always change together, and
 * toggleCollect changes them only when the repository reports success.
 */
package cn.eldarex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.baguaizhoukang.R;
import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.controller.collection.NewsRepository;
import cn.zalvovo.usercenter.sdk.core.util.log.Logger;
import cn.eldarex.adapter.CoverFlowAdapter;
import cn.eldarex.api.ApiClient;
import cn.eldarex.reader.base.BaseFragment;
import cn.eldarex.model.HotBrand;
import cn.eldarex.util.ShareStorage;
import cn.eldarex.views.FancyCoverFlow;

public class PeriodicalFragment extends BaseFragment {
    private ImageView backButton;
    private ImageView collectButton;

    /**
     * Created in initViews; PageClickListener reads it to find the clicked period.
     */
    CoverFlowAdapter adapter;
    private TextView titleView;
    TextView readView;
    TextView downloadView;
    /**
     * Set in onCreate() from the serializable params. initViews, loadPeriods and onViewCreated all read
     * it, so it must be set before the view is created.
     */
    private HotBrand magazine;
    /**
     * Tracks whether NewsRepository holds this brand's mid. onViewCreated sets it and
     * toggleCollect flips it.
     */
    private boolean collected = false;


    public PeriodicalFragment() {
    }

    private void initViews(View v) {
        backButton = (ImageView) v.findViewById(R.id.back);
        collectButton = (ImageView) v.findViewById(R.id.iv_collect);
        titleView = (TextView) v.findViewById(R.id.tv_carton_title);
        // Reads magazine, so onCreate must have set it before the view is built; a null param
        // fails at this line.
        titleView.setText(magazine.brandName);

        backButton.setOnClickListener(new BackClickListener(this));
        v.findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));
        collectButton.setOnClickListener(new CollectClickListener(this));

        FancyCoverFlow flowView = (FancyCoverFlow) v.findViewById(R.id.fancyCoverFlow);
        adapter = new CoverFlowAdapter(getActivity());
        flowView.setAdapter(adapter);
        flowView.setOnItemClickListener(new PageClickListener(this));

        readView = (TextView) v.findViewById(R.id.tv_read);

        downloadView = (TextView) v.findViewById(R.id.tv_download);
        flowView.setOnItemSelectedListener(new DownloadSpinnerListener(this));
    }

    private void loadPeriods(Context context) {
        // The overlay covers the period area only while no periods are loaded, so a reload keeps
        // the periods already shown visible.
        if (adapter.getCount() == 0) {
            showLoading(R.id.rl_period);
        }
        ApiClient.fetchPeriods(context, magazine.mid, new PeriodListCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_periodical, null);
        // initViews must run before loadPeriods, because loadPeriods reads the adapter that
        // initViews creates.
        initViews(v);
        loadPeriods(v.getContext());
        return v;
    }


    public void toggleCollect() {
        // The icon and the flag change only when removeNews or addNews returns true, so a failed
        // call leaves both as they were.
        if (collected) {
            if (NewsRepository.removeNews(magazine.mid)) {
                collectButton.setImageResource(R.drawable.icon_collect_normal);
                collected = false;
            }
        } else {
            // Maps mid to id, brandName to title and imgUrl to imgUrl; CollectionItemCallback maps
            // these back into a HotBrand.
            NewsItem newsItem = new NewsItem();
            newsItem.id = magazine.mid;
            newsItem.title = magazine.brandName;
            newsItem.imgUrl = magazine.imgUrl;
            if (NewsRepository.addNews(newsItem)) {
                collectButton.setImageResource(R.drawable.icon_collect_select);
                collected = true;
            }
        }
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        loadPeriods(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the params are a HotBrand; a value of any other type throws
        // ClassCastException here.
        magazine = (HotBrand) getSerializableParams();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so collectButton already exists. A stored item for this mid
        // means the brand is collected.
        NewsItem queryResult = NewsRepository.findNews(magazine.mid);
        if (queryResult == null) {
            collectButton.setImageResource(R.drawable.icon_collect_normal);
            collected = false;
        } else {
            collectButton.setImageResource(R.drawable.icon_collect_select);
            collected = true;
        }
    }


    public void shareMagazine(Context context) {
        // The shared text is the share string formatted with the app name, followed by the stored
        // share resource.
        String url = ShareStorage.getShareRes(context);
        String content = String.format(context.getResources().getString(R.string.share), context.getResources().getString(R.string.app_name));
        Logger.log(content + url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, content + url);
        intent.setType("text/plain");
        // Wraps the send intent in a chooser, so the user picks which app receives the text.
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
