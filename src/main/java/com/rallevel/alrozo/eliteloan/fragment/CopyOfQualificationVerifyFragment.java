package com.rallevel.alrozo.eliteloan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.i;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.creditlimit.CreditLimitFragment$AuthType;
import com.rallevel.alrozo.other.api.eliteloan.GrantBean;
import com.rallevel.alrozo.other.api.eliteloan.GrantListBean;
import com.rallevel.alrozo.other.api.eliteloan.V2Data;
import com.rallevel.alrozo.other.api.eliteloan.V2Result;
import com.rallevel.alrozo.other.api.taobao.TaobaoProxyObj;
import com.rallevel.alrozo.other.c.ag;
import com.rallevel.alrozo.other.c.d;
import com.rallevel.alrozo.other.c.e;
import com.rallevel.alrozo.other.c.p;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager$TaobaoBindType;
import com.rallevel.alrozo.other.manager.PushCookieManager;
import com.rallevel.alrozo.other.manager.am;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.as;
import com.rallevel.alrozo.other.utils.av;
import com.rallevel.alrozo.other.utils.ba;
import com.rallevel.alrozo.views.CommonErrorView;
import com.rallevel.alrozo.views.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Qualification check screen: lists the grants for one investor, shows whether the user qualifies,
 * and sets the main button to match. Each grant change marks the row locally and then reloads the
 * full state from the server.
 */
public class CopyOfQualificationVerifyFragment extends BasicFragment implements AdapterView.OnItemClickListener, ag, d, e, p, a {

    /**
     * currentBtnType values. They choose what verifyBtn does when it is enabled.
     */
    private static final int BTN_TYPE_OTHER = 0;
    private static final int BTN_TYPE_NEXT = 1;

    /**
     * Request code for the contact grant. onActivityResult handles it only when the result is
     * RESULT_OK.
     */
    private static final int REQUEST_TYPE_CONTACT = 255;
    /**
     * Tag sent with the Taobao flow. handle(msg, planName, grantTaobao) acts only when the tag it
     * gets back matches this one.
     */
    private static final String TAOBAO_TYPE_QUALIFICATIONVERIFYFRAGMENT = "QualificationVerifyFragment";
    /**
     * Added after the auth URL and the value from com.rallevel.alrozo.other.manager.a.b(). It starts
     * with "&", so it goes on the end of an existing query string.
     */
    private static final String RETURN_URL = "&returnUrl=auth_suc.html";

    TextView verifyStateDescTV, tipTV, verifyStateTV, otherProduct;

    private TextView startLineStateTV;

    View verifyStateView, startLineItem;

    private View startLineView;

    Button verifyBtn;

    ListView authList;

    ImageView verifyStateIV;

    int currentBtnType = -1;

    com.rallevel.alrozo.eliteloan.a.a adapter;

    /**
     * Header strings and GrantBean rows in display order. The adapter holds this same list, so
     * refreshes clear and refill it and never replace it.
     */
    List<Object> authData = new ArrayList<Object>();

    V2Data v2Data;

    /**
     * Reset to true on every load. Any grant whose authResult is 0 sets it to false.
     */
    boolean isAuthedAll = true;
    boolean isTaobao;
    private View loadingView;

    private View contentView;

    private CommonErrorView errorView;

    private String investorCode;

    /**
     * Seconds left in the countdown, taken from v2Data.getTime().
     */
    int delayTime;

