/*
 * Shows the signed-in user's name and avatar at the top of a profile tab, and sends taps on its
 * rows to other screens. onViewCreated looks up the header, the rows and the two top-bar frames,
 * and registers the fragment as the one click listener for all of them. onClick then branches on
 * the view id. Whenever the tab becomes visible or resumes, the fragment checks the login state.
 * When logged in, it posts the stored user key to the personal-info endpoint, saves the returned
 * profile and fills the header. When logged out, it shows a placeholder name and the default head
 * image.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.activity.LoginActivity;
import com.ralsatra.activity.MainActivity;
import com.ralsatra.activity.MyArticleActivity;
import com.ralsatra.activity.NewGuideActivity;
import com.ralsatra.activity.PersonInfoActivity;
import com.ralsatra.activity.PopularizeActivity;
import com.ralsatra.activity.SetActivity;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.UserBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;

import java.util.HashMap;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tapping the avatar is handled by the same case as tapping ll_user.
     */
    private SimpleDraweeView mAvatar;
    private TextView mUserName;
    private ConstraintLayout mPersonalSetting;//个人资料
    private ConstraintLayout mSetPopularizeLayout;//设置分成
    private ConstraintLayout mShareLayout;//分享应用
    private ConstraintLayout mScoreLayout;//用户评分
    private ConstraintLayout mCourseLayout;//新手课程
    private ConstraintLayout mDataReportLayout;//数据报表
    private ConstraintLayout mDataArticleLayout;//我的文章
    /**
     * Clickable user area, grouped with the avatar in onClick.
     */
    private LinearLayout ll_user;


    /**
     * Opens SetActivity through the login-aware jump.
     */
    private FrameLayout mSetting;

    /**
     * Switches the hosting MainActivity to its message tab when logged in, or opens LoginActivity
     * otherwise.
     */
    private FrameLayout mMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view used by onClick, setUserVisibleHint and onResume is looked up here, so the
        // rest of the class relies on this having run first.
        ll_user = view.findViewById(R.id.ll_user);
        mAvatar = view.findViewById(R.id.avatar);
        mUserName = view.findViewById(R.id.user_name);
        mPersonalSetting = view.findViewById(R.id.personal_setting);
        mSetPopularizeLayout = view.findViewById(R.id.set_popularize_layout);
        mShareLayout = view.findViewById(R.id.share_layout);
        mScoreLayout = view.findViewById(R.id.score_layout);
        mCourseLayout = view.findViewById(R.id.course_layout);
        mDataReportLayout = view.findViewById(R.id.data_report_layout);
        mDataArticleLayout = view.findViewById(R.id.data_article_layout);

        mSetting = view.findViewById(R.id.setting);
        mMessage = view.findViewById(R.id.message);

        // One listener serves all eleven views; onClick tells them apart by id.
        mAvatar.setOnClickListener(this);
        mDataArticleLayout.setOnClickListener(this);
        mPersonalSetting.setOnClickListener(this);
        mSetPopularizeLayout.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);
        mScoreLayout.setOnClickListener(this);
        mCourseLayout.setOnClickListener(this);
        mDataReportLayout.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        ll_user.setOnClickListener(this);
    }

    /**
     * A pager can call this before onViewCreated. The mUserName null check keeps the logged-out
     * branch off views that are not yet created. The logged-in branch only writes to views later,
     * inside the response callback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (UserUtils.isLogin()) {
                getUserInfo();
            } else if (mUserName != null) {
                mUserName.setText("未登录");
                mAvatar.setImageResource(R.drawable.user_head);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The avatar case has no break, so it falls through and shares the ll_user branch.
        switch (v.getId()) {
            case R.id.avatar:
            case R.id.ll_user:
                // Profile, articles, popularize and settings use jumpToByLogin. The course row
                // uses plain jumpTo.
                JumpUtils.jumpToByLogin(context, PersonInfoActivity.class);
                break;
            case R.id.data_article_layout:
                JumpUtils.jumpToByLogin(context, MyArticleActivity.class);
                break;
            case R.id.set_popularize_layout:
                JumpUtils.jumpToByLogin(context, PopularizeActivity.class);
                break;
            case R.id.share_layout:
                // The share and score rows only show a toast and open nothing.
                ToastUtils.showToast(context, "敬请期待");
                break;
            case R.id.score_layout:
                ToastUtils.showToast(context, "敬请期待");
                break;
            case R.id.course_layout:
                JumpUtils.jumpTo(context, NewGuideActivity.class);
                break;
            case R.id.data_report_layout:
                // The report row switches tabs inside the host rather than starting a new screen.
                // The cast assumes this fragment sits in MainActivity.
                if (UserUtils.isLogin()) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.setToExcelTab();
                } else {
                    // When logged out, LoginActivity is opened directly instead of going through
                    // jumpToByLogin.
                    JumpUtils.jumpTo(context, LoginActivity.class);
                }
                break;
            case R.id.setting:
                JumpUtils.jumpToByLogin(context, SetActivity.class);
                break;
            case R.id.message:
                if (UserUtils.isLogin()) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.setToMsgTab();
                } else {
                    JumpUtils.jumpTo(context, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * This also refreshes on resume, so coming back from the login or profile screens updates the
     * header. The views are not null-checked here because onViewCreated has already run by this
     * point.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isLogin()) {
            getUserInfo();
        } else {
            mUserName.setText("未登录");
            mAvatar.setImageResource(R.drawable.user_head);
        }
    }

    /**
     * Posts the saved user key. On status 1 it stores the profile and shows the nickname and
     * avatar. On any other status it toasts the server message. The error listener is empty, so
     * after a network failure the header keeps whatever it showed before.
     */
    private void getUserInfo() {
        // Declared final so the anonymous listener can attach the same key to the saved profile.
        final String key = UserUtils.getUserKey();

        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        GsonRequest<UserBean> request = new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/My/getpersonal.html", UserBean.class, params,
                new Response.Listener<UserBean>() {
                    @Override
                    public void onResponse(UserBean response) {
                        if (response.getStatus() == 1) {
                            UserBean.Data userBean = response.getData();
                            // The request key is written into the returned data before saving, so
                            // the stored user info carries the key it was fetched with.
                            userBean.setKey(key);
                            UserUtils.saveUserInfo(userBean);
                            mUserName.setText(response.getData().getUser_nicename());
                            // The avatar is loaded at a 50 by 50 size.
                            ImageUtils.loadImage(response.getData().getAvatar(), mAvatar, 50, 50);
                        } else {
                            ToastUtils.showToast(context, response.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, context, false);
        // queue comes from BaseFragment; the request runs asynchronously and its callbacks arrive
        // later.
        queue.add(request);
    }
}
