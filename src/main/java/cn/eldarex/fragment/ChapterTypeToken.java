package cn.eldarex.fragment;

import com.a.a.c.a;

import java.util.List;

import cn.eldarex.model.PageData;

/**
 * The type argument List<PageData> is what loadPeriod relies on when it passes b() to parse stored
 * pages.
 */
class ChapterTypeToken extends a<List<PageData>> {
	final ReadFragment owner;
	
	ChapterTypeToken(final ReadFragment owner){
		this.owner = owner;
	}
}