    /**
     * 倒计时显示剩余时间，结束后重新获取验证结果
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // Two-digit mm:ss, e.g. 125 gives "02:05". Minutes above 99 show in full, e.g. 6000
            // gives "100:00".
            int minute = delayTime / 60;

            int second = delayTime % 60;

            String minuteStr = minute >= 10 ? minute + "" : "0" + minute;

            String secStr = second >= 10 ? second + "" : "0" + second;

            verifyStateDescTV.setText(Html.fromHtml("<font color='#FF5955'>" + (minuteStr + ":" + secStr) + "</font> 后将获得验证结果"));

            // The value drops after it is shown, so the last text is "00:01" and the reload runs
            // in that same tick.
            delayTime--;

            if (delayTime <= 0) {

                investorInfo(investorId);

                verifyStateDescTV.removeCallbacks(this);

            } else {

                verifyStateDescTV.postDelayed(this, 1000);

            }

        }

    };

    /**
     * 将对应的授权项标记为已完成，并重新获取验证信息
     * 
     * @param grantCode
     */
    final void authChanged(String grantCode) {

        // Only the first GrantBean with a matching code is marked. Header strings are skipped.
        // grantCode must not be null. A code that no bean carries only redraws the list and
        // reloads.
        for (int i = 0; i < authData.size(); i++) {

            if (authData.get(i) instanceof GrantBean) {

                GrantBean bean = (GrantBean) authData.get(i);

                if (grantCode.equals(bean.getGrantCode())) {

                    bean.setAuthResult(1);

                    break;

                }

            }

        }

        adapter.notifyDataSetChanged();

        // The local mark shows at once. The reload then replaces it with the server's state.
        investorInfo(investorId);

    }

