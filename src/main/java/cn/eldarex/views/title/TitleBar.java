/*
 * Inflates the title layout into itself and handles clicks on its user button by asking the owner
 * fragment to push a UserCenterFragment. setup sets the owner, and release clears it under the
 * conditions checked there. With no owner, the button does nothing.
 */
package cn.eldarex.views.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.baguaizhoukang.R;
import cn.eldarex.fragment.UserCenterFragment;
import cn.eldarex.reader.base.BaseFragment;

/**
 * The app's title, and the button into the user center, opened from the fragment that set the
 * bar up.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private BaseFragment owner;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        findViewById(R.id.title_bar_user).setOnClickListener(this);
    }

    public void setup(BaseFragment owner) {
        this.owner = owner;
    }

    /**
     * Lets go of the owner once it is leaving. A pause alone keeps it: the bar is set up only
     * when the owner's view is made.
     */
    public void release() {
        // The null check on getActivity comes first, so isFinishing is only called on an attached
        // activity.
        if (owner != null && (owner.getActivity() == null || owner.isRemoving() || owner.getActivity().isFinishing())) {
            owner = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (owner != null) {
            // A new UserCenterFragment is pushed on each tap.
            owner.pushFragment(new UserCenterFragment(), null);
        }
    }
}
