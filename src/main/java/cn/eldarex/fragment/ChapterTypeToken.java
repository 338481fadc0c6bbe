package cn.eldarex.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import cn.eldarex.model.PageData;

/**
 * The type argument List<PageData> is what loadPeriod relies on when it passes getType() to parse stored
 * pages.
 */
class ChapterTypeToken extends TypeToken<List<PageData>> {
	final ReadFragment owner;
	
	ChapterTypeToken(final ReadFragment owner){
		this.owner = owner;
	}
}
