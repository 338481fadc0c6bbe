package cn.eldarex.reader.base;

import android.content.Context;

import cn.eldarex.views.loadingpage.LoadingPage;

/**
 * Loading page whose content loading is delegated to the owning fragment. The default
 * BaseFragment.onReload does nothing.
 */
class BaseLoadingPage extends LoadingPage {
	final BaseFragment owner;
	
	BaseLoadingPage(final BaseFragment owner, final Context context){
		super(context);
		this.owner = owner;
	}
	@Override
	protected void loadContent(final Context context) {
		owner.onReload(context);
	}
}
