/*
 * Base screen that styles the title bar, maps the stateful layout's progress, offline and empty
 * states to the app's own layouts, and wires their retry actions. Subclasses build their views in
 * onInitBaseView, which runs only after the title bar is styled. Both the offline retry button and
 * the empty-state pull-to-refresh call back into the activity's own onRetryConnect. Page-view
 * statistics are opened in onResume and closed in onPause under the title text. It also offers
 * small display string formatters and a money input watcher.
 */
package com.dorratec.consignor.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cx.tools.activity.TitleBarActivity;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.cx.tools.view.StatefulLayout;
import com.cx.tools.view.TitleBar;
import com.tencent.stat.StatService;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;

/**
 * 基类, 添加标题
 */
public abstract class BaseTitleActivity extends TitleBarActivity implements onRetryConnect {

	/**
	 * 重试回调
	 **/
	private onRetryConnect onRetryConnect;


	/**
	 * 其他页面刷新，需要跳转回来的时候刷新当前页面
	 */
	private boolean needToRefreshPage = false;

	/**
	 * Only this getter and the setter below touch the flag here; subclasses decide when to set and
	 * clear it.
	 */
	protected boolean pageNeedToRefresh(){
		return needToRefreshPage;
	}

	protected void setPageRefreshStatus(boolean needToRefreshPage){
		this.needToRefreshPage = needToRefreshPage;
	}



	/**
	 * When true, the progress state lays a transparent, touch-blocking loader over visible content
	 * instead of showing the plain progress layout.
	 */
	private boolean showTransparentLoader = false;

	protected void showTransparentLoader(boolean show){
		showTransparentLoader = show;
	}


	/**
	 * 子类实现这个方法
	 *
	 * @param savedInstanceState
	 */
	protected abstract void onInitBaseView(Bundle savedInstanceState);


	@Override
	protected void onCreateTitleBarOver(Bundle savedInstanceState) {
		if (getTitleBar() != null) {
			getTitleBar().setLeftClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		getTitleBar().getLeftText().setPadding(TitleBar.dip2px(16), TitleBar.dip2px(16), TitleBar.dip2px(16), TitleBar.dip2px(16));
		Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.back);
		drawable.setBounds(0, 0, TitleBar.dip2px(16), TitleBar.dip2px(16));
		getTitleBar().setLeftImageDrawable(drawable);
		getTitleBar().setLeftTextBackground(R.drawable.select_iv_back);
		getTitleBar().setDividerHeight(TitleBar.dip2px(1));
		getTitleBar().setDividerColor(ContextCompat.getColor(this, R.color.splite_line));
		getTitleBar().setTitleColor(ContextCompat.getColor(this, R.color.black));
		getTitleBar().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
		// Retry is pointed at this activity before subclass init, so a state change triggered
		// inside onInitBaseView already finds the callback set.
		onRetryConnect = this;
		//执行初始化
		onInitBaseView(savedInstanceState);

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}




	@Override
	protected int getEmptyStatusLayoutId() {
		return R.layout.loading_empty;
	}

	@Override
	protected int getOfflineStatusLayoutId() {
		return R.layout.loading_fail;
	}

	@Override
	protected int getProgressStatusLayoutId() {
		return R.layout.loading_anim;
	}


