/*
 * Base for the app's fragments. It pushes child fragments onto the activity's back stack and lays
 * a loading page over its view. It also keeps one Serializable parameter across saved state and
 * reports page start and end to Analytics. showLoading creates the loading page lazily and
 * attaches it right away. If the view does not exist yet, onViewCreated attaches it later into the
 * remembered contentId.
 */
package cn.eldarex.reader.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.baguaizhoukang.R;
import cn.eldarex.util.Analytics;
import cn.eldarex.util.TitleBarUtils;
import cn.eldarex.views.loadingpage.LoadingPage;
import cn.eldarex.views.title.TitleBar;

import java.io.Serializable;

/**
 * 基础的Fragment，提供pushFragment与popBackStack方法， 还会提供一个统一的TitleBar设置
 */
public class BaseFragment extends Fragment {

	/**
	 * True between showLoading and hideLoading. While it is set, onViewCreated attaches the
	 * loading page and further showLoading calls are ignored.
	 */
	protected boolean loading;

	private View contentView;

	private LoadingPage loadingPage;

	/**
	 * Container id for the loading page, where -1 means the fragment's root view. It is kept so
	 * onViewCreated can attach into the same container later.
	 */
	private int contentId = -1;

	private Serializable serializableParams;

	private boolean pendingContent;

	private int pendingContentId = -1;

	/**
	 * Back-stack tag of the fragment this one pushed last, popped again before the next push.
	 */
	private String stackName;

	protected TitleBar titleBar;

	private void removeLoadingPage() {
		if (loadingPage != null) {
			final ViewGroup vg = (ViewGroup) loadingPage.getParent();
			if (vg != null) {
				vg.removeView(loadingPage);
			}
		}
	}

	/**
	 * Returns null when getActivity() gives null.
	 */
	private LoadingPage createLoadingPage() {
		LoadingPage loadingPage = null;
			FragmentActivity activity = getActivity();
			if (activity != null) {
				loadingPage = new BaseLoadingPage(this, activity);
			}
		return loadingPage;
	}

	private void removeContentView() {
		if (contentView != null) {
			final ViewGroup vg = (ViewGroup) contentView.getParent();
			if (vg != null) {
				vg.removeView(contentView);
			}
		}
	}

