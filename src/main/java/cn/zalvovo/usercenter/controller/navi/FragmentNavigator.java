/*
 * Keeps a singleton record of the pages shown in container_content: a main stack of NaviItems plus
 * named stacks held in a map. Each push also adds one entry to the platform FragmentManager back
 * stack. currentTag decides which stack goBack pops: pushFragment sets it to main,
 * pushFragmentToTag switches it to the given tag, and both popTag and an emptied tagged stack
 * return it to main. StackListener hears of each push and of the item that becomes visible after a
 * pop, while NavigationCallback's onExit fires when going back would leave no page. Pushes made
 * while no manager is set are dropped.
 */
package cn.zalvovo.usercenter.controller.navi;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.fragment.collection.CollectionListener;
import cn.zalvovo.usercenter.fragment.collection.UserCenterImageCollection;
import cn.zalvovo.usercenter.fragment.collection.UserCenterOutsideCollection;
import cn.zalvovo.usercenter.fragment.home.UserFunctionFragment;

import java.util.HashMap;
import java.util.Stack;

public final class FragmentNavigator {

    private FragmentManager fragmentManager;
    private StackListener stackListener;
    /**
     * Holds the items pushed with pushFragment. goBack pops from this stack whenever currentTag
     * has no entry in stacksByTag.
     */
    private Stack<NaviItem> mainStack = new Stack<NaviItem>();
    /**
     * A tag's stack is created on the first push under that tag. It is removed when goBack empties
     * it, when popTag is called for it, or when setFragmentManager clears the map.
     */
    private HashMap<String, Stack<NaviItem>> stacksByTag = new HashMap<String, Stack<NaviItem>>();
    private NavigationCallback navigationCallback;
    private CollectionListener collectionListener;
    private String currentTag = "main";
    private static FragmentNavigator instance = new FragmentNavigator();

    private FragmentNavigator() {

    }

    public static FragmentNavigator getInstance() {
        return instance;
    }

