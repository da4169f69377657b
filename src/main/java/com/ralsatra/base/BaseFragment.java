package com.ralsatra.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.RequestQueue;

/**
 * The set's tabs: the host activity as context and a request queue while attached.
 */
public class BaseFragment extends Fragment {

    protected Context context;
    protected RequestQueue queue;

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = getActivity();
        BaseApplication.init(context);
        queue = BaseApplication.newQueue();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        queue.stop();
        queue = null;
    }
}
