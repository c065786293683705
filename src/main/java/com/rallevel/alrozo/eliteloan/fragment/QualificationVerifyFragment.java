/*
 * Drives the qualification-check screen of the loan flow: it fetches the applicant's credit-review
 * configuration, lists the grant items grouped under "complete at least N" headers, and sets the
 * status panel and main button from the returned result. Every path that can change the
 * applicant's authorisations ends by calling investorInfo again, so the screen is always rebuilt
 * from a fresh server response rather than patched locally. These paths are item clicks, the
 * taobao bind flow, the contact result, observer callbacks and the error view's retry. A
 * one-second countdown runnable shares the delayTime field with that response handler and triggers
 * another reload when it reaches zero.
 */
package com.rallevel.alrozo.eliteloan.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.creditlimit.CreditLimitFragment.AuthType;
import com.rallevel.alrozo.eliteloan.adapter.GrantListAdapter;
import com.rallevel.alrozo.other.api.eliteloan.GrantBean;
import com.rallevel.alrozo.other.api.eliteloan.GrantListBean;
import com.rallevel.alrozo.other.api.eliteloan.V2Data;
import com.rallevel.alrozo.other.api.eliteloan.V2Result;
import com.rallevel.alrozo.other.api.taobao.TaobaoProxyObj;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager.TaobaoBindType;
import com.rallevel.alrozo.other.manager.PushCookieManager;
import com.rallevel.alrozo.other.manager.PushCookieManager.UserGetProxyObserver;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.observer.AlrozoObserver.CreditLimitAllObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver.CreditStartLineTextTipObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserAuthContactObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserTaoBaoNickNameObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.ListViewUtils;
import com.rallevel.alrozo.views.CommonErrorView;
import com.rallevel.alrozo.views.ViewClickObserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.alrozo.sdk.taobao.AlrozoManager;
import net.alrozo.sdk.taobao.bean.AlrozoTaobaoResult;

/**
 * Registers itself with AlrozoAgent as four observer types in initViews and removes all four in
 * onDestroy, so the callbacks below fire only while the fragment is alive.
 */
