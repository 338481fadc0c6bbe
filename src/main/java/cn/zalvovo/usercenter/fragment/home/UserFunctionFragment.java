/*
 * Inflates the function list layout and gives its three rows their click handling.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.R;

/**
 * The list of the user center's functions. Each row pushes its page over the list.
 */
public class UserFunctionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_center_function, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves all rows and picks the page from the clicked view's id, so a new row
        // needs its id handled there or it opens the collection tabs page.
        FunctionClickListener listener = new FunctionClickListener();
        view.findViewById(R.id.user_center_fun_image_collection).setOnClickListener(listener);
        view.findViewById(R.id.user_center_fun_outside_collection).setOnClickListener(listener);
        view.findViewById(R.id.user_center_fun_collection_tabs).setOnClickListener(listener);
    }
}
