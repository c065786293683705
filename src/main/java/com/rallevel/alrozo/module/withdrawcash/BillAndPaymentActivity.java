/*
 * Activity that shows the user's repayment bills. Each onResume loads message tips and queries the
 * bills for the current customer. The reply is parsed with Gson, and a posted runnable rebuilds
 * the header figures and one inflated row per bill. Each row's pay button carries its bill as the
 * view tag; a click sends its extId in a second request, and the data object in that reply opens
 * the bill detail screen. Both requests check the network first and show a toast instead of
 * sending when offline. Only the detail request shows a loading dialog.
 */
package com.rallevel.alrozo.module.withdrawcash;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.BillDetailData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.RepaymentBillManager;
import com.rallevel.alrozo.model.common.message.RepayNewIndexResponse;
import com.rallevel.alrozo.model.common.message.RepayNewIndexResponseData;
import com.rallevel.alrozo.model.common.message.RepayNewIndexResponseDataList;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.view.MagicScrollView;
import com.rallevel.alrozo.view.MagicTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillAndPaymentActivity extends BaseActivity {

    /**
     * Looked up by id in initViews rather than injected; setPageValues switches its visibility
     * together with the list.
     */
    private View layoutTopView;

    /**
     * These fields are filled from the ViewInject annotations and must already be bound when
     * initViews runs, since it uses magic_scroll and tv_last_repay_days.
     */
    @ViewInject(R.id.tv_avaible_money)
    TextView tv_avaible_money;
    @ViewInject(R.id.tv_last_repay_days)
    MagicTextView tv_last_repay_days;
    @ViewInject(R.id.bill_pay_tips_tv)
    TextView bill_pay_tips_tv;
    @ViewInject(R.id.bill_pay_empty_tips)
    View bill_pay_empty_tips;
    @ViewInject(R.id.bill_pay_list)
    LinearLayout bill_pay_list;
    @ViewInject(R.id.magic_scroll)
    MagicScrollView magic_scroll;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_and_payment;
    }

    @Override
    protected void initViews() {
        layoutTopView = findViewById(R.id.layoutTopView);
        // Links the day counter to the scroll view; setPageValues calls sendScroll(1, 0) on this
        // same scroll view right after it sets the counter's value.
        magic_scroll.AddListener(tv_last_repay_days);

        showLeftBtn(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Rebuilds the page from one query result. dataList must be non-null because its size is read
     * unconditionally. An empty list leaves the top view and the list hidden and shows the empty tips.
     */
    private void setPageValues(List<RepayNewIndexResponseDataList> dataList, RepayNewIndexResponseData data) {
        // The amount is appended to the yuan suffix with no formatting, so it shows exactly as the
        // getter's string form.
        tv_avaible_money.setText(data.getAdvanceCash() + "元");
        if (data.getShouldDay() == 0) {
            tv_last_repay_days.setValue(0);
        } else {
            tv_last_repay_days.setValue(data.getShouldDay());
        }
        magic_scroll.sendScroll(1, 0);
        // All three areas are hidden first, so the branch below starts from a known state and
        // shows only the parts that match the list size.
        layoutTopView.setVisibility(View.GONE);
        bill_pay_empty_tips.setVisibility(View.GONE);
        bill_pay_list.setVisibility(View.GONE);
        if (dataList.size() > 0) {
            layoutTopView.setVisibility(View.VISIBLE);
            bill_pay_list.setVisibility(View.VISIBLE);
            bill_pay_empty_tips.setVisibility(View.GONE);
            // Rows are cleared before rebuilding because onResume repeats the query on every
            // return to this screen; without this, each resume would add a second copy of every
            // row.
            bill_pay_list.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                RepayNewIndexResponseDataList repayNewIndexResponseDataList = dataList.get(i);
                // Inflated with a null parent, so the item root's layout_ attributes are not
                // applied and addView gives it the list's default layout params.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_bill_detail_item, null);
                TextView tv_withdraw_day = (TextView) view.findViewById(R.id.tv_withdraw_day);
                tv_withdraw_day.setText(repayNewIndexResponseDataList.getExtractDate() + "提现");
                TextView tv_shengxu_qishu = (TextView) view.findViewById(R.id.tv_shengxu_qishu);
                tv_shengxu_qishu.setText("本期还款金额(还剩" + repayNewIndexResponseDataList.getPeriods() + "期)");
                TextView tv_has_repay_money = (TextView) view.findViewById(R.id.tv_has_repay_money);
                tv_has_repay_money.setText(repayNewIndexResponseDataList.getShouldAmount() + "元");
                Button btnPayMoney = (Button) view.findViewById(R.id.btnPayMoney);
                // The bill goes on the button's tag so the listener reads the row's bill back from
                // the clicked view.
                btnPayMoney.setTag(repayNewIndexResponseDataList);
                btnPayMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RepayNewIndexResponseDataList repayBean = (RepayNewIndexResponseDataList) v.getTag();
                        // Appending an empty string turns any id into text; a null id becomes
                        // "null", so the result is empty only if getExtId itself returns an empty
                        // string.
                        String exId = repayBean.getExtId() + "";
                        if (!TextUtils.isEmpty(exId)) {
                            loadData(exId);
                        }
                    }
                });

                //0未还清1逾期2已还清
                String statusStr = "";
                // Any status other than 0, 1 or 2 leaves the label blank.
                switch (repayNewIndexResponseDataList.getStatus()) {
                    case 0:
                        statusStr = "(未还清)";
                        break;
                    case 1:
                        statusStr = "(逾期)";
                        break;
                    case 2:
                        statusStr = "(已还清)";
                        break;
                }

                TextView tv_yihuan = (TextView) view.findViewById(R.id.tv_yihuan);
                tv_yihuan.setText(statusStr);

                bill_pay_list.addView(view);
            }
        } else {
            layoutTopView.setVisibility(View.GONE);
            bill_pay_empty_tips.setVisibility(View.VISIBLE);
            bill_pay_list.setVisibility(View.GONE);
        }

        // Runs for empty lists as well: type 0 picks one tip string and every other value picks
        // the second.
        int type = data.getType();
        if (type == 0) {
            bill_pay_tips_tv.setText(R.string.bill_days_next_repay);
        } else {
            bill_pay_tips_tv.setText(R.string.bill_days_next_repay_);
        }
    }

    /**
     * Fetches the detail of one bill. When offline or given an empty id it returns before any
     * request is built, so no loading dialog appears.
     */
    private void loadData(String exId) {
        if (!NetWorkUtils.isNetworkConnected(getApplicationContext())) {
            ToastUtils.showToast(getApplicationContext(),
                    R.string.net_not_connected);
            return;
        }

        if (TextUtils.isEmpty(exId)) {
            return;
        }

        HttpRequest httpRequest = AppRequestFactory
                .createBillRepayTwoRequest(exId);
        httpRequest.setResponseHandler(new ResponseHandler() {

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                // 关闭网络交互的框框
                closeLoading();
                Gson gson = new Gson();

                // String.valueOf turns a null content into "null", which is not empty; the
                // JSONObject constructor then rejects it and the catch below logs it.
                if (!TextUtils.isEmpty(String.valueOf(content))) {
                    try {
                        JSONObject jsonObj = new JSONObject(String.valueOf(content));
                        // If the reply has no data key, nothing opens and no toast is shown.
                        if (jsonObj.has("data")) {
                            // The data member is read as a string and parsed again by Gson into
                            // the detail model that is passed to the next screen.
                            BillDetailData billDetailData = gson.fromJson(
                                    jsonObj.optString("data"),
                                    BillDetailData.class);

                            IntentUtils.showBillAndRepaymentActivity(BillAndPaymentActivity.this,
                                    billDetailData);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the user sees no message.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(BillAndPaymentActivity.this,
                            R.string.net_error);
                }
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                // A failed request only closes the dialog and shows no message.
                closeLoading();
            }

            @Override
            public void onStart() {
                // Shows the loading dialog before the request runs; onSuccess, onFailure and
                // onBadConnected each close it.
                super.onStart();
                // 显示Loading
                showLoading("");
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                // 关闭网络交互的框框
                closeLoading();
                // This path shows net_error, while the bill query below shows net_not_connected
                // for the same callback.
                ToastUtils.showToast(getApplicationContext(),
                        R.string.net_error);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    @Override
    protected void onResume() {
        // Both calls run on every resume, so the tips and the bill list are fetched again each
        // time the activity comes back to the front.
        super.onResume();
        //加载消息提示
        RepaymentBillManager.loadMessageTip();

        //查询账单
        queryBillData();
    }

    /**
     * 查询账单
     */
    private void queryBillData() {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this,
                    R.string.net_not_connected);
            return;
        }

        // The customer id is read from AccountManager when the request is built, not when the
        // activity is created.
        HttpRequest httpRequest = AppRequestFactory.createQueryBillRequest(AccountManager.getCustomerId());
        httpRequest.setResponseHandler(new ResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                Gson gson = new Gson();
                // Gson returns null for empty input, which the check below covers; malformed JSON
                // makes fromJson throw, and this callback has no catch.
                RepayNewIndexResponse repayNewIndexResponse = gson.fromJson(String.valueOf(content), RepayNewIndexResponse.class);
                if (repayNewIndexResponse != null) {
                    final RepayNewIndexResponseData data = repayNewIndexResponse.getData();
                    // new Handler() uses the looper of the thread running onSuccess, so the page
                    // update runs on the main thread only if the callback is delivered there.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null data object or list skips the update, so the previous rows
                            // and figures stay on screen.
                            if (data != null && data.getList() != null) {
                                setPageValues(data.getList(), data);
                            }
                        }
                    });
                }
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                // 关闭网络交互的框框
                closeLoading();
                // The request has failed to connect, so the bills are not refreshed and the user
                // sees the offline toast.
                ToastUtils.showToast(getApplicationContext(),
                        R.string.net_not_connected);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    @Override
    protected String getTitleStr() {
        // Fixed title used by the base class for this screen.
        return "账单与还款";
    }
}
