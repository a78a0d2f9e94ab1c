// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * request(...) emits true (then completes) when every permission is already granted; otherwise, on
 * subscribe, it asks through a headless fragment and emits whether all were granted in the result.
 * Safe to construct before the activity's onCreate (the fragment is added lazily).
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) { this.activity = activity; }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) missing.add(p);
            // With no permissions this emits true; the library throws IllegalArgumentException
            // instead.
            if (missing.isEmpty()) return Observable.just(true);
            return fragment().request(missing.toArray(new String[0]));
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final List<AsyncSubject<Boolean>> waiting = new ArrayList<>();

        public RxPermissionsFragment() { }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            AsyncSubject<Boolean> subject = AsyncSubject.create();
            waiting.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            // Every pending request gets this one result; the library tracks one subject per
            // permission.
            List<AsyncSubject<Boolean>> done = new ArrayList<>(waiting);
            waiting.clear();
            for (AsyncSubject<Boolean> s : done) {
                s.onNext(all);
                s.onComplete();
            }
        }
    }
}