    /**
     * The listener is notified before the commit. Collection fragments receive the collection
     * listener first. Every branch then adds the fragment to container_content under the item's
     * tag with exactly one back-stack entry, and popStack or popTag later undo one entry per item.
     */
    private void showFragment(Fragment fragment, NaviItem naviItem) {
        if (stackListener != null)
            stackListener.onItemPushed(naviItem);
        if(fragment instanceof UserCenterOutsideCollection){
            ((UserCenterOutsideCollection) fragment).setListener(collectionListener);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_translate_in, R.anim.fragment_translate_in);
            transaction.add(R.id.container_content, fragment, naviItem.getTag());
            transaction.addToBackStack(null);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }else if(fragment instanceof UserCenterImageCollection){
            ((UserCenterImageCollection) fragment).setListener(collectionListener);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_translate_in, R.anim.fragment_translate_in);
            transaction.add(R.id.container_content, fragment, naviItem.getTag());
            transaction.addToBackStack(null);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }else{
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_translate_in, R.anim.fragment_translate_in);
            transaction.add(R.id.container_content, fragment, naviItem.getTag());
            transaction.addToBackStack(null);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    }

    /**
     * Pops the top item and reports the item now on top, then pops one back-stack entry. If the
     * stack is left empty, either onExit fires and the back stack is left untouched, or, for a
     * tagged stack, the top of the main stack is reported instead. Example: main holds [A] and
     * currentTag is main; the pop empties it, onExit fires and canPop turns false.
     */
    private synchronized void popStack(Stack<NaviItem> stack) {
        boolean canPop = true;
        if (!stack.empty()) {
            stack.pop();
            if (!stack.empty()) {
                NaviItem item = stack.lastElement();
                if (stackListener != null)
                    stackListener.onItemShown(item);
            } else {
                if (currentTag == "main") {
                    navigationCallback.onExit();
                    canPop = false;
                } else {
                    // A tagged stack ran empty: drop it and fall back to the main stack
                    stacksByTag.remove(currentTag);
                    if (mainStack.empty()) {
                        navigationCallback.onExit();
                        canPop = false;
                    } else {
                        NaviItem item = mainStack.lastElement();
                        if (stackListener != null)
                            stackListener.onItemShown(item);
                    }
                }
            }
            if (canPop)
                fragmentManager.popBackStack();
        }
    }


    /**
     * Call this before any push, since pushFragment and pushFragmentToTag do nothing while the
     * manager is null.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // A new manager holds none of the pages the stacks still name.
        mainStack.clear();
        stacksByTag.clear();
        currentTag = "main";
    }

    public void pushFragment(Context context, UserCenterAbsFragment fragment) {
        if (fragmentManager == null)
            return;
        // The fragment builds its own NaviItem, and that item's tag becomes the fragment's tag in
        // the transaction.
        NaviItem item = fragment.createNavi(context);
        mainStack.push(item);
        currentTag = "main";
        showFragment(fragment, item);
    }

    public void pushFragmentToTag(Context context, UserCenterAbsFragment fragment, String tag) {
        if (fragmentManager == null)
            return;
        if (!stacksByTag.containsKey(tag)) {
            stacksByTag.put(tag, new Stack<NaviItem>());
        }
        NaviItem item = fragment.createNavi(context);
        stacksByTag.get(tag).push(item);
        // Later goBack calls pop this tag's stack until it empties, or until another push changes
        // the tag.
        currentTag = tag;
        showFragment(fragment, item);
    }

    public void setNavigationCallback(NavigationCallback navigationCallback) {
        this.navigationCallback = navigationCallback;
    }

    public void setStackListener(StackListener stackListener) {
        this.stackListener = stackListener;
    }

    public void setCollectionListener(CollectionListener collectionListener){
        this.collectionListener = collectionListener;
    }

    /**
     * Unknown tags are ignored. Each item of the tagged stack came with one back-stack entry: they
     * are popped top-first, which removes their fragments with them.
     */
    public void popTag(String tag) {
        if (stacksByTag.containsKey(tag)) {
            Stack<NaviItem> stack = stacksByTag.remove(tag);
            while (!stack.empty()) {
                stack.pop();
                fragmentManager.popBackStack();
            }
            currentTag = "main";
            if (!mainStack.empty()) {
                NaviItem item = mainStack.lastElement();
                if (stackListener != null)
                    stackListener.onItemShown(item);
            } else {
                // Removing the tag left nothing on the main stack, so no page remains and the host
                // is told to exit.
                navigationCallback.onExit();
            }
        }
    }

    /**
     * Shows the user-function page in home_container_user_function, outside the tracked stacks, so
     * no NaviItem is pushed for it. An instance that is already added is removed and re-added in
     * the same transaction, and the transaction goes on the back stack under the name
     * "user_function_fragment".
     */
    public void showUserFunction() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String fragmentTag = "UserFunctionFragment";
            UserFunctionFragment fragment = (UserFunctionFragment) fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new UserFunctionFragment();
            }
            transaction.setCustomAnimations(R.anim.fragment_translate_in, R.anim.fragment_translate_in);
            if (fragment.isAdded())
                transaction.remove(fragment);
            transaction.add(R.id.home_container_user_function, fragment, fragmentTag);
            transaction.addToBackStack("user_function_fragment");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    }

    /**
     * When the main stack is empty, the host exits even if a tagged stack still holds items.
     * Otherwise onBeforeBack runs first, and then the stack chosen by currentTag is popped.
     */
    public void goBack() {
        if (fragmentManager != null) {
            if (mainStack.empty()) {
                navigationCallback.onExit();
            } else {
                notifyBeforeBack();
                if (!stacksByTag.containsKey(currentTag)) {
                    popStack(mainStack);
                } else {
                    popStack(stacksByTag.get(currentTag));
                }
            }
        }
    }

    /**
     * Skipped when no navigation callback is set.
     */
    public void notifyBeforeBack() {
        if (navigationCallback != null)
            navigationCallback.onBeforeBack();
    }
}
