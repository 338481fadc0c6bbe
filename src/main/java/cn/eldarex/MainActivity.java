/*
 * Hosts the app's one screen, which shows a full-screen splash image and then the main content.
 * onCreate sets up image loading, toasts, analytics and the SDK. It then checks for updates and
 * requests app info, whose download URL goes to ShareStorage. After 2000 ms the splash fades out,
 * the status bar returns and MainFragment is added into R.id.main. A single handler is shared by
 * the splash runnable and the back-press reset message. With an empty back stack, leaving takes
 * two back presses within 2000 ms.
 */
package cn.eldarex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.baguaizhoukang.R;
import cn.eldarex.api.ApiCallback;
import cn.eldarex.api.ApiClient;
import cn.eldarex.api.ApiError;
import cn.eldarex.fragment.MainFragment;
import cn.eldarex.model.AppInfo;
import cn.eldarex.util.Analytics;
import cn.eldarex.util.ImageLoaderUtils;
import cn.eldarex.util.ShareStorage;

import com.falconnet.appupdate.activity.UpdateHelper;
import com.falconnet.appupdate.activity.UpdateListener;
import com.lostip.sdk.custom.SdkAgent;

import org.aurora.library.views.ToastHelper;

public class MainActivity extends FragmentActivity {
    /**
     * Becomes true on the first back press and goes back to false when the handler message
     * arrives. A press made while it is true goes to the default key handling.
     */
    boolean backPressed = false;
    /**
     * Created in onCreate and released in onDestroy, so onDestroy expects onCreate to have run.
     */
    private UpdateHelper updater;
    // Resets the "press back again to exit" state once the delay has passed
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            backPressed = false;
        }
    };
    private ImageView splashView;

    /**
     * The listener is attached before the animation starts, and the image is set to GONE right
     * after the start call.
     */
    private void fadeOutSplash(Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        animation.setAnimationListener(listener);
        splashView.startAnimation(animation);
        splashView.setVisibility(View.GONE);
    }

    /**
     * The key is set before start. onResume calls start again on every resume.
     */
    private void initSdk() {
        SdkAgent.setAppKey("YOUR_APP_KEY");
        SdkAgent.start(this);

    }

    /**
     * Runs 2000 ms after onCreate. The isFinishing check skips the fade and the fragment setup
     * when the activity is already closing, for example after the update flow's onExit.
     */
    private void scheduleSplash() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                fadeOutSplash(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onSplashFinished();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 2000L);
    }

    /**
     * The status bar is restored first, so MainFragment is laid out without the full-screen flag.
     */
    final void onSplashFinished() {
        showStatusBar();
        addMainFragment();
    }

    private void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the FULLSCREEN bit that onCreate set and leaves the other window flags
        // unchanged.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void addMainFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The tag check stops a second MainFragment from being added when one with that tag is
        // already attached, for example one restored from saved state.
        if (fm.findFragmentByTag("MainFragment") == null) {
            MainFragment fragment = new MainFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.main, fragment, "MainFragment");
            ft.commit();
            // Runs the commit at once, so the fragment is attached before this method returns
            // rather than on a later pass.
            fm.executePendingTransactions();
        }
    }

    /**
     * Only a successful reply with non-null info stores appDownloadUrl. Failures and errors store
     * nothing.
     */
    public void fetchAppInfo(final Context context) {
        ApiClient.getAppInfo(context, new ApiCallback<AppInfo>() {
            @Override
            public void onSuccess(Context context, AppInfo info) {
                if (null != info) {
                    ShareStorage.saveShareRes(context, info.appDownloadUrl);
                }
            }

            @Override
            public void onFailure(Context context, ApiError error) {

            }

            @Override
            public void onError(Context context, ApiError error) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.onResume(this);
        ImageLoaderUtils.initImageLoader(this.getApplicationContext());
        ToastHelper.init(getApplicationContext(), R.layout.toast, android.R.id.message);
        initSdk();
        // Full screen is set before setContentView so the splash covers the whole window.
        // showStatusBar clears it after the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        splashView = (ImageView) findViewById(R.id.iv_splash);
        scheduleSplash();
        updater = new UpdateHelper(this, R.mipmap.icon_launcher);
        updater.checkUpdate();
        // Only onExit acts, and it closes the activity. The other update callbacks do nothing.
        updater.setListener(new UpdateListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDone() {

            }
        });
        fetchAppInfo(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the SDK and releases the updater that onCreate created.
        ImageLoaderUtils.clearCache();
        SdkAgent.stop(this);
        updater.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when the fragment back stack is empty. Otherwise the default
        // handling pops a fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Each press restarts the 2000 ms reset, so the exit window is counted from the latest
            // press. Its code is 1: the splash runnable posted to this handler carries 0.
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessageDelayed(1, 2000L);
            // On the first press the flag is set, the toast is shown and the event is consumed. A
            // second press within 2000 ms finds the flag set and falls through to the default back
            // handling.
            if (!backPressed) {
                backPressed = true;
                ToastHelper.show(getString(R.string.back_confirm_text));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        // The SDK is started on every resume as well as in onCreate through initSdk.
        SdkAgent.start(this);

    }
}