public class QualificationVerifyFragment extends BasicFragment implements OnItemClickListener, CreditLimitAllObserver, CreditStartLineTextTipObserver, UserAuthContactObserver, UserTaoBaoNickNameObserver,
        ViewClickObserver {

    /**
     * Button modes chosen by the response handler; onClick treats any value other than
     * BTN_TYPE_NEXT, including the initial -1, as "go to the main activity".
     */
    private static final int BTN_TYPE_OTHER = 0;
    private static final int BTN_TYPE_NEXT = 1;
    int currentBtnType = -1;
    /**
     * Request code passed to the address-book activity and matched again in onActivityResult.
     */
    private static final int REQUEST_TYPE_CONTACT = 255;

    ListView authList;
    Button verifyBtn;
    TextView otherProduct;
    GrantListAdapter adapter;
    /**
     * Mixed list fed to GrantListAdapter: String header lines for each group interleaved with that
     * group's GrantBean items, so item clicks must check the element type.
     */
    List<Object> authData = new ArrayList<Object>();
    View verifyStateView;
    ImageView verifyStateIV;
    TextView verifyStateTV;
    TextView verifyStateDescTV;
    TextView tipTV;
    View startLineItem;
    private View startLineView;
    private View loadingView;

    private String investorCode;
    private TextView startLineStateTV;
    /**
     * Holds the data of the last successful load; onItemClick and onClick read it directly, so
     * they rely on a load having completed first.
     */
    V2Data v2Data;

    /**
     * Called when an authorisation finishes elsewhere; the arguments are not used, and the screen
     * reloads using the grant code saved by the last item click.
     */
    @Override
    public void handle(boolean isSuccess, String lineCode, AuthType type) {

        ToastUtils.showToast(getActivity(), "授权成功");
        authChanged(currentAuthType);
    }

    /**
     * Contact-authorisation callback: shows a success toast and reloads the grant list.
     */
    @Override
    public void handle() {
        ToastUtils.showToast(getActivity(), "授权成功");
        authChanged("contact");
    }

    /**
     * Only reacts to nickname events tagged with this fragment's constant, so binds started from
     * other screens are not sent from here.
     */
    @Override
    public void handle(String taobaoNickName, String taobaoid, String type) {
        if (TAOBAO_TYPE_QUALIFICATIONVERIFYFRAGMENT.equals(type))
            createBindTaobaoReq(getActivity(), taobaoNickName, taobaoid);
    }

    /**
     * Sends the bind request for a taobao account; returns early without a request when offline or
     * when the nickname is empty, so no loading indicator is shown in those cases.
     */
    public void createBindTaobaoReq(final Context context, String taobaoNickName,
                                    String taobaoid) {
        if (!NetWorkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast(context, R.string.net_work_error);
            return;
        }
        if (TextUtils.isEmpty(taobaoNickName))
            return;

        HttpRequest req = AppRequestFactory.createTaobaoBindRequest(
                StringUtil.convertTaobaoStrToText(taobaoNickName), taobaoid);
        req.setResponseHandler(new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("正在加载...");
            }

            // A null body shows the error view; otherwise the list is reloaded at once, and
            // reloaded a second time when the JSON reports a non-zero "successful" value.
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                closeLoading();
                if (content == null) {
                    showAndHideView(false);
                    ToastUtils.showToast(getActivity(), "数据返回失败");
                } else {
                    authChanged("taobao");
                    String responseStr = String.valueOf(content);
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // optInt returns 0 when the key is missing, so a response without
                        // "successful" is treated as a failure and shows its errorDescription.
                        if (jsonObject.optInt("successful") == 0)
                            ToastUtils.showToast(getActivity(),
                                    jsonObject.optString("errorDescription"));
                        else
                            authChanged("taobao");

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "数据解析失败");
                    }
                }
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
            }

            // Even on failure the screen reloads, so the grant list reflects whatever the server
            // recorded.
            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                error.printStackTrace();
                Logger.ee("--->" + error);
                closeLoading();
                authChanged("taobao");
            }
        });
        req.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Only the "extra_jyd" state, which is the same tag this screen passes when it opens the
     * start-line and address-book screens, reveals the status panel, hides the start-line prompt
     * and reloads.
     */
    @Override
    public void handle(String callState) {
        if (callState.equals("extra_jyd")) {
            verifyStateView.setVisibility(View.VISIBLE);
            startLineItem.setVisibility(View.GONE);
            authChanged("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualification_verify_layout;
    }

    /**
     * All views must be looked up before investorInfo is started at the end, because its callbacks
     * write to them.
     */
    @Override
    protected void initViews() {

        // Observer registration here is paired with the four removals in onDestroy.
        AlrozoAgent.getAlrozoAgent().addTaobaoUserNickNameObserver(this);
        AlrozoAgent.getAlrozoAgent().addCreditLimitAllObservers(this);
        AlrozoAgent.getAlrozoAgent().addUserAuthContactObserver(this);
        AlrozoAgent.getAlrozoAgent().addCreditStartLineTextTipObserver(this);

        verifyStateView = findViewById(R.id.verify_state_content);
        verifyStateIV = (ImageView) findViewById(R.id.verify_state_iv);
        verifyStateTV = (TextView) findViewById(R.id.verify_state_tv);
        verifyStateDescTV = (TextView) findViewById(R.id.verify_state_desc_btn);
        tipTV = (TextView) findViewById(R.id.c_tv);
        startLineItem = findViewById(R.id.qualification_verify_start_line_item);
        startLineView = findViewById(R.id.vi_tip_is_show_click);
        startLineStateTV = (TextView) findViewById(R.id.vi_c_state_btn);
        otherProduct = (TextView) findViewById(R.id.vi_other_product_btn);
        contentView = findViewById(R.id.start_line_content_view);
        errorView = (CommonErrorView) findViewById(R.id.error_view);
        errorView.setUserClickViewObserver(this);

        authList = (ListView) findViewById(R.id.authList);
        verifyBtn = (Button) findViewById(R.id.verifyBtn);
        startLineView.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        otherProduct.setOnClickListener(this);

        // The status panel, start-line prompt, tip and "other product" link start hidden; the
        // response handler decides which ones to show.
        verifyStateView.setVisibility(View.GONE);

        startLineItem.setVisibility(View.GONE);
        tipTV.setVisibility(View.GONE);
        otherProduct.setVisibility(View.GONE);

        loadingView = findViewById(R.id.loadView);

        // The code is stored in the field because investorInfo builds its request from
        // this.investorCode, not from its argument.
        investorCode = getInvestorCode();
        investorInfo(investorCode);
        authList.setOnItemClickListener(this);

    }

    /**
     * 请求信审配置
     */
    synchronized void investorInfo(String investorCode) {

        // The request always uses the investorCode field, whatever argument is passed.
        HttpRequest req = AppRequestFactory
                .createInvestorInfoV2Req(this.investorCode);
        req.setResponseHandler(new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("正在请求，请稍等...");
            }

            @Override
            public void onSuccess(Object content) {
                Logger.ee("获取授权向=" + String.valueOf(content).toString());
                // Any countdown still posted from an earlier "in progress" result is cancelled
                // before the new result is applied, so two timers never run at once.
                verifyStateDescTV.removeCallbacks(runnable);

                closeLoading();
                try {
                    Gson gson = new Gson();
                    if (content == null) {
                        Logger.ee("content------------------->"
                                + content);
                        showAndHideView(false);
                        ToastUtils.showToast(getActivity(), "数据返回失败");
                        return;
                    }
                    // Gson parses the string form of the body; a parse exception falls through to
                    // the outer catch, which shows the error view.
                    V2Result result = gson.fromJson(content + "",
                            V2Result.class);
                    if (result == null) {
                        showAndHideView(false);
                        ToastUtils.showToast(getActivity(), "数据返回失败");

                    } else {
                        // The server reports success as the string "1"; any other value shows
                        // errorDescription in the error branch at the end.
                        if ("1".equals(result.getSuccessful())) {
                            v2Data = result.getData();
                            if (v2Data == null) {
                                showAndHideView(false);
                                ToastUtils.showToast(getActivity(), "数据转化失败");
                                return;
                            }
                            showAndHideView(true);
                            List<GrantListBean> groupGrant = v2Data
                                    .getGroupGrant();
                            // The list is rebuilt from scratch and isAuthedAll starts true, so a
                            // single grant with authResult 0 in any group turns it false.
                            authData.clear();
                            isAuthedAll = true;
                            if (groupGrant != null) {
                                for (int j = 0; j < groupGrant.size(); j++) {
                                    // num counts the grants in this group whose authResult is
                                    // non-zero, for example results [1, 0, 2] give num = 2.
                                    int num = 0;
                                    GrantListBean gb = groupGrant.get(j);
                                    if (gb == null || gb.getGrants() == null)
                                        continue;
                                    for (int i = 0; i < gb.getGrants().size(); i++) {
                                        if (gb.getGrants().get(i) != null) {
                                            if ("taobao".equals(gb.getGrants()
                                                    .get(i).getGrantCode())) {

                                                // isTaobao is set only when the taobao auth SDK was
                                                // launched from an item click. The next reload shows
                                                // success only if the grant was not authed before
                                                // and now has authResult 1, then clears the flag so
                                                // the toast appears once.
                                                if (isTaobao) {

                                                    if (!taobaoAuthed
                                                            && gb.getGrants()
                                                            .get(i)
                                                            .getAuthResult() == 1) {
                                                        ToastUtils
                                                                .showToast(
                                                                        getActivity(),
                                                                        "授权成功");
                                                    } else {
                                                        ToastUtils
                                                                .showToast(
                                                                        getActivity(),
                                                                        "授权失败");
                                                    }
                                                    isTaobao = false;

                                                }
                                                // Records the latest taobao state so the next
                                                // comparison above can tell a new success from an
                                                // old one.
                                                taobaoAuthed = gb.getGrants()
                                                        .get(i).getAuthResult() == 1;

                                            }
                                            // Any non-zero authResult counts as done; only 0 marks
                                            // the group, and the whole list, as incomplete.
                                            if (gb.getGrants().get(i)
                                                    .getAuthResult() != 0)
                                                num++;
                                            else if (isAuthedAll) {
                                                isAuthedAll = false;
                                            }
                                        }
                                    }
                                    // A header is added only when grantCount is set, so groups
                                    // without it show their items without a heading line.
                                    if (gb != null
                                            && !TextUtils.isEmpty(gb
                                            .getGrantCount())) {

                                        int gc = 0;

                                        try {
                                            // A non-numeric count leaves gc at 0, which makes gc
                                            // <= num true and labels the group completed.
                                            gc = Integer.valueOf(gb
                                                    .getGrantCount());
                                        } catch (Exception e) {
                                        }

                                        // Example: grantCount "2" with num 2 gives the red "2" and
                                        // the completed suffix; with num 1 it gets the
                                        // not-completed suffix.
                                        String msg = "以下授权至少完成<font color='#FF5955'>"
                                                + gb.getGrantCount()
                                                + "</font>项"
                                                + (gc <= num ? "（已完成）"
                                                : "（未完成）");
                                        authData.add(msg);
                                    }
                                    // Null grants are added along with the rest, so the adapter
                                    // can receive null entries.
                                    authData.addAll(gb.getGrants());
                                }

                                // The adapter keeps a reference to authData, so later reloads only
                                // need notifyDataSetChanged after the list is refilled.
                                if (adapter == null) {
                                    adapter = new GrantListAdapter(
                                            getActivity(), authData);
                                    authList.setAdapter(adapter);
                                } else
                                    adapter.notifyDataSetChanged();

                                // Resizes the ListView to its full content height after the data
                                // changes.
                                ListViewUtils.setListViewHeightBasedOnChildren(authList);

                                // creditResult "1" means the start-line step is done; any other
                                // value falls to the else branch, which shows the start-line
                                // prompt instead of a verdict.
                                if ("1"
                                        .equals(result.getData().getCreditResult())) {
                                    startLineItem.setVisibility(View.GONE);
                                    // isAuthedAll == false 表示没有全部完成

                                    if (TextUtils.isEmpty(v2Data
                                            .getCustomerType())) {
                                        showAndHideView(false);
                                        ToastUtils.showToast(getActivity(),
                                                "返回身份信息失败");
                                        return;
                                    }
                                    // Only a non-"0" customer type aged 18 or over gets past this
                                    // check; everyone else gets the fixed "not eligible, see other
                                    // products" verdict in the else branch.
                                    if (!"0".equals(v2Data.getCustomerType())
                                            && v2Data.getAge() >= 18) {
                                        if (TextUtils.isEmpty(v2Data
                                                .getAuthResult())) {
                                            showAndHideView(false);
                                            ToastUtils.showToast(getActivity(),
                                                    "返回授权信息失败");
                                            return;
                                        }
                                        // authResult "0" means the required grants are not
                                        // finished: the button is disabled and the tip stays
                                        // visible, and no verdict is shown.
                                        if ("0".equals(v2Data.getAuthResult())) {
                                            verifyStateView
                                                    .setVisibility(View.GONE);
                                            tipTV.setVisibility(View.VISIBLE);
                                            verifyBtn.setEnabled(false);
                                            verifyBtn.setText("请先完善上述授权");
                                            return;
                                        }

                                        // time 0 means a verdict is ready now; a non-zero time is
                                        // a countdown in seconds handled in the else branch.
                                        if (v2Data.getTime() == 0) {
                                            if (v2Data.getPassOverdueRate() == 1) {
                                                verifyStateView
                                                        .setVisibility(View.VISIBLE);
                                                tipTV.setVisibility(View.GONE);
                                                verifyStateIV
                                                        .setImageResource(R.drawable.iv_verify_suc);
                                                verifyStateTV.setText("验证通过");
                                                verifyStateDescTV
                                                        .setText(" 您已满足精英贷的申请资格，快进行下一步吧");
                                                verifyBtn.setText("下一步");
                                                verifyBtn.setEnabled(true);
                                                currentBtnType = BTN_TYPE_NEXT;
                                                return;
                                            } else if (!isAuthedAll) {
                                                verifyStateView
                                                        .setVisibility(View.VISIBLE);
                                                tipTV.setVisibility(View.GONE);
                                                verifyStateIV
                                                        .setImageResource(R.drawable.iv_verify_failed);
                                                verifyStateTV.setText("验证失败");
                                                verifyStateDescTV
                                                        .setText("您尚未满足精英贷的申请资格，完成更多授权可能将获得申请资格哦");
                                                verifyBtn.setText("尚未满足申请资格");
                                                otherProduct
                                                        .setVisibility(View.VISIBLE);
                                                verifyBtn.setEnabled(false);
                                            } else {// 全部授权
                                                // Every grant done and still not passed: the main
                                                // button itself becomes the way to other products.
                                                currentBtnType = BTN_TYPE_OTHER;

                                                verifyStateView
                                                        .setVisibility(View.VISIBLE);
                                                tipTV.setVisibility(View.GONE);
                                                verifyStateIV
                                                        .setImageResource(R.drawable.iv_verify_failed);
                                                verifyStateTV.setText("验证失败");
                                                verifyStateDescTV
                                                        .setText("您尚未满足精英贷的申请资格，看看其他产品吧");
                                                verifyBtn.setText("看看其他产品");
                                                otherProduct
                                                        .setVisibility(View.GONE);
                                                verifyBtn.setEnabled(true);
                                                return;
                                            }
                                        } else {
                                            // Even while waiting, passOverdueRate 0 is already a
                                            // final failure, so no countdown is started.
                                            if (v2Data.getPassOverdueRate() == 0) {
                                                verifyStateView
                                                        .setVisibility(View.VISIBLE);
                                                tipTV.setVisibility(View.GONE);
                                                verifyStateIV
                                                        .setImageResource(R.drawable.iv_verify_failed);
                                                verifyStateTV.setText("验证失败");
                                                verifyStateDescTV
                                                        .setText("您未满足精英贷的申请资格，去看看其他产品吧");
                                                verifyBtn.setText("看看其他产品");
                                                verifyBtn.setEnabled(true);
                                                currentBtnType = BTN_TYPE_OTHER;
                                                return;
                                            }
                                            verifyStateView
                                                    .setVisibility(View.VISIBLE);
                                            tipTV.setVisibility(View.GONE);
                                            verifyStateIV
                                                    .setImageResource(R.drawable.iv_verify_ing);
                                            verifyStateTV.setText("资格验证中");
                                            // The countdown starts from the server's time value;
                                            // posting the runnable updates the label straight away
                                            // and then once a second.
                                            delayTime = v2Data.getTime();
                                            verifyStateDescTV.post(runnable);
                                            verifyBtn.setText("请稍等片刻");
                                            verifyBtn.setEnabled(false);
                                            return;
                                        }
                                    } else {
                                        // Customer type "0" or age under 18 ends here, whatever
                                        // the grant state.
                                        verifyStateView
                                                .setVisibility(View.VISIBLE);
                                        tipTV.setVisibility(View.GONE);
                                        verifyStateIV
                                                .setImageResource(R.drawable.iv_verify_failed);
                                        verifyStateTV.setText("验证失败");
                                        verifyStateDescTV
                                                .setText("该产品仅支持年满18岁工薪族申请，去看看其他产品吧");
                                        verifyBtn.setText("看看其他产品");
                                        verifyBtn.setEnabled(true);
                                        currentBtnType = BTN_TYPE_OTHER;
                                        return;
                                    }
                                } else {
                                    // Before the start-line step is done, the verdict panel is
                                    // hidden and the start-line prompt and tip are shown.
                                    verifyStateView.setVisibility(View.GONE);
                                    startLineItem.setVisibility(View.VISIBLE);
                                    tipTV.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showAndHideView(false);
                                ToastUtils.showToast(getActivity(), "授权项返回为空");
                            }
                        } else {
                            showAndHideView(false);
                            ToastUtils.showToast(getActivity(),
                                    result.getErrorDescription());
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while applying the result, such as a parse error or a
                    // null field, ends in the error view with the exception message as a toast.
                    e.printStackTrace();
                    ToastUtils.showToast(getActivity(), e.getLocalizedMessage());
                    showAndHideView(false);
                }
            }

            // Both connection errors and failures swap to the error view; its retry callback,
            // onViewClick, reloads.
            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                showAndHideView(false);
                ToastUtils.showToast(getActivity(), R.string.net_work_error);
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                Logger.e("OnFailure %s", error.toString());
                showAndHideView(false);
                ToastUtils.showToast(getActivity(),
                        getString(R.string.net_work_error));
            }

        });
        req.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Counts delayTime down once a second and shows it as mm:ss. For example 125 shows "02:05" and
     * 5 shows "00:05"; minutes of 100 or more print in full.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            int min = delayTime / 60;
            int second = delayTime % 60;

            String time = (min >= 10 ? min : ("0" + min)) + ":"
                    + (second >= 10 ? second : ("0" + second));
            verifyStateDescTV
                    .setText(Html.fromHtml("<font color='#FF5955'>" + time
                            + "</font> 后将获得验证结果"));
            // Decrements after display, so a value of 1 shows "00:01" once, reaches 0 and then
            // triggers the reload instead of reposting.
            delayTime--;
            if (delayTime <= 0) {
                // When time is up the result is fetched again; the new response either gives a
                // verdict or starts a fresh countdown.
                investorInfo(investorId);
                verifyStateDescTV.removeCallbacks(runnable);
            } else
                verifyStateDescTV.postDelayed(this, 1000);
        }
    };
    private CommonErrorView errorView;
    private View contentView;
    private String currentAuthType;
    /**
     * Result of the last grant scan; true only when no grant had authResult 0.
     */
    boolean isAuthedAll = true;
    /**
     * Set when the taobao auth SDK is launched and cleared by the next reload or by any other
     * click, so the taobao toast only follows the SDK flow.
     */
    boolean isTaobao = false;
    boolean taobaoAuthed = false;

    /**
     * Remaining seconds of the countdown, written by the response handler and decremented by the
     * runnable.
     */
    int delayTime = 0;

    @Override
    public void onDestroy() {
        // Removing the pending countdown first keeps it from firing against views after the
        // fragment is gone.
        if (verifyStateDescTV != null)
            verifyStateDescTV.removeCallbacks(runnable);
        super.onDestroy();
        AlrozoAgent.getAlrozoAgent().removeCreditLimitAllObserver(this);
        AlrozoAgent.getAlrozoAgent().removeTaobaoUserNickNameObserver(this);
        AlrozoAgent.getAlrozoAgent().removeUserAuthContactObserver(this);
        AlrozoAgent.getAlrozoAgent().removeCreditStartLineTextTipObserver(this);
    }

    /**
     * Header rows are Strings and are ignored; only GrantBean rows start an authorisation.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        isTaobao = false;
        if (authData.get(position) instanceof GrantBean) {

            // Grants cannot be started until the start-line step is done, which is reported here
            // as creditResult "0".
            if ("0".equals(v2Data.getCreditResult())) {
                ToastUtils.showToast(getActivity(), "请先完成信用起跑线");
                return;
            }

            GrantBean grantBean = (GrantBean) authData.get(position);
            // A grant with authResult 1 is already complete and is not reopened.
            if (grantBean.getAuthResult() == 1) {
                ToastUtils.showToast(getActivity(), "您已授权此项！");
                return;
            }
            // Saved so the CreditLimitAllObserver callback can reload after this grant finishes.
            currentAuthType = grantBean.getGrantCode();
            String url = null;
            if ("taobao".equals(grantBean.getGrantCode())) {
                // The bind type is set to CreditLimit before the proxy request and switched to
                // EliteLoan only on its success, and doTaobaoResult reacts only to EliteLoan. A
                // failed proxy request therefore leaves taobao results ignored here.
                AchievementNetManager.setBindTaobaoWhere(TaobaoBindType.CreditLimit);
                PushCookieManager.getProxyReq(getActivity(), new UserGetProxyObserver() {

                    @Override
                    public void onSuccess(TaobaoProxyObj taobaoProxyObj) {
                        // Arms the one-time success or failure toast shown on the next reload.
                        isTaobao = true;
                        AchievementNetManager
                                .setBindTaobaoWhere(TaobaoBindType.EliteLoan);
                        AlrozoManager.startTaobaoAuth(
                                getActivity(), AccountManager.getCustomerId());
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(getActivity(),
                                R.string.net_work_error);
                    }
                });
                return;
            } else if ("jingdong".equals(grantBean.getGrantCode())) {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + "&returnUrl=auth_suc.html";
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
            } else if ("contact".equals(grantBean.getGrantCode())) {
                // The "extra_jyd" tag is what handle(String) matches when the address-book flow
                // reports back.
                IntentUtils.showAddressBookActivity(getActivity(), REQUEST_TYPE_CONTACT, "extra_jyd");
                return;
            } else if ("operator".equals(grantBean.getGrantCode())) {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + RETURN_URL;
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
            } else if ("credit_report".equals(grantBean.getGrantCode())) {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + RETURN_URL;
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
            } else if ("online_bank".equals(grantBean.getGrantCode())) {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + RETURN_URL;
                IntentUtils.showCommonWebViewActivity(getActivity(), url);

                Logger.ee("grantBean.getAuthUrl()="
                        + grantBean.getAuthUrl());
            } else if ("security".equals(grantBean.getGrantCode())) {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + RETURN_URL;
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
            } else if ("credit_email".equals(grantBean.getGrantCode())) {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + RETURN_URL;
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
            } else if ("accumulation_fund".equals(grantBean.getGrantCode())) {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + RETURN_URL;
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
            } else {
                url = grantBean.getAuthUrl() + AccountManager.getCustomerId()
                        + RETURN_URL;
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
            }
        }
    }

    /**
     * Tag matched in handle(String, String, String) to accept only taobao binds meant for this
     * screen.
     */
    private static final String TAOBAO_TYPE_QUALIFICATIONVERIFYFRAGMENT = "QualificationVerifyFragment";
    private static final String RETURN_URL = "&returnUrl=auth_suc.html";

    /**
     * The authType argument is not used; every change leads to one full reload.
     */
    void authChanged(String authType) {
        investorInfo(investorId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.vi_tip_is_show_click:
                isTaobao = false;
                IntentUtils.showCreditStartLineActivity(getActivity(), "extra_jyd");
                break;
            case R.id.verifyBtn:
                isTaobao = false;
                // freeze 0 shows the freezing dialog and blocks both the next step and the jump to
                // other products.
                if (v2Data.getFreeze() == 0) {
                    DialogUtils.showFreezingDialog(getActivity());
                    return;
                }
                // Only BTN_TYPE_NEXT moves the loan flow to step 2 through the host's step
                // observer; every other mode opens the main activity.
                if (currentBtnType == BTN_TYPE_NEXT) {
                    if (getUserEliteLoanStepObserver() != null) {
                        getUserEliteLoanStepObserver().onStepChanged(2);
                    }
                } else
                    IntentUtils.showMainActivity(getActivity(),
                            AccountManager.getCustomerId());
                break;
            case R.id.vi_other_product_btn:
                isTaobao = false;
                if (v2Data.getFreeze() == 0) {
                    DialogUtils.showFreezingDialog(getActivity());
                    return;
                }
                IntentUtils.showMainActivity(getActivity(),
                        AccountManager.getCustomerId());
                break;
        }
    }

    /**
     * Switches between the error view and the content and always hides the loading view, so each
     * response path ends with the spinner gone.
     */
    void showAndHideView(boolean isShowContentView) {
        if (!isShowContentView) {
            errorView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Retry from the error view: clears any armed taobao toast and reloads.
     */
    @Override
    public void onViewClick() {
        isTaobao = false;
        investorInfo(investorId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TYPE_CONTACT:
                // The contact result both reloads the list and passes the intent to the taobao
                // handler, which does nothing unless the bind type is EliteLoan and the result
                // extra is present.
                authChanged("contact");
                doTaobaoResult(data);
                break;
            case 65535:
                doTaobaoResult(data);
                break;
        }
    }

    /**
     * Reads the taobao SDK's JSON result from the intent extra and, when it reports "1" with data,
     * binds the returned nickname and id through createBindTaobaoReq; otherwise it shows the error
     * description.
     */
    private void doTaobaoResult(Intent data) {

        if (AchievementNetManager.getTaobaoBindType() != null
                && AchievementNetManager.getTaobaoBindType() == TaobaoBindType.EliteLoan) {
            String resultStr = data == null ? null : data
                    .getStringExtra("net.alrozo.sdk.taobao.EXTRA_RESULT");

            // A missing intent or an empty extra ends here silently, with no toast and no reload.
            if (data == null || TextUtils.isEmpty(resultStr))
                return;

            AlrozoTaobaoResult result = new Gson()
                    .fromJson(resultStr, AlrozoTaobaoResult.class);

            // A null result from Gson, for example from a JSON null, is ignored without a message.
            if (result != null) {
                if ("1".equals(result.getSuccessful())
                        && result.getData() != null) {
                    AlrozoTaobaoResult.Data responseData = result.getData();
                    String taobaoNickName = responseData.getTaobaoNickName();
                    String taobaoid = responseData.getTaobaoid();
                    createBindTaobaoReq(getActivity(), taobaoNickName, taobaoid);
                } else {
                    ToastUtils.showToast(getActivity(),
                            result.getErrorDescription());
                }
            }
        }
    }

}
