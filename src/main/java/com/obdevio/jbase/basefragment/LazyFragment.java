/*
 * Calls onFragmentStartLazy when the fragment is both resumed and marked visible, in either order.
 * It checks this from setUserVisibleHint and onResume, and clears the start flag on pause or when
 * the fragment is hidden, so each new showing fires once.
 */
package com.obdevio.jbase.basefragment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Calls onFragmentStartLazy each time the fragment comes into sight: resumed while its page is
 * the one shown.
 */
public abstract class LazyFragment extends Fragment {
    /**
     * Stops a second call when both callbacks see the fragment shown.
     */
    private boolean isStarted;

    protected void onFragmentStartLazy() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so the next resume while visible fires again.
        isStarted = false;
    }

    private void checkStart() {
        boolean shown = isResumed() && getUserVisibleHint();
        if (shown && !isStarted) {
            isStarted = true;
            onFragmentStartLazy();
        } else if (!shown) {
            isStarted = false;
        }
    }

    void toast(String msg) {
        // getContext is null once the fragment is detached, so late answers show nothing.
        if (msg != null && !msg.isEmpty() && getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
