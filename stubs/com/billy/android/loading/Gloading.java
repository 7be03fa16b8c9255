// Stand-in for Gloading (com.billy.android.loading), written from this app's caller: BaseFragment
// (getDefault().wrap(view).withRetry(task), getWrapper, showLoading/LoadSuccess/LoadFailed/Empty).
package com.billy.android.loading;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Status views are built in here (a ProgressBar, or text the user taps to retry), unlike Gloading,
 * whose status views come from the Adapter given to initDefault.
 */
public class Gloading {

    private static final Gloading DEFAULT = new Gloading();

    public static Gloading getDefault() {
        return DEFAULT;
    }

    /** Puts the content view into a frame that can cover it with a loading, failed or empty view. */
    public Holder wrap(View view) {
        return new Holder(view);
    }

    public static class Holder {

        private final View mContent;
        private final FrameLayout mWrapper;
        private Runnable mRetryTask;
        private View mStatusView;

        Holder(View content) {
            mContent = content;
            mWrapper = new FrameLayout(content.getContext());
            mWrapper.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public ViewGroup getWrapper() {
            return mWrapper;
        }

        public void showLoading() {
            showStatus(new ProgressBar(mWrapper.getContext()));
        }

        public void showLoadSuccess() {
            showStatus(null);
        }

        /** A tap on the failure text runs the retry task. */
        public void showLoadFailed() {
            TextView failed = text("加载失败，点击重试");
            failed.setOnClickListener(v -> {
                if (mRetryTask != null) mRetryTask.run();
            });
            showStatus(failed);
        }

        public void showEmpty() {
            showStatus(text("空空如也"));
        }

        private TextView text(String msg) {
            TextView tv = new TextView(mWrapper.getContext());
            tv.setText(msg);
            return tv;
        }

        /** null shows the content again. */
        private void showStatus(View status) {
            if (mStatusView != null) mWrapper.removeView(mStatusView);
            mStatusView = status;
            mContent.setVisibility(status == null ? View.VISIBLE : View.INVISIBLE);
            if (status != null) {
                mWrapper.addView(status, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
    }
}
