// Stand-in for the support library's Fragment under its shrunk name; hands on to android.app.Fragment.
package android.support.v4.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class i extends Fragment {

    /**
     * View models live in a plain map here and are lost with the fragment, while the support
     * library's ViewModelStore survives configuration changes.
     */
    public final Map<Class<?>, Object> viewModels = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        e(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        y();
    }

    @Override
    public void onPause() {
        super.onPause();
        a_();
    }

    @Override
    public void onStop() {
        super.onStop();
        c();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public void a(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void e(Bundle savedInstanceState) {
    }

    public void y() {
    }

    public void a_() {
    }

    public void c() {
    }

    public void a() {
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    public Context m() {
        return getContext();
    }

    public j n() {
        return (j) getActivity();
    }

    public Resources o() {
        return getResources();
    }

    public Bundle k() {
        return getArguments();
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public n q() {
        return new n(getChildFragmentManager());
    }

    public i s() {
        return (i) getParentFragment();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
