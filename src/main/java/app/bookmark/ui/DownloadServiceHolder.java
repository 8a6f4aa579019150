/*
 * Hosts the downloads page. onCreate binds DownloadService, and the connection puts the bound
 * service into the static field while it is connected and clears it on disconnect. onDestroy
 * unbinds it again. The view is only a container for a child DownloadManageFragment.
 */
package app.bookmark.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.hd_video.downloader.core.DownloadService;

/**
 * The Downloads tab: binds DownloadService into the static service (the download list deletes
 * through it) and shows DownloadManageFragment inside itself.
 */
public class DownloadServiceHolder extends Fragment {
    /**
     * Static, so code without a reference to this fragment can reach the service; it is null
     * before the connection reports and after a disconnect.
     */
    public static DownloadService service;

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((DownloadService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().bindService(new Intent(getActivity(), DownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_download_holder, container, false);
        // Only on a fresh start: after recreation the child fragment manager restores the earlier
        // child, and replacing it here would throw that one away for a new one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.download_holder_container, new DownloadManageFragment()).commit();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unbindService(connection);
    }
}
