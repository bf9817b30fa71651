// Stand-in for androidx.fragment.app.FragmentManager: adds fragments (views into their containers) and moves
// them through onCreate, onCreateView, onStart, onResume and back, following the activity
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;


public class FragmentManager {
    private final FragmentActivity host;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /** The host's state as a fragment state: 0 none or destroyed, 1 created, 2 started, 3 resumed. */
    private int state;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Adds a fragment, its view going into container (null for none), and brings it to the host's state. */
    public void add(Fragment fragment, ViewGroup container, String tag) {
        fragment.host = host;
        fragment.manager = this;
        fragment.container = container;
        fragment.tag = tag;
        fragments.add(fragment);
        // This takes effect at once, unlike the library, where adds and removes go through
        // transactions that run later.
        moveTo(fragment, state);
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            moveTo(fragment, 0);
            fragment.host = null;
            fragment.manager = null;
        }
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveTo(fragment, newState);
        }
    }

    private static void moveTo(Fragment f, int target) {
        while (f.state < target) {
            f.state++;
            if (f.state == 1) {
                // Saved state is never restored here, so onCreate always gets null.
                f.onCreate(null);
                f.createView();
            } else if (f.state == 2) {
                f.onStart();
            } else {
                f.onResume();
            }
        }
        while (f.state > target) {
            if (f.state == 3) {
                f.onPause();
            } else if (f.state == 2) {
                f.onStop();
            } else {
                f.destroyView();
                f.onDestroy();
            }
            f.state--;
        }
    }
}
