/*
 * Vertical LinearLayout with the tab bar on top and a ViewPager filling the rest. The adapter and
 * the labels share the tabs list, so page i and label i both come from the i-th addTab call. setup
 * must run before addTab, since addTab asks the adapter made there to refresh. The bar listens to
 * the pager to move its mark, and setCurrentTab moves both directly.
 */
package cn.eldarex.views.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.eldarex.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of tab labels over a pager of fragments. The pages are support fragments of the hosting
 * FragmentActivity (the view's context); each group's pager has an id of its own, so that two
 * groups in one activity keep their pages apart.
 */
public class FragmentPagerTabGroup extends LinearLayout {

    private final TabWidgetBar tabBar;

    private final ViewPager pager;

    private final List<Tab> tabs = new ArrayList<Tab>();

    public FragmentPagerTabGroup(Context context) {
        this(context, null);
    }

    public FragmentPagerTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new TabWidgetBar(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context);
        // FragmentPagerAdapter names its fragments from the container id and the position, so the
        // generated id is what keeps two groups' pages apart.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pager.addOnPageChangeListener(tabBar);
    }

    /**
     * Gives the pager its pages. The style is the group's look; there is one, a bar of labels.
     */
    public void setup(int style) {
        // The view's Context must be a FragmentActivity, or this cast throws.
        FragmentActivity activity = (FragmentActivity) getContext();
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Tab tab = tabs.get(position);
                // Builds the fragment from the stored class and arguments; the adapter asks for it
                // only when no fragment exists yet for that position.
                return Fragment.instantiate(getContext(), tab.fragmentClass.getName(), tab.args);
            }

            @Override
            public int getCount() {
                // Read live from tabs, so tabs added later count once notifyDataSetChanged runs.
                return tabs.size();
            }
        });
    }

    public TabWidgetBar getTabWidgetBar() {
        return tabBar;
    }

    /**
     * The label is the string named "tab_" + name when there is one, else the name itself.
     */
    public void addTab(String name, Class<?> fragmentClass, Bundle args) {
        // The index is both the page position and the label's child index, since tabs and labels
        // grow together.
        final int index = tabs.size();
        tabs.add(new Tab(fragmentClass, args));
        // getIdentifier returns 0 when no such string exists: the name hot looks for tab_hot and,
        // when it is absent, shows hot.
        int label = getResources().getIdentifier("tab_" + name, "string", getContext().getPackageName());
        TextView labelView = new TextView(getContext());
        labelView.setText(label != 0 ? getResources().getString(label) : name);
        labelView.setGravity(Gravity.CENTER);
        int padding = DimenUtils.dpToPx(getContext(), 10);
        labelView.setPadding(0, padding, 0, padding);
        labelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(index);
            }
        });
        // Width 0 with weight 1 makes all labels equally wide, which the mark's width in
        // dispatchDraw relies on.
        tabBar.addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setPagerOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public void setCurrentTab(int index) {
        pager.setCurrentItem(index, false);
        // Marked directly, because the pager calls no listener when the index is already current.
        tabBar.mark(index);
    }

    private static class Tab {
        final Class<?> fragmentClass;
        final Bundle args;

        Tab(Class<?> fragmentClass, Bundle args) {
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    /**
     * The labels, with the anim drawable drawn under the current one. When it is animated, the
     * mark follows the pager while it scrolls; otherwise it moves when a page is selected.
     */
    public static class TabWidgetBar extends LinearLayout implements ViewPager.OnPageChangeListener {

        private Drawable markDrawable;

        private boolean animated;

        /**
         * Measured in tab widths, not pixels: 1.5 means halfway between the second and third
         * label.
         */
        private float markPosition;

        TabWidgetBar(Context context) {
            super(context);
        }

        public void setAnimDrawable(int resId, boolean animated) {
            setAnimDrawable(getResources().getDrawable(resId), animated);
        }

        public void setAnimDrawable(Drawable drawable, boolean animated) {
            this.markDrawable = drawable;
            this.animated = animated;
            invalidate();
        }

        void mark(float position) {
            markPosition = position;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (markDrawable == null || getChildCount() == 0) {
                return;
            }
            int tabWidth = getWidth() / getChildCount();
            // With three labels in 900px, each is 300 wide, and a mark position of 1.5 draws from
            // 450 to 750 at the bar's bottom edge, over the labels. Integer division leaves any
            // remainder pixels at the right end.
            int left = (int) (markPosition * tabWidth);
            // Drawables without an intrinsic height, such as plain colors, get 3dp.
            int height = markDrawable.getIntrinsicHeight() > 0 ? markDrawable.getIntrinsicHeight()
                    : DimenUtils.dpToPx(getContext(), 3);
            markDrawable.setBounds(left, getHeight() - height, left + tabWidth, getHeight());
            markDrawable.draw(canvas);
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            if (animated) {
                // position + offset moves the mark smoothly: page 0 scrolled 40 % toward page 1
                // gives 0.4.
                mark(position + offset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (!animated) {
                mark(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
