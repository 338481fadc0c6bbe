/*
 * Shows the pages of one magazine period in a ReadPager. The period arrives as a Serializable
 * argument under EXTRA_PERIOD. onViewCreated finds the views, reads the argument, builds the
 * adapter and then loads pages. Pages come from stored hot data parsed with Gson when it exists,
 * and otherwise from ApiClient through ChapterListCallback. The package-level fields pagerAdapter
 * and titleBarLayout are shared with the callback and the page listener.
 */
package cn.eldarex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.baguaizhoukang.R;
import cn.eldarex.adapter.ReadPagerAdapter;
import cn.eldarex.api.ApiClient;
import cn.eldarex.reader.base.BaseFragment;
import cn.eldarex.model.MagazineItem;
import cn.eldarex.model.PageData;
import cn.eldarex.util.HotDataStorage;
import cn.eldarex.views.read.ReadPager;

import java.util.ArrayList;
import java.util.List;

public class ReadFragment extends BaseFragment {

	private MagazineItem period;

	private TextView titleView;
	RelativeLayout titleBarLayout;
	private ReadPager readPager;

	ReadPagerAdapter pagerAdapter;
	
	/**
	 * True means the next toggleTitleBar call shows the bar. It starts true because findViews
	 * hides the bar when the view is built.
	 */
	private boolean titleVisible = true;

	private List<PageData> chapters;

	private void setupPager() {
		titleView.setText(period.brandName);
		pagerAdapter = new ReadPagerAdapter();
		readPager.setAdapter(pagerAdapter);
	}
	
	final void toggleTitleBar(){
		
		if(this.titleVisible){
			titleBarLayout.setVisibility(View.VISIBLE);
		}else{
			titleBarLayout.setVisibility(View.INVISIBLE);
		}
		
		this.titleVisible = !this.titleVisible;

	}

	private void readArguments() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.period = (MagazineItem) bundle.getSerializable(EXTRA_PERIOD);
		}

	}

	private void loadPeriod(final Context context, final MagazineItem period) {
		
	    // Stored data for this mpid is what DownloadCallback saved. When it is present it is
	    // parsed as a JSON list of pages and the network request is skipped.
	    String data = HotDataStorage.getHotData(context, period.mpid);
	    if (!TextUtils.isEmpty(data)) {
	        // ChapterTypeToken supplies the generic List<PageData> type, which Gson cannot take
	        // from a plain class literal.
	        List<PageData> result = new com.google.gson.Gson().fromJson(data, new ChapterTypeToken(this).getType());
	        pagerAdapter.addPages(result);
	        return;
	    }

		ApiClient.fetchChapters(context, period.mpid, new ChapterListCallback(this));
	}

	private void findViews(View view) {
		
		this.titleBarLayout = (RelativeLayout)view.findViewById(R.id.title_bar_layout);
		this.titleBarLayout.setVisibility(View.INVISIBLE);
		
		this.titleView = (TextView) view.findViewById(R.id.tv_carton_name);
		this.readPager = (ReadPager) view.findViewById(R.id.vp_read);
	}

	private void bindListeners(View view) {
		this.readPager.setOnPageClickListener(new ReadPageListener(this));
		view.findViewById(R.id.back).setOnClickListener(new ReadBackClickListener(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.chapters = new ArrayList<PageData>();
		return inflater.inflate(R.layout.fragment_read, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		findViews(view);
		// readArguments must run before setupPager, which reads period.brandName. findViews must
		// come first because it sets titleView and readPager.
		readArguments();
		setupPager();

		bindListeners(view);
		// This runs after setupPager so that pagerAdapter exists when stored pages or the callback
		// add to it.
		loadPeriod(getActivity(), period);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		pagerAdapter.clearPages();
	}

	public static final String EXTRA_PERIOD = "read_period_id";

}
