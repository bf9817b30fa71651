// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (R8 name t2.b_2; a = getItemCount): each page
// is a fragment whose view goes into the page's frame
package t2;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager manager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public b_2(AppCompatActivity activity) {
        manager = activity.getSupportFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }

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
            pages.put(position, fragment);
            manager.add(fragment, (ViewGroup) holder.itemView, "f" + position);
        }
    }
}
