/*
 * Shows the shipper's profile screen: name, certification state, avatar, balance, and red-dot
 * badges for stored evaluations and messages, all read from the user held by UserStorage and from
 * local lists keyed by that user's id. onCreateView injects the views into the holder, registers
 * with EventBus, creates the handler, refreshes the UI and sets both badges; onSupportVisible
 * re-reads the balance and refreshes again each time the screen is shown. EventBus events on the
 * tags "update" and "showMassAuditNum" arrive on a background thread and are moved to the main
 * thread, through the handler or runOnUiThread, before any view is touched. Row clicks open other
 * screens, some chosen by the user's status code, and onDestroy unregisters from EventBus.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.Entity.AllPushMessage;
import com.dorratec.consignor.moudle.db.Entity.MsgPoint;
import com.dorratec.consignor.moudle.db.EvaluationPoint;
import com.dorratec.consignor.moudle.shipperinfo.ConsignorInformationActivity;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.RoundImageTransformation;
import com.dorratec.consignor.utils.Utils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 货主中心
 */

public class UserCenterFragment extends SupportFragment implements View.OnClickListener {

    /**
     * The holder object exists from construction, but its view fields stay null until
     * x.view().inject fills them in onCreateView, so no holder view may be used before that.
     */
    private ViewHolder mViewHolder = new ViewHolder();
    private ImageOptions options;
    /**
     * Cancelled in onDestroy only when set and not already cancelled.
     */
    private Callback.Cancelable cancelable;
    /**
     * Created in onCreateView on the main thread, so runnables posted to it from the async
     * subscriber run on the main thread.
     */
    private WeakHandler weakHandler;
    /**
     * Public aliases of the holder's two badge views, assigned in onCreateView and null before it
     * runs.
     */
    public ImageView red_point;
    public ImageView msg_red_point;
    /**
     * 返回时需要刷新界面的请求码
     */
    public static final int NEED_TO_UPDATE_UI_FLAG = 10;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_usercenter, container, false);
        // Fills every @ViewInject field in the holder from this view by resource id; this must run
        // before updateUi or any badge code below reads the holder.
        x.view().inject(mViewHolder, view);
        // Subscribers can fire from this point on, which is why the views are injected first; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        weakHandler = new WeakHandler();

        updateUi();

        red_point = mViewHolder.red_point;
        msg_red_point = mViewHolder.msg_red_point;

        // Any stored evaluation point for this user id shows the red dot; a null or empty list
        // hides it. INVISIBLE rather than GONE keeps the dot's layout space.
        List<EvaluationPoint> pingjiaList = EvaluationPoint.getAllList(UserStorage.getUser(getActivity()).getUserid());
        if (pingjiaList != null && pingjiaList.size() > 0) {
            mViewHolder.red_point.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.red_point.setVisibility(View.INVISIBLE);
        }

        // Same rule for message points; the click on the message row deletes them, so the dot
        // stays hidden when the view is rebuilt.
        List<MsgPoint> msgPoints = MsgPoint.getAllList(UserStorage.getUser(getActivity()).getUserid());
        if (msgPoints != null && msgPoints.size() > 0) {
            mViewHolder.msg_red_point.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.msg_red_point.setVisibility(View.INVISIBLE);
        }

        return view;
    }



    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The balance is only written when the stored money string is non-empty, e.g. "12.5"
        // becomes "12.5元"; an empty value leaves the previous text in place.
        if (!TextUtils.isEmpty(UserStorage.getUser(getActivity()).getMoney())) {
            String money = UserStorage.getUser(getActivity()).getMoney();
            mViewHolder.tv_balance.setText(money + "元");
        }

        updateUi();

    }

    /**
     * Rebuilds the profile header from the stored user and re-binds the row click listeners; it
     * runs on view creation, on every visibility change, after request code 10 returns and after
     * the delayed "update" event.
     */
    private void updateUi() {
        if (mViewHolder==null){
            return;
        }
        // The test-account tip is always cleared and hidden here.
        mViewHolder.isTestAccountTips.setText("");
        mViewHolder.isTestAccountTips.setVisibility(View.GONE);
        // Status "2" shows certified, "3" shows under review, and any other value, including null,
        // shows uncertified; calling equals on the literal keeps a null status from throwing.
        if ("2".equals(UserStorage.getUser(getActivity()).getStatus())) {
            mViewHolder.tv_certification.setText(getString(R.string.certificated));
        } else if ("3".equals(UserStorage.getUser(getActivity()).getStatus())) {
            mViewHolder.tv_certification.setText("审核中");
        } else {
            mViewHolder.tv_certification.setText(getString(R.string.uncertificated));
        }

        mViewHolder.tv_name.setText(Utils.checkIsEmpty(UserStorage.getUser(getActivity()).getUsername()));


        StringBuffer sb = new StringBuffer();
        sb.append(UserStorage.getUser(getActivity()).getLogo());
        // Both branches resize to 180x180, apply the round transformation and use face2 as
        // placeholder and error image; only the source differs, the logo URL when present, else
        // face2 itself.
        RoundImageTransformation transformation = new RoundImageTransformation();
        if (!TextUtils.isEmpty(sb.toString())) {
            Picasso.with(getActivity())
                    .load(sb.toString())
                    .resize(180, 180)
                    .placeholder(R.mipmap.face2)
                    .transform(transformation)
                    .error(R.mipmap.face2)
                    .into(mViewHolder.iv_logo);
        } else {
            Picasso.with(getActivity())
                    .load(R.mipmap.face2)
                    .resize(180, 180)
                    .placeholder(R.mipmap.face2)
                    .transform(transformation)
                    .error(R.mipmap.face2)
                    .into(mViewHolder.iv_logo);
        }
        // Setting a listener again replaces the earlier one, so repeated refreshes leave one
        // listener per row.
        mViewHolder.ll_my_praise.setOnClickListener(this);
        mViewHolder.ll_information.setOnClickListener(this);
        mViewHolder.ll_manage.setOnClickListener(this);
        mViewHolder.fl_message.setOnClickListener(this);
        mViewHolder.ll_my_account.setOnClickListener(this);
        mViewHolder.ll_setting.setOnClickListener(this);
        mViewHolder.ll_activity.setOnClickListener(this);
        mViewHolder.ll_audit.setOnClickListener(this);

    }

    /**
     * Action 2 on tag "update" refreshes the UI after 500 ms through the handler, off the async
     * event thread, if the fragment is still attached then. Other action codes are ignored.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "update")
    private void updateMessageAsync(EventBusAction action) {
        if (action != null) {
            if (action.getAction() == 2) {
                weakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            updateUi();
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request-code checks are independent: code 10 refreshes the header, and code 0
        // with RESULT_OK hides the evaluation dot.
        if (requestCode == UserCenterFragment.NEED_TO_UPDATE_UI_FLAG) {
            updateUi();
        }
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                mViewHolder.red_point.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Status "1" or "3" opens the info-completion screen. Status "2" opens it with
            // "hidreup" set to true while the ID number or ID photo is empty, otherwise the
            // information screen. Any other status does nothing.
            case R.id.ll_information:
                if ("1".equals(UserStorage.getUser(getActivity()).getStatus())) {
                    startActivity(new Intent(getActivity(), PerfectCarrierInfoActivity.class));
                } else if ("3".equals(UserStorage.getUser(getActivity()).getStatus())) {
                    startActivity(new Intent(getActivity(), PerfectCarrierInfoActivity.class));
                } else if ("2".equals(UserStorage.getUser(getActivity()).getStatus())) {
                    if (TextUtils.isEmpty(UserStorage.getUser(getActivity()).getIdCard()) ||
                            TextUtils.isEmpty(UserStorage.getUser(getActivity()).getIdCardPic())) {
                        Intent intent = new Intent(getActivity(), PerfectCarrierInfoActivity.class);
                        intent.putExtra("hidreup", true);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), ConsignorInformationActivity.class));
                    }
                }
                break;

            // Only certified users ("2") reach the manage screen; everyone else is sent to the
            // certification prompt.
            case R.id.ll_manage:
                if ("2".equals(UserStorage.getUser(getActivity()).getStatus())) {
                    startActivity(new Intent(getActivity(), ManageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GoCertificationActivity.class));
                }
                break;
            case R.id.fl_message:
                // The stored message points are deleted before leaving, so the dot does not come
                // back when onCreateView counts them again.
                MsgPoint.delete(UserStorage.getUser(getActivity()).getUserid());
                mViewHolder.msg_red_point.setVisibility(View.INVISIBLE);
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingCenterActivity.class));
                break;
            case R.id.ll_activity:
                startActivity(new Intent(getActivity(), ActivityActivity.class));
                break;
        }
    }

    private class ViewHolder {
        @ViewInject(R.id.iv_logo)
        private ImageView iv_logo;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_certification)
        private TextView tv_certification;
        @ViewInject(R.id.ll_certification)
        private LinearLayout ll_certification;
        @ViewInject(R.id.tv_num)
        private TextView tv_num;
        @ViewInject(R.id.ll_my_praise)
        private LinearLayout ll_my_praise;
        @ViewInject(R.id.ll_information)
        private LinearLayout ll_information;
        @ViewInject(R.id.ll_changes)
        private LinearLayout ll_changes;
        @ViewInject(R.id.ll_manage)
        private LinearLayout ll_manage;
        @ViewInject(R.id.red_point)
        private ImageView red_point;
        @ViewInject(R.id.msg_red_point)
        private ImageView msg_red_point;
        @ViewInject(R.id.fl_message)
        private FrameLayout fl_message;
        @ViewInject(R.id.ll_my_account)
        private LinearLayout ll_my_account;
        @ViewInject(R.id.tv_balance)
        private TextView tv_balance;
        @ViewInject(R.id.ll_setting)
        private LinearLayout ll_setting;
        @ViewInject(R.id.ll_activity)
        private LinearLayout ll_activity;
        @ViewInject(R.id.ll_audit)
        private LinearLayout ll_audit;
        @ViewInject(R.id.isTestAccountTips)
        private TextView isTestAccountTips;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreateView, so subscribers stay
        // active for the fragment's whole life, not only its view's.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Action 1 counts stored push messages with action "10" and shows that count on tv_num, e.g.
     * three entries show "3", zero hides it; action 2 hides tv_num; other codes change nothing.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "showMassAuditNum")
    private void update_point(EventBusAction action) {
        if (action != null) {
            if (action.getAction() == 1) {
                // ASYNC mode delivers on a background thread, so the view work is posted to the
                // activity's UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<AllPushMessage> list=AllPushMessage.getActionList("10");
                        if (list.size()>0){
                            mViewHolder.tv_num.setVisibility(View.VISIBLE);
                            mViewHolder.tv_num.setText(String.valueOf(list.size()));
                        }else {
                            mViewHolder.tv_num.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }
        if (action != null) {
            if (action.getAction() == 2) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mViewHolder.tv_num.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }
}
