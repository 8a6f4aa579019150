package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base for the bookmark and history pages: subclasses set layoutId in init(), find their
 * views in setupViews() and fill them in reloadData().
 */
public class BaseFragment extends Fragment {
    public int layoutId;
    public Context context;
    public FragmentActivity activity;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = activity;
        // init() runs before inflation because it must set layoutId; a subclass that leaves it at
        // 0 has nothing valid to inflate.
        init();
        rootView = inflater.inflate(layoutId, container, false);
        setupViews();
        // reloadData() comes after setupViews(), so the views it fills are already found.
        reloadData();
        return rootView;
    }

    public void init() {
    }

    public void setupViews() {
    }

    public void reloadData() {
    }

    public void showBookmarks() {
    }

    /**
     * Works only after onCreateView has set rootView; earlier calls dereference null.
     */
    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }
}