    /**
     * 获取当前投资方的资格验证信息（请求始终使用字段 investorCode）
     * 
     * @param investorCode
     */
    final void investorInfo(String investorCode) {

        com.rallevel.alrozo.other.network.d request = com.rallevel.alrozo.other.a.a.n(this.investorCode);

        request.a(new ResponseHandler() {

            @Override
            public void onBadConnected() {
                super.onBadConnected();

                closeLoading();

                showAndHideView(false);

                ba.a(getActivity(), 2131034288);

            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                closeLoading();
                com.rallevel.alrozo.other.b.a.c("OnFailure %s", e.toString());
                showAndHideView(false);

                ba.a(getActivity(), getString(2131034288));

            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("正在请求，请稍等...");
            }

            @Override
            public void onSuccess(Object content) {
                Log.e("获取授权向", String.valueOf(content).toString());

                // Stops any running countdown before the response is applied. Otherwise a second
                // pending result would start another runnable next to the first.
                verifyStateDescTV.removeCallbacks(runnable);

                closeLoading();

                try {

                    i gson = new i();

                    if (content == null) {

                        com.rallevel.alrozo.other.b.a.a("content------------------->" + content);

                        showAndHideView(false);

                        ba.a(getActivity(), "数据返回失败");

                    } else {

                        V2Result v2Result = gson.a("" + content, V2Result.class);

                        if (v2Result == null) {

                            showAndHideView(false);

                            ba.a(getActivity(), "数据返回失败");

                        } else if ("1".equals(v2Result.getSuccessful())) {

                            v2Data = v2Result.getData();

                            if (v2Data == null) {

                                showAndHideView(false);

                                ba.a(getActivity(), "数据转化失败");

                            } else {

                                showAndHideView(true);

                                // The list is rebuilt from scratch. Stale rows from an earlier
                                // response must not remain.
                                authData.clear();

                                isAuthedAll = true;

                                List<GrantListBean> groupGrant = v2Data.getGroupGrant();

                                if (groupGrant != null) {

                                    for (int i = 0; i < groupGrant.size(); i++) {

                                        GrantListBean grantListBean = groupGrant.get(i);

                                        if (grantListBean == null || grantListBean.getGrants() == null) {

                                            continue;

                                        }

                                        int isTrue = 0;

                                        for (int j = 0; j < grantListBean.getGrants().size(); j++) {

                                            if (grantListBean.getGrants().get(j) != null) {

                                                if ("taobao".equals(grantListBean.getGrants().get(j).getGrantCode())) {

                                                    // The toast shows only when Taobao moves from not
                                                    // authed to authed. isTaobao is true only after the
                                                    // Taobao proxy succeeded from an item click.
                                                    if (isTaobao && !taobaoAuthed && grantListBean.getGrants().get(j).getAuthResult() == 1) {

                                                        ba.a(getActivity(), "授权成功");

                                                    }

                                                    taobaoAuthed = grantListBean.getGrants().get(j).getAuthResult() == 1;

                                                }

                                                // Any authResult other than 0 counts as done for the
                                                // group. Only 0 clears isAuthedAll.
                                                if (grantListBean.getGrants().get(j).getAuthResult() != 0) {

                                                    isTrue++;

                                                } else if (isAuthedAll) {

                                                    isAuthedAll = false;

                                                }

                                            }

                                        }

                                        if (grantListBean != null && !TextUtils.isEmpty(grantListBean.getGrantCount())) {

                                            int requirement = 0;

                                            try {

                                                // A grantCount that is not a number leaves
                                                // requirement at 0, so the header always shows as
                                                // complete. Example: grantCount "2" with isTrue 1
                                                // shows "（未完成）".
                                                requirement = Integer.valueOf(grantListBean.getGrantCount());

                                            } catch (Exception e) {
                                            }

                                            authData.add("以下授权至少完成<font color='#FF5955'>" + grantListBean.getGrantCount() + "</font>项" + (requirement <= isTrue ? "（已完成）" : "（未完成）"));

                                        }

                                        authData.addAll(grantListBean.getGrants());

                                    }

                                    // The adapter is created once with authData. Later loads only
                                    // notify it, because the list object is the same.
                                    if (adapter == null) {

                                        adapter = new com.rallevel.alrozo.eliteloan.a.a(getActivity(), authData);

                                        authList.setAdapter(adapter);

                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                    com.rallevel.alrozo.utils.e.a(authList);

                                    // Any value other than "1" means the credit start line is not
                                    // done. In that case only the start line item and the tip are
                                    // shown.
                                    if ("1".equals(v2Result.getData().getCreditResult())) {

                                        startLineItem.setVisibility(View.GONE);

                                        if (TextUtils.isEmpty(v2Data.getCustomerType())) {

                                            showAndHideView(false);

                                            ba.a(getActivity(), "返回身份信息失败");

                                        } else if ("0".equals(v2Data.getCustomerType()) || v2Data.getAge() < 18) {

                                            // 客户类型为0或未满18岁时验证失败

                                            verifyStateView.setVisibility(View.VISIBLE);

                                            tipTV.setVisibility(View.GONE);

                                            verifyStateIV.setImageResource(R.drawable.mine_icon_identity);

                                            verifyStateTV.setText("验证失败");

                                            verifyStateDescTV.setText("该产品仅支持年满18岁工薪族申请，去看看其他产品吧");

                                            verifyBtn.setText("看看其他产品");

                                            verifyBtn.setEnabled(true);

                                            currentBtnType = BTN_TYPE_OTHER;

                                        } else {

                                            if (TextUtils.isEmpty(v2Data.getAuthResult())) {

                                                showAndHideView(false);

                                                ba.a(getActivity(), "返回授权信息失败");

                                            } else if ("0".equals(v2Data.getAuthResult())) {

                                                verifyStateView.setVisibility(View.GONE);

                                                tipTV.setVisibility(View.VISIBLE);

                                                verifyBtn.setEnabled(false);

                                                verifyBtn.setText("请先完善上述授权");

                                            } else {

                                                // A time of 0 means the result is final. A nonzero
                                                // time means the result is still pending, unless
                                                // passOverdueRate is 0.
                                                if (v2Data.getTime() == 0) {

                                                    if (v2Data.getPassOverdueRate() == 1) {

                                                        verifyStateView.setVisibility(View.VISIBLE);

                                                        tipTV.setVisibility(View.GONE);

                                                        verifyStateIV.setImageResource(2130837591);

                                                        verifyStateTV.setText("验证通过");

                                                        verifyStateDescTV.setText(" 您已满足精英贷的申请资格，快进行下一步吧");
                                                        verifyBtn.setText("下一步");

                                                        verifyBtn.setEnabled(true);

                                                        currentBtnType = BTN_TYPE_NEXT;

                                                    } else if (!isAuthedAll) {

                                                        verifyStateView.setVisibility(View.VISIBLE);

                                                        tipTV.setVisibility(View.GONE);

                                                        verifyStateIV.setImageResource(R.drawable.mine_icon_identity);

                                                        verifyStateTV.setText("验证失败");

                                                        verifyStateDescTV.setText("您尚未满足精英贷的申请资格，完成更多授权可能将获得申请资格哦");

                                                        verifyBtn.setText("尚未满足申请资格");

                                                        otherProduct.setVisibility(View.VISIBLE);

                                                        verifyBtn.setEnabled(false);

                                                    } else {

                                                        currentBtnType = BTN_TYPE_OTHER;

                                                        verifyStateView.setVisibility(View.VISIBLE);

                                                        tipTV.setVisibility(View.GONE);

                                                        verifyStateIV.setImageResource(R.drawable.mine_icon_identity);

                                                        verifyStateTV.setText("验证失败");

                                                        verifyStateDescTV.setText("您尚未满足精英贷的申请资格，看看其他产品吧");

                                                        verifyBtn.setText("看看其他产品");

                                                        otherProduct.setVisibility(View.GONE);

                                                        verifyBtn.setEnabled(true);

                                                    }

                                                } else if (v2Data.getPassOverdueRate() == 0) {

                                                    verifyStateView.setVisibility(View.VISIBLE);

                                                    tipTV.setVisibility(View.GONE);

                                                    verifyStateIV.setImageResource(R.drawable.mine_icon_identity);

                                                    verifyStateTV.setText("验证失败");

                                                    verifyStateDescTV.setText("您未满足精英贷的申请资格，去看看其他产品吧");

                                                    verifyBtn.setText("看看其他产品");

                                                    verifyBtn.setEnabled(true);

                                                    currentBtnType = BTN_TYPE_OTHER;

                                                } else {

                                                    // Pending: count down from getTime() seconds, then
                                                    // reload. The button stays disabled meanwhile.
                                                    verifyStateView.setVisibility(View.VISIBLE);

                                                    tipTV.setVisibility(View.GONE);

                                                    verifyStateIV.setImageResource(2130837592);

                                                    verifyStateTV.setText("资格验证中");

                                                    delayTime = v2Data.getTime();

                                                    verifyStateDescTV.post(runnable);

                                                    verifyBtn.setText("请稍等片刻");

                                                    verifyBtn.setEnabled(false);

                                                }

                                            }

                                        }

                                    } else {

                                        verifyStateView.setVisibility(View.GONE);

                                        startLineItem.setVisibility(View.VISIBLE);

                                        tipTV.setVisibility(View.VISIBLE);

                                    }

                                } else {

                                    showAndHideView(false);

                                    ba.a(getActivity(), "授权项返回为空");

                                }

                            }

                        } else {

                            showAndHideView(false);

                            // The server's error text is shown when successful is anything but
                            // "1".
                            ba.a(getActivity(), v2Result.getErrorDescription());

                        }

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                    ba.a(getActivity(), e.getLocalizedMessage());

                    showAndHideView(false);

                }

            }

        });

        request.a(AlrozoApp.getInstance().getHttpEngine());

    }

    /**
     * isShow 为 false 时显示错误页，否则显示内容页；同时隐藏加载页
     * 
     * @param isShow
     */
    final void showAndHideView(boolean isShow) {

        // The loading view is hidden in both cases. The error view and the content view are never
        // shown together.
        if (!isShow) {

            errorView.setVisibility(View.VISIBLE);

            contentView.setVisibility(View.GONE);

        } else {

            errorView.setVisibility(View.GONE);

            contentView.setVisibility(View.VISIBLE);

        }

        loadingView.setVisibility(View.GONE);

    }

    public void createBindTaobaoReq(final Context mContext, String account, String password) {

        // With no network, nothing is sent.
        if (!av.a(mContext)) {

            ba.a(mContext, 2131034288);

            return;

        }

        // An empty account sends nothing and shows no message.
        if (!TextUtils.isEmpty(account)) {

            String acc = StringUtil.convertTaobaoStrToText(account);

            com.rallevel.alrozo.other.network.d request = com.rallevel.alrozo.other.a.a.a(acc, password);

            request.a(new ResponseHandler() {

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                }

                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                    e.printStackTrace();
                    com.rallevel.alrozo.other.b.a.a("--->" + e);
                    closeLoading();
                    // The Taobao row is marked even after a failure. The reload that follows sets
                    // the real state.
                    authChanged("taobao");
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoading("正在加载...");
                }

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    closeLoading();

                    if (content == null) {
                        showAndHideView(false);
                        ba.a(getActivity(), "数据返回失败");
                    } else {

                        authChanged("taobao");

                        String.valueOf(content);

                    }

                }

            });

            request.a(AlrozoApp.getInstance().getHttpEngine());

        }

    }

    @Override
    protected int getLayoutId() {

        return 2130903089;

    }

    @Override
    public void handle() {

        ba.a(getActivity(), "授权成功");

        authChanged("contact");

    }

    boolean taobaoAuthed;

    @Override
    public void handle(String grantType) {

        // Only the credit start line result ("extra_jyd") is handled. The empty code marks no row,
        // and authChanged is used here just to reload.
        if (grantType.equals("extra_jyd")) {

            verifyStateView.setVisibility(View.VISIBLE);

            startLineItem.setVisibility(View.GONE);

            authChanged("");

        }

    }

    @Override
    public void handle(String msg, String planName, String grantTaobao) {
        // msg and planName are passed on as the Taobao account and password.
        if (TAOBAO_TYPE_QUALIFICATIONVERIFYFRAGMENT.equals(grantTaobao)) {
            ba.a(getActivity(), "授权成功");
            createBindTaobaoReq(getActivity(), msg, planName);
        }
    }

    private String currentAuthType;

    @Override
    public void handle(boolean isSuccess, String msg, CreditLimitFragment$AuthType type) {
        // The message and the mark happen whatever isSuccess is. The grant marked is the one last
        // clicked in onItemClick.
        ba.a(getActivity(), "授权成功");

        authChanged(currentAuthType);
    }

    @Override
    protected void initViews() {

        // Four listener roles are registered here. onDestroy removes the same four, so the two
        // lists must stay paired.
        com.rallevel.alrozo.other.c.a.a().a((ag) this);

        com.rallevel.alrozo.other.c.a.a().a((d) this);

        com.rallevel.alrozo.other.c.a.a().a((p) this);

        com.rallevel.alrozo.other.c.a.a().a((e) this);

        verifyStateView = findViewById(R.id.verify_state_view);

        verifyStateIV = (ImageView) findViewById(R.id.verify_state_iv);

        verifyStateTV = (TextView) findViewById(R.id.verify_state_tv);

        verifyStateDescTV = (TextView) findViewById(R.id.verify_state_desc_tv);

        tipTV = (TextView) findViewById(R.id.textView1);

        startLineItem = findViewById(R.id.start_view_line_4);

        startLineView = findViewById(R.id.start_line_view);

        startLineStateTV = (TextView) findViewById(R.id.start_line_state_tv);

        otherProduct = (TextView) findViewById(R.id.other_product_tv);

        contentView = findViewById(R.id.content_view);

        errorView = (CommonErrorView) findViewById(R.id.common_error_view);

        errorView.setUserClickViewObserver(this);

        authList = (ListView) findViewById(R.id.auth_list);

        verifyBtn = (Button) findViewById(R.id.verify_btn);

        startLineView.setOnClickListener(this);

        verifyBtn.setOnClickListener(this);

        otherProduct.setOnClickListener(this);

        // Every state view starts hidden. The first response decides which ones to show.
        verifyStateView.setVisibility(View.GONE);

        startLineItem.setVisibility(View.GONE);

        tipTV.setVisibility(View.GONE);

        otherProduct.setVisibility(View.GONE);

        // Bound before investorInfo, because its callbacks hide loadingView through
        // showAndHideView.
        loadingView = findViewById(R.id.loading_view);

        investorCode = getInvestorCode();

        investorInfo(investorCode);

        authList.setOnItemClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

            case REQUEST_TYPE_CONTACT:
                authChanged("contact");
                break;

            default:
                break;

            }

        }

    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId()) {

        case R.id.other_product_tv:

            // v2Data is set only by a successful load. The content that holds these views is shown
            // only after that. A freeze value of 0 blocks every action with the freezing dialog.
            if (v2Data.getFreeze() == 0) {

                DialogUtils.showFreezingDialog(getActivity());

            } else {

                as.a((Context) getActivity(), com.rallevel.alrozo.other.manager.a.b());

            }

            break;

        case R.id.start_line_view:
            
            as.g(getActivity(), "extra_jyd");

            break;

        case R.id.verify_btn:

            if (v2Data.getFreeze() == 0) {

                DialogUtils.showFreezingDialog(getActivity());

            } else {

                // BTN_TYPE_OTHER and any unset value both fall to the default branch.
                switch (currentBtnType) {

                default:

                    as.a((Context) getActivity(), com.rallevel.alrozo.other.manager.a.b());
                    break;

                case BTN_TYPE_NEXT:

                    if (getUserEliteLoanStepObserver() != null) {

                        // Moves the elite loan flow on to step 2, if an observer is attached.
                        getUserEliteLoanStepObserver().a(2);

                    }

                    break;

                }

            }

            break;

        default:
            break;
        }

    }

    @Override
    public void onDestroy() {
        if (verifyStateDescTV != null)
            verifyStateDescTV.removeCallbacks(runnable);
        super.onDestroy();
        com.rallevel.alrozo.other.c.a.a().b((d) this);
        com.rallevel.alrozo.other.c.a.a().b((ag) this);
        com.rallevel.alrozo.other.c.a.a().b((p) this);
        com.rallevel.alrozo.other.c.a.a().b((e) this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Cleared on every click, so only the Taobao proxy success below can make the next load
        // show its toast.
        isTaobao = false;

        // position indexes authData, so header rows do nothing when tapped.
        if (authData.get(position) instanceof GrantBean) {

            // A grant cannot be started until the credit start line result is present and not "0".
            if (TextUtils.isEmpty(v2Data.getCreditResult()) || v2Data.getCreditResult().equals("0")) {

                ba.a(getActivity(), "请先完成信用起跑线");

            } else {

                GrantBean authBean = (GrantBean) authData.get(position);

                if (authBean.getAuthResult() == 1) {

                    ba.a(getActivity(), "您已授权此项！");

                } else {

                    // Kept so the generic auth callback knows which row to mark.
                    currentAuthType = authBean.getGrantCode();

                    if ("taobao".equals(authBean.getGrantCode())) {

                        AchievementNetManager.a(AchievementNetManager$TaobaoBindType.CreditLimit);

                        PushCookieManager.getProxyReq(getActivity(), new am() {

                            @Override
                            public void onFail() {
                                ba.a(getActivity(), 2131034288);
                            }

                            @Override
                            public void onSuccess(TaobaoProxyObj bean) {
                                isTaobao = true;
                                as.a(getActivity(), bean, TAOBAO_TYPE_QUALIFICATIONVERIFYFRAGMENT);
                            }

                        });

                    } else if ("jingdong".equals(authBean.getGrantCode())) {

                        // The remaining codes, including unknown ones, open authUrl plus the value
                        // from com.rallevel.alrozo.other.manager.a.b() plus RETURN_URL. Only taobao
                        // and contact use other paths.
                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);

                    } else if ("contact".equals(authBean.getGrantCode())) {

                        // 通讯录授权，结果在 onActivityResult 中处理

                        as.a(getActivity(), REQUEST_TYPE_CONTACT, "extra_jyd");

                    } else if ("operator".equals(authBean.getGrantCode())) {

                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);

                    } else if ("credit_report".equals(authBean.getGrantCode())) {

                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);

                    } else if ("online_bank".equals(authBean.getGrantCode())) {

                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);
                        Log.e("grantBean.getAuthUrl()",authBean.getAuthUrl());
                    } else if ("security".equals(authBean.getGrantCode())) {

                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);

                    } else if ("credit_email".equals(authBean.getGrantCode())) {

                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);

                    } else if ("accumulation_fund".equals(authBean.getGrantCode())) {

                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);

                    } else {
                        
                        as.b((Context) getActivity(), authBean.getAuthUrl() + com.rallevel.alrozo.other.manager.a.b() + RETURN_URL);
                        
                    }

                }

            }

        }

    }

    @Override
    public void onViewClick() {
        // Retry from the error view reloads the whole state.
        investorInfo(investorId);
    }

}
