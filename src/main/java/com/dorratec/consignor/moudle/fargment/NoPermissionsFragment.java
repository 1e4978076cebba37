/*
 * Shows a certification status screen whose texts and button depend on the stored user's status
 * string. It refreshes when an "updateUi" event with action 1 arrives. It registers with EventBus
 * when its view is created and unregisters when the view is destroyed, so events only reach it
 * while a view exists. Events come in on a background thread and are passed through a WeakHandler
 * before ChangeState touches the views.
 */
package com.dorratec.consignor.moudle.fargment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能: 认证状态提示界面
 */
public class NoPermissionsFragment extends SupportFragment {

    @ViewInject(R.id.title)
    private RelativeLayout title;

    @ViewInject(R.id.btn_go)
    private Button btn_go;

    @ViewInject(R.id.tv_1)
    private TextView tv_1;
    @ViewInject(R.id.tv_2)
    private TextView tv_2;

    /**
     * Created in onCreateView, so posting through it runs ChangeState on the thread that built the
     * view rather than on the async event thread.
     */
    private WeakHandler weakHandler;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; without it the bus would keep delivering
        // "updateUi" events after the views are gone.
        EventBus.getDefault().unregister(NoPermissionsFragment.this);
    }

    @Subscriber(mode = ThreadMode.ASYNC, tag = "updateUi")
    private void updateMessageAsync(EventBusAction eventBusAction) {
        // Only action 1 triggers a refresh, 100 ms later; null events and other actions are
        // ignored.
        if (null != eventBusAction && eventBusAction.getAction() == 1) {
            weakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //更新界面显示(根据不同的认证状态)
                    ChangeState();
                }
            }, 100);
        }
    }


    public static NoPermissionsFragment newInstance() {
        return new NoPermissionsFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_go_certification, container, false);
        //注册EventBus
        EventBus.getDefault().register(NoPermissionsFragment.this);
        // Injection must come before ChangeState, which writes to tv_1, tv_2 and btn_go.
        x.view().inject(NoPermissionsFragment.this, view);
        weakHandler = new WeakHandler();
        ChangeState();
        return view;
    }

    /**
     * Status "3" shows the submitted texts and a button that opens PerfectCarrierInfoActivity; any
     * other status shows the not-certified texts. Each call replaces the button's click listener.
     */
    public void ChangeState() {
        //根据不同的认证状态
        if ("3".equals(UserStorage.getUser(getActivity()).getStatus())) {
            tv_1.setText("您的资料已经提交了");
            tv_1.setTextColor(getResources().getColor(R.color.text_black));
            tv_2.setText("我们会在24小时以内审核");
            tv_2.setTextColor(getResources().getColor(R.color.text_black));
            btn_go.setText("查看认证信息");
            btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), PerfectCarrierInfoActivity.class));
                }
            });

        } else {
            tv_1.setText("您还未通过实名认证");
            tv_1.setTextColor(getResources().getColor(R.color.btn_blue));
            tv_2.setText("认证后,即可使用全部功能");
            tv_2.setTextColor(getResources().getColor(R.color.text_gray));
            btn_go.setText("去实名认证");
            btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read again at click time: "1" opens
                    // PerfectCarrierInfoActivity, while any other value, e.g. "2", makes the click
                    // do nothing.
                    String status = UserStorage.getUser(getActivity()).getStatus();

                    if ("1".equals(status)) {
                        startActivity(new Intent(getActivity(), PerfectCarrierInfoActivity.class));
                    }
                }
            });
        }
    }

}
