/*
 * Fragment template that splits setup over the lifecycle: onCreate stores the activity as context
 * and calls the no-argument onCreate hook, where subclasses set layoutId; onCreateView then
 * inflates layoutId, calls initViews and refreshDownloads, and returns the root.
 */
package app.photo.editor.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base for the download pages: subclasses set layoutId in onCreate(), find their views in
 * initViews() and load them in refreshDownloads().
 */
public class BaseFragment extends Fragment {
    public int layoutId;
    public Context context;
    public FragmentActivity activity;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        // The hook runs before any view exists, so layoutId must be set here, and findViewById
        // cannot be used yet because rootView is still null.
        onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId, container, false);
        initViews();
        refreshDownloads();
        return rootView;
    }

    public void onCreate() {
    }

    public void initViews() {
    }

    public void refreshDownloads() {
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
}
