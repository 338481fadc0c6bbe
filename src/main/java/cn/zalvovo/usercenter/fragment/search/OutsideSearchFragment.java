/*
 * Shows the search entry page: a title bar with a back control, an inline search field and a text
 * submit control, above a grid of hot tags and a grid of recommended apps. Once the view exists,
 * onViewCreated builds the title bar, connects both grids to new adapters, makes the loading
 * layout visible and starts two requests through MagazineController. Each request's handler
 * receives this fragment. searchEdit, loadingLayout and both adapters are package-visible fields,
 * so the handler and listener classes of this package, which are also given this fragment, can
 * reach them.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;
import cn.zalvovo.usercenter.util.KeyboardUtils;
import org.aurora.library.views.list.scrollable.ScrollableGridView;
import cn.zalvovo.usercenter.view.TintDrawable;

import java.lang.reflect.Field;

public class OutsideSearchFragment extends Fragment {

    private View titleMain;
    private View titleShadow;
    private ViewGroup titleCenter;
    private ViewGroup titleRight;
    private View titleBack;
    EditText searchEdit;
    ViewGroup loadingLayout;
    HotTagAdapter hotTagAdapter;
    RecommendAppAdapter recommendAppAdapter;

    /**
     * Must run after setupTitleBar has looked up titleMain and titleShadow, because both are null
     * before that.
     */
    private void applyTitleStyle() {
        titleMain.setBackgroundColor(Color.WHITE);
        titleShadow.setBackgroundResource(R.drawable.shadow_down_gray);
    }

    /**
     * Shows the loading layout first, then sends the category and recommendation requests. Each
     * request gets its own handler bound to this fragment.
     */
    private void loadData(Context context) {
        loadingLayout.setVisibility(View.VISIBLE);
        MagazineController.getInstance().fetchCategories(context, new HotTagResponseHandler(this));
        MagazineController.getInstance().fetchRecommendations(context, new RecommendAppResponseHandler(this));
    }

    /**
     * Both grids are reached through one local variable. The first gets the hot-tag adapter and a
     * click listener; the second gets only the recommended-app adapter, so no item click handling
     * is set on it here.
     */
    private void setupViews(View rootView) {
        loadingLayout = (ViewGroup) rootView.findViewById(R.id.outside_search_loading_layout);

        ScrollableGridView scrollableGridView = (ScrollableGridView) rootView.findViewById(R.id.outside_search_hottag);
        hotTagAdapter = new HotTagAdapter();
        scrollableGridView.setAdapter(hotTagAdapter);
        scrollableGridView.setOnItemClickListener(new HotTagClickListener(this));

        scrollableGridView = (ScrollableGridView) rootView.findViewById(R.id.outside_search_recommend_app);
        recommendAppAdapter = new RecommendAppAdapter(rootView.getContext());
        scrollableGridView.setAdapter(recommendAppAdapter);
    }

    /**
     * Builds the back button from a drawable tinted with the btn_main colour, with a click
     * listener bound to this fragment. A 16sp black text label becomes the submit control on the
     * right, and the search field is inflated into the centre container.
     */
    private void setupTitleBar(View rootView) {
        // Setup titles
        titleMain = rootView.findViewById(R.id.title_container_main);
        titleShadow = rootView.findViewById(R.id.title_container_shadow);
        titleCenter = (ViewGroup) rootView.findViewById(R.id.title_container_center);
        titleRight = (ViewGroup) rootView.findViewById(R.id.title_container_right);
        titleBack = rootView.findViewById(R.id.title_container_back);

        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.btn_back);
        TintDrawable drawable = new TintDrawable(rootView.getResources());
        drawable.setColor(rootView.getResources().getColor(R.color.btn_main));
        drawable.setStrokeWidth(1.f);
        imageButton.setImageDrawable(drawable);
        titleBack.setOnClickListener(new OutsideSearchBackListener(this));


        TextView textView = new TextView(rootView.getContext());
        textView.setText("搜索");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.f);
        textView.setTextColor(Color.BLACK);

        titleRight.addView(textView);
        titleRight.setOnClickListener(new OutsideSearchSubmitListener(this));

        // Because titleCenter is passed as the root, the bar is attached to it and titleCenter
        // itself is returned, so the lookup that follows searches the whole centre container.
        View editBar = LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_search_edit, titleCenter);
        searchEdit = (EditText) editBar.findViewById(R.id.edt_search);

        applyTitleStyle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_user_center_outside_search, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setupTitleBar(rootView);
        setupViews(rootView);
        // Data loads on every view creation, so a view that is created again requests categories
        // and recommendations again.
        loadData(rootView.getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the private Fragment field "mChildFragmentManager" through reflection
        try {
            // Sets Fragment's private field "mChildFragmentManager" to null by reflection. If that field is absent or
            // inaccessible, the error is rethrown as RuntimeException.
            Field childFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManagerField.setAccessible(true);
            childFragmentManagerField.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard opened by the search field each time the page pauses.
        KeyboardUtils.hideSoftInput(searchEdit);
    }
}
