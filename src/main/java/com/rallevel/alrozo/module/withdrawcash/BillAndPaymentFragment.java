/*
 * Fragment form of the bill and repayment page, hosted in MainActivity, whose left button opens
 * the menu instead of going back. Each onResume loads message tips and queries the current
 * customer's bills. The Gson-parsed reply is posted through a Handler, and setPageValues rebuilds
 * the header and the bill rows. Each row's pay button keeps its bill in the tag; a click requests
 * that bill's detail by extId and opens the detail screen from the reply's data object. Every
 * network call and toast uses getActivity() as its context, so the fragment must be attached while
 * these run.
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
import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.BillDetailData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.RepaymentBillManager;
import com.rallevel.alrozo.model.common.message.RepayNewIndexResponse;
import com.rallevel.alrozo.model.common.message.RepayNewIndexResponseData;
import com.rallevel.alrozo.model.common.message.RepayNewIndexResponseDataList;
import com.rallevel.alrozo.module.main.MainActivity;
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

public class BillAndPaymentFragment extends BaseFragment {

    /**
     * Found in initViews by id rather than injected; setPageValues shows it only when there is at
     * least one bill.
     */
    private View layoutTopView;

    /**
     * Filled from the ViewInject annotations; magic_scroll and tv_last_repay_days must be bound
     * before initViews, which uses them.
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
        // Connects the day counter to the scroll view; setPageValues later calls sendScroll(1, 0)
        // on the same view after updating the counter.
        magic_scroll.AddListener(tv_last_repay_days);

        // The click casts the host to MainActivity; if the fragment is placed in any other
        // activity, the click throws a ClassCastException.
        showLeftBtn(R.drawable.main_left_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).toggle();
            }
        });
    }

    /**
     * Rebuilds the page from one query result. dataList must be non-null because its size is read
     * unconditionally. An empty list hides the top view and the list and shows the empty tips.
     */
    private void setPageValues(List<RepayNewIndexResponseDataList> dataList, RepayNewIndexResponseData data) {
        // The value is joined to the yuan suffix as plain text, with no rounding or number
        // formatting.
        tv_avaible_money.setText(data.getAdvanceCash() + "元");
        if (data.getShouldDay() == 0) {
            tv_last_repay_days.setValue(0);
        } else {
            tv_last_repay_days.setValue(data.getShouldDay());
        }
        magic_scroll.sendScroll(1, 0);
        // Everything is hidden first; the size check below then turns on the list and top view, or
        // only the empty tips.
        layoutTopView.setVisibility(View.GONE);
        bill_pay_empty_tips.setVisibility(View.GONE);
        bill_pay_list.setVisibility(View.GONE);
        if (dataList.size() > 0) {
            layoutTopView.setVisibility(View.VISIBLE);
            bill_pay_list.setVisibility(View.VISIBLE);
            bill_pay_empty_tips.setVisibility(View.GONE);
            // Cleared before adding rows because each onResume queries again; without this, rows
            // would repeat after every resume.
            bill_pay_list.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                RepayNewIndexResponseDataList repayNewIndexResponseDataList = dataList.get(i);
                // The attached activity supplies the inflater; the null parent means the item
                // root's layout_ attributes are ignored, and addView uses the list's defaults.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bill_detail_item, null);
                TextView tv_withdraw_day = (TextView) view.findViewById(R.id.tv_withdraw_day);
                tv_withdraw_day.setText(repayNewIndexResponseDataList.getExtractDate() + "提现");
                TextView tv_shengxu_qishu = (TextView) view.findViewById(R.id.tv_shengxu_qishu);
                tv_shengxu_qishu.setText("本期还款金额(还剩" + repayNewIndexResponseDataList.getPeriods() + "期)");
                TextView tv_has_repay_money = (TextView) view.findViewById(R.id.tv_has_repay_money);
                tv_has_repay_money.setText(repayNewIndexResponseDataList.getShouldAmount() + "元");
                Button btnPayMoney = (Button) view.findViewById(R.id.btnPayMoney);
                // The row's bill is stored on the button so the click handler gets it from the
                // clicked view.
                btnPayMoney.setTag(repayNewIndexResponseDataList);
                btnPayMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RepayNewIndexResponseDataList repayBean = (RepayNewIndexResponseDataList) v.getTag();
                        // Joining with "" makes a null id into "null", so the empty check only
                        // stops a getExtId that returns an empty string.
                        String exId = repayBean.getExtId() + "";
                        if (!TextUtils.isEmpty(exId)) {
                            loadData(exId);
                        }
                    }
                });

                //0未还清1逾期2已还清
                String statusStr = "";
                // A status outside 0 to 2 leaves statusStr empty, so the row shows no status
                // label.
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

        // Chosen after the list is built, for empty and non-empty lists alike: 0 gives one tip,
        // any other type gives the other.
        int type = data.getType();
        if (type == 0) {
            bill_pay_tips_tv.setText(R.string.bill_days_next_repay);
        } else {
            bill_pay_tips_tv.setText(R.string.bill_days_next_repay_);
        }
    }

    /**
     * Requests one bill's detail; being offline or an empty id ends the method before any request,
     * so the loading dialog never appears.
     */
    private void loadData(String exId) {
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getActivity(),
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

                // A null content becomes the text "null", passes this check, and is rejected by
                // the JSONObject constructor into the catch.
                if (!TextUtils.isEmpty(String.valueOf(content))) {
                    try {
                        JSONObject jsonObj = new JSONObject(String.valueOf(content));
                        // Without a data key the method ends silently, with no navigation and no
                        // toast.
                        if (jsonObj.has("data")) {
                            // The data member is pulled out as a string and parsed again by Gson
                            // into the model handed to the detail screen.
                            BillDetailData billDetailData = gson.fromJson(
                                    jsonObj.optString("data"),
                                    BillDetailData.class);

                            IntentUtils.showBillAndRepaymentActivity(getActivity(),
                                    billDetailData);
                        }
                    } catch (JSONException e) {
                        // A parse error is logged only; the user gets no feedback.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(getActivity(),
                            R.string.net_error);
                }
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                // On failure the dialog is closed and no toast is shown.
                closeLoading();
            }

            @Override
            public void onStart() {
                // The dialog opens when the request starts; every other callback in this handler
                // closes it.
                super.onStart();
                // 显示Loading
                showLoading("");
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                // 关闭网络交互的框框
                closeLoading();
                // Shows net_error here, while the bill query's onBadConnected shows
                // net_not_connected.
                ToastUtils.showToast(getActivity(),
                        R.string.net_error);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    @Override
    public void onResume() {
        // Runs on each resume, so the bill list is reloaded whenever the fragment comes back into
        // view.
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
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getActivity(),
                    R.string.net_not_connected);
            return;
        }

        // Reads the customer id from AccountManager at request time.
        HttpRequest httpRequest = AppRequestFactory.createQueryBillRequest(AccountManager.getCustomerId());
        httpRequest.setResponseHandler(new ResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                Gson gson = new Gson();
                // Empty input gives null, handled by the check below; malformed JSON makes
                // fromJson throw, since nothing here catches it.
                RepayNewIndexResponse repayNewIndexResponse = gson.fromJson(String.valueOf(content), RepayNewIndexResponse.class);
                if (repayNewIndexResponse != null) {
                    final RepayNewIndexResponseData data = repayNewIndexResponse.getData();
                    // The Handler is bound to the looper of the thread running onSuccess, so the
                    // posted update runs on the main thread only when the callback does.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Missing data or a missing list skips the update and leaves the
                            // current rows on screen.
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
                // The query did not connect, so the page keeps its old contents and only the toast
                // appears.
                ToastUtils.showToast(getActivity(),
                        R.string.net_not_connected);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    @Override
    protected String getTitleStr() {
        // Fixed title for this page, returned to the base fragment.
        return "账单与还款";
    }
}
