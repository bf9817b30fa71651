// Stand-in for androidx.appcompat.app.AppCompatActivity: FragmentActivity with the action bar
package androidx.appcompat.app;

import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import actionbar.BaseActionBar;
import appcompat.y_2;

public class AppCompatActivity extends FragmentActivity {
    private y_2 delegate;

    public y_2 getDelegate() {
        if (delegate == null) {
            delegate = new y_2(this);
        }
        return delegate;
    }

    public BaseActionBar getSupportActionBar() {
        return getDelegate().C;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
