// Stand-in for androidx.fragment.app.Fragment under R8 names: w = onCreateView, B = onResume (S = mCalled), g = getActivity
package h1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public class w_2 extends Fragment {
    public boolean S;

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void B() {
        S = true;
    }

    public final AppCompatActivity g() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    @Override
    public final void onResume() {
        B();
    }
}
