/*
 * Contract for row holders: initViews finds the child views once, then bindData fills them for
 * each item at its position.
 */
package cn.eldarex.holder;

import android.view.View;

public abstract class BaseHolder<T>{
    public abstract void initViews(View v);
    public abstract void bindData(T entry, View v,int position);
}
