package cn.eldarex.reader.base;

import android.os.Bundle;

import cn.eldarex.fragment.PeriodicalFragment;
import cn.eldarex.fragment.ReadFragment;
import cn.eldarex.model.HotBrand;
import cn.eldarex.model.MagazineItem;

public class ReadLauncher {

	/**
	 * 打开某一品牌的期刊列表
	 * 
	 * @param owner
	 *            BaseFragment
	 * @param brand
	 *            HotBrand
	 */
	public static void openBrand(final BaseFragment owner, final HotBrand brand) {
		PeriodicalFragment fragment = new PeriodicalFragment();
		// The brand is set before pushing, so it is in place before the fragment's view is
		// created.
		fragment.setSerializableParams(brand);
		owner.pushFragment(fragment, null);
	}

	/**
	 * 打开某一期的内容页
	 * 
	 * @param owner
	 *            BaseFragment
	 * @param period
	 *            MagazineItem
	 */
	public static void openPeriod(final BaseFragment owner, final MagazineItem period) {
		Bundle bundle = new Bundle();
		// Stored under EXTRA_PERIOD, which ReadFragment.readArguments reads back. Null args in
		// pushFragment would get a fresh Bundle, but here one is always supplied.
		bundle.putSerializable(ReadFragment.EXTRA_PERIOD, period);
		owner.pushFragment(new ReadFragment(), bundle);
	}

}
