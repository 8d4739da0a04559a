/*
 * Base for question page fragments. The subclass's setView supplies the view, and the toast and
 * start-screen helpers use the host activity as context.
 */
package com.zenreria.app.syjcproject.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the question pages: the page's view comes from setView.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setView(inflater, container, savedInstanceState);
    }

    public void showtoast(String msg) {
        // getActivity() is null once the fragment is detached, so call this only while attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // bundle must be non-null here, unlike BaseActivity's overload, which skips a null one.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