	/**
	 * Adds content so it fills its container. With id -1 the container is the fragment's root
	 * view; otherwise it is the view with that id. A LinearLayout container gets the content at
	 * index 0, and any other container appends it at index -1. Returns false when the root view is
	 * missing, the content is null or no view has that id.
	 */
	private boolean attachView(View content, int id) {
		ViewGroup vg = null;
		final View parent = getView();
		if (parent != null && content != null) {
			int index = -1;
			if (id != -1) {
				vg = (ViewGroup) parent.findViewById(id);
				if (vg instanceof LinearLayout) {
					index = 0;
				}
			} else {
				vg = ((ViewGroup) parent);
			}
			if (vg != null) {
				vg.addView(content, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		return vg != null;
	}

	private boolean attachContentView(int id) {
		return attachView(contentView, id);
	}

	/**
	 * Same placement rules as attachView, but an id is looked up through getActivity(), not the root view.
	 */
	private boolean attachLoadingPage(int id) {
		ViewGroup vg = null;
		final View parent = getView();
		if (parent != null) {
			int index = -1;
			if (id != -1) {
				vg = (ViewGroup) getActivity().findViewById(id);
				if (vg instanceof LinearLayout) {
					index = 0;
				}
			} else {
				vg = ((ViewGroup) parent);
			}
			if (vg != null) {
				vg.addView(loadingPage, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		return vg != null;
	}

	public Serializable getSerializableParams() {
		return serializableParams;
	}

	protected String getPageName() {
		// An empty name turns off the analytics calls in onResume() and onPause(). Subclasses override this to
		// opt in.
		return "";
	}

	/**
	 * popBackStackImmediate throws IllegalStateException once the activity has saved its state, so
	 * in that case the call quietly does nothing.
	 */
	public void popBackStack() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			try {
				activity.getSupportFragmentManager().popBackStackImmediate();
			} catch (IllegalStateException ignore) {
			}
		}
	}

	public void hideLoading() {
		loading = false;
		removeLoadingPage();
	}

	protected void onFragmentResult(int requestCode) {

	}

	public void onReload(Context context) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Params are only restored from saved state. A new instance keeps whatever
		// setSerializableParams set before it was created.
		if (savedInstanceState != null) {
			serializableParams = savedInstanceState.getSerializable("SerializableParams");
		}
	}

	public void pushFragmentTo(final Fragment fragment, final int containerViewId, Bundle args, String stackTag, String key) {

		// Pops this fragment's previous push, inclusive, along with every entry above it, so the
		// new push replaces it.
		if (!TextUtils.isEmpty(stackName)) {
			popBackStackTo(stackName);
			stackName = null;
		}

		if (args == null) {
			args = new Bundle();
		}

		if (stackTag == null) {
			// The default tag joins the current time in milliseconds with the fragment's hash
			// code. For example, time 5000 and hash 42 give "500042".
			stackTag = System.currentTimeMillis() + "" + fragment.hashCode();
		}

		args.putString("cn.eldarex.stackName", stackTag);

		this.stackName = stackTag;

		// With both stackTag and key null, the fragment tag and the back-stack name end up the
		// same string.
		if (key == null) {
			key = stackTag;
		}

		args.putString("cn.eldarex.key", key);

		FragmentActivity activity = getActivity();
		if (activity != null) {
			final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			fragment.setArguments(args);
			transaction.add(containerViewId, fragment, key);
			transaction.addToBackStack(stackTag);
			transaction.commit();
			// executePendingTransactions runs the commit at once, so the new fragment is added
			// before this method returns.
			activity.getSupportFragmentManager().executePendingTransactions();
		}
	}

	public void pushFragment(final Fragment fragment, Bundle args) {
		pushFragmentWithKey(fragment, args, null, null);
	}

	public void pushFragmentWithKey(Fragment fragment, Bundle args, String stackTag, String key) {

		pushFragmentTo(fragment, R.id.main, args, stackTag, key);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (loading) {
			attachLoadingPage(contentId);
		}

		if (pendingContent) {
			attachContentView(pendingContentId);
		}

		titleBar = (TitleBar) view.findViewById(R.id.title_bar);
		if(titleBar != null) {
			titleBar.setup(this);
		}
	}

	public void setSerializableParams(Serializable params) {
		serializableParams = params;
	}

	public void popBackStackTo(String tag) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			try {
				activity.getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} catch (IllegalStateException ignore) {
			}
		}
	}

	/**
	 * 显示Loading页面
	 */
	public void showLoading(int containerViewId) {
		// A second call while loading is ignored. The page object is created once and reused for
		// later loading runs.
		if (!loading) {
			loading = true;
			if (loadingPage == null) {
				loadingPage = createLoadingPage();
			}
			contentId = containerViewId;
			loadingPage.startLoading();
			attachLoadingPage(containerViewId);
		}
	}

	public void setLoadingMessage(String message) {
		if (loadingPage != null) {
			loadingPage.setMessage(message);
		}
	}

	@Override
	public void onDestroyView() {
		// Hands a BaseFragment target the request code set with setTargetFragment before the views
		// are torn down.
		final Fragment target = getTargetFragment();
		if (target != null && target instanceof BaseFragment) {
			((BaseFragment) target).onFragmentResult(getTargetRequestCode());
		}
		removeLoadingPage();
		removeContentView();

		final View parent = getView();
		if (parent != null) {
			((ViewGroup) parent).removeAllViews();
		}
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under "SerializableParams", the same key onCreate(Bundle) reads back.
		if (serializableParams != null) {
			outState.putSerializable("SerializableParams", serializableParams);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the check in onPause(), so start and end events are sent for the same pages.
		if (!TextUtils.isEmpty(getPageName())) {
			Analytics.onPageStart(this, getPageName());
		}
	}

	@Override
	public void onPause() {
		if (!TextUtils.isEmpty(getPageName())) {
			Analytics.onPageEnd(this, getPageName());
		}
        View titleBarView = getActivity().findViewById(R.id.title_bar);
        TitleBarUtils.release(titleBarView);
		super.onPause();
	}

}
