// Stand-in for androidx.fragment.app.Fragment: lifecycle driven by its FragmentManager
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** 0 none, 1 created (view made), 2 started, 3 resumed */
    int state;
    FragmentActivity host;
    FragmentManager manager;
    ViewGroup container;
    String tag;
    View view;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public LayoutInflater getLayoutInflater() {
        requireContext();
        return host.getLayoutInflater();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public View getView() {
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Makes the view and puts it into the container. */
    void createView() {
        if (container != null) {
            view = onCreateView(getLayoutInflater(), container, null);
            if (view != null) {
                container.addView(view);
            }
        }
    }

    void destroyView() {
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
    }
}
