// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a fragment in the page's frame
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager manager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public FragmentStateAdapter(FragmentActivity activity) {
        manager = activity.getSupportFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = pages.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            // Fragments are kept for good and never removed or saved, unlike the library, which
            // removes those whose pages are recycled and keeps their state.
            pages.put(position, fragment);
            manager.add(fragment, (ViewGroup) holder.itemView, "f" + position);
        }
    }
}