	@Override
	public void onSetStateChange(StatefulLayout.State state) {
		// A null state is ignored, and states other than the three handled below pass through
		// unchanged.
		if (state != null) {
			switch (state) {
				case PROGRESS:
					if(!showTransparentLoader){  startAnim((ImageView) getStatefulLayout().getProgressLayout().findViewById(R.id.iv_anim));}
					else
					{
						// Transparent mode: the overlay's background becomes the transparent
						// image, it swallows every touch so the content beneath can't be tapped,
						// and the content layout is forced visible so it shows through while the
						// spinner turns.
						FrameLayout layout = (FrameLayout) getStatefulLayout().getProgressLayout().findViewById(R.id.relative_layout);
						layout.setBackgroundResource(R.mipmap.transparent);
						layout.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								return true;
							}
						});
						getStatefulLayout().getContentLayout().setVisibility(View.VISIBLE);
						startAnim((ImageView)getStatefulLayout().getProgressLayout().findViewById(R.id.iv_anim));
					}
					break;
				case OFFLINE:
					// The listener is set again each time the offline state shows, replacing the
					// previous one rather than adding another.
					TextView retry = (TextView) getStatefulLayout().getOfflineLayout().findViewById(R.id.bl_retry);
					retry.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(onRetryConnect!=null) {
								onRetryConnect.onRetryConnect();
							}
						}
					});
					break;
				case EMPTY:
					// Any running refresh or load-more is finished so the indicator stops, then
					// the shared style is applied; load-more must be disabled after
					// intRefreshLayoutStyle because that call turns it on.
					MaterialRefreshLayout static_custom_refresh = (MaterialRefreshLayout) getStatefulLayout().getEmptyLayout().findViewById(R.id.custom_refreshLayout);
					static_custom_refresh.finishRefreshLoadMore();
					static_custom_refresh.finishRefresh();
					AppUtils.intRefreshLayoutStyle(static_custom_refresh);
					static_custom_refresh.setLoadMore(false);
					static_custom_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
						@Override
						public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
									if(onRetryConnect!=null) {
										onRetryConnect.onRetryConnect();
									}
						}
					});


					break;
			}
		}
	}

	protected void startAnim(View iv_anim) {
		// One full turn around the view's own center every 1000 ms, repeating without end.
		RotateAnimation animation = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		animation.setDuration(1000);
		animation.setRepeatCount(Animation.INFINITE);
		iv_anim.setAnimation(animation);
		animation.startNow();
	}

	/**
	 * Null and empty both become "".
	 */
	protected String getStr(String content) {
		return TextUtils.isEmpty(content) ? "" : content;
	}

	protected String getStr(String content, String defaultContent) {
		return TextUtils.isEmpty(content) ? defaultContent : content;
	}

	/**
	 * Like getStr with a default, but "0" also counts as missing: "0" gives defaultContent, "5"
	 * gives "5".
	 */
	protected String getStr2(String content, String defaultContent) {
		return TextUtils.isEmpty(content) || "0".equals(content) ? defaultContent : content;
	}

	/**
	 * Separator helpers return "" for empty input so no separator dangles, for example "A" gives
	 * "A / ".
	 */
	protected String replaceStr(String content) {
		return TextUtils.isEmpty(content) ? "" : content + " / ";
	}

	protected String replaceStr3(String content) {
		return TextUtils.isEmpty(content) ? "" : "--" + content;
	}

	/**
	 * "0" also yields "", while "3" gives "/3".
	 */
	protected String replaceStr2(String content) {
		return "0".equals(content) || TextUtils.isEmpty(content) ? "" : "/" + content;
	}

	protected String replaceStr4(String content) {
		return TextUtils.isEmpty(content) ? "" : content + "  ";
	}

	/**
	 * Keeps at most three characters and then adds an ellipsis: "abcdef" gives "abc…", while "abc"
	 * is returned unchanged.
	 */
	protected String replaceStr5(String content){
		if(TextUtils.isEmpty(content)){ return "";}else{
			if(content.length()>3){return content.substring(0,3)+"…";}else{return content;}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Begin and end both use the trimmed centre title, so they pair up only if the title
		// doesn't change while the page is shown.
		if (getTitleBar() != null) {
			StatService.trackBeginPage(this, getTitleBar().getmCenterText().getText().toString().trim());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getTitleBar() != null) {
			StatService.trackEndPage(this, getTitleBar().getmCenterText().getText().toString().trim());
		}
	}




	/**
	 * 金额输入监听, 限制小数点后的位数
	 */
	protected TextWatcher getMoneyTextWatcher(final int DECIMAL_DIGITS) {



		// Caps the digits after the first "." at DECIMAL_DIGITS; zero or less disables the limit.
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Example with DECIMAL_DIGITS 2: typing "5" after "12.34" gives "12.345", pos is 2 and
			// 6 - 2 - 1 = 3 > 2, so delete(5, 6) removes index 5 and leaves "12.34". One character
			// is removed per call, and a leading "." clears the whole field.
			@Override
			public void afterTextChanged(Editable s) {

				if (DECIMAL_DIGITS <= 0)  //不限制小数位数
				{   return;   }

				String between = s.toString();

				int pos = between.indexOf(".");
				//如果没有小数点
				if (pos < 0)
					return;
				//如果第一个数字为.
				if (pos == 0)
				{
					s.delete(0, s.length());
					return;
				}
				//如果.后面的数字位数大于DECIMAL_DIGITS
				if ((between.length() - pos - 1) > DECIMAL_DIGITS)
				{
					//删除多余输入的字
					s.delete(pos + DECIMAL_DIGITS + 1, pos + DECIMAL_DIGITS + 2);
				}
			}
		};
	}


}
