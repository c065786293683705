/*
 * Builds the credit-file screen and holds the state that the listener and callback classes in this
 * package read and write directly. That state is the score view, the privilege grid, the task list
 * and the lists behind them. initContentView finds the views and sizes the score area. Every
 * onResume sends three CreditDataLoader requests, and their callbacks (ScoreInfoResponse,
 * PrivilegeCountResponse, TaskListResponse) fill these fields. Task and privilege taps lead
 * through grantPrivilege and the item listeners to native screens or web pages. A successful
 * Taobao authorisation coming back through onActivityResult repeats the three requests.
 */
package com.rallevel.alrozo.creditfile;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.creditfile.activity.CreditAnalysisActivity;
import com.rallevel.alrozo.creditfile.adapter.CreditPrivilegeAdapter;
import com.rallevel.alrozo.creditfile.adapter.PrivilegeTaskAdapter;
import com.rallevel.alrozo.creditfile.fetch.CreditDataLoader;
import com.rallevel.alrozo.creditfile.view.CreditLevelView;
import com.rallevel.alrozo.other.api.creditfile.CreditPrivilegeCount;
import com.rallevel.alrozo.other.api.creditfile.PrivilegeTaskBean;
import com.rallevel.alrozo.other.base.BaseNewFragment;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.views.FlowGridView;
import com.rallevel.alrozo.views.MyListView;

import java.util.ArrayList;
import java.util.List;

import net.alrozo.sdk.taobao.AlrozoManager;
import net.alrozo.sdk.taobao.bean.AlrozoTaobaoResult;

/**
 * 信用档案
 */
public class CreditFileFragment extends BaseNewFragment implements View.OnClickListener
{
    /**
     * Created in initContentView and placed in levelContainer. ScoreAnimationTask sets its score,
     * and the refresh paths switch its refreshing state.
     */
    CreditLevelView creditLevelView;
    //特权列表
    FlowGridView privilegeGrid;
    //任务鼓励
    MyListView taskListView;
    /**
     * Screen width in pixels, read once in initContentView. Both the score area height and the
     * grid column width come from it.
     */
    private int screenWidth = 0;
    //特权资源标识集合
    List<CreditPrivilegeCount> privilegeCounts = new ArrayList<CreditPrivilegeCount>();
    //任务集合
    List<PrivilegeTaskBean> allTasks = new ArrayList<PrivilegeTaskBean>();
    //默认显示的任务数量集合
    List<PrivilegeTaskBean> previewTasks = new ArrayList<PrivilegeTaskBean>();
    //当前显示的任务数量集合
    List<PrivilegeTaskBean> currentTasks = new ArrayList<PrivilegeTaskBean>();
    //信用分信息
    String scoreInfo = "";
    
    //特权适配器
    CreditPrivilegeAdapter privilegeCountAdapter;
    //任务适配器
    PrivilegeTaskAdapter taskAdapter;
    //优势解读
    Button analysisButton;
    //价值服务
    Button valueServiceButton;
    //空文本
    TextView emptyText;
    //更新信用分
    TextView refreshText;
    /**
     * Shows unLockCount from the privilege response. PrivilegeCountResponse makes it invisible
     * when that count is 0.
     */
    TextView unlockCountText;
    private LinearLayout levelContainer;
    /**
     * Set from getActivity in initContentView and null before that. The listeners use it for
     * dialogs, web view intents and the app version.
     */
    Context context = null;
    //任务列表底部栏
    LinearLayout footerView;
    /**
     * Footer arrow that ExpandToggleListener switches between arrow_down and arrow_up.
     */
    ImageView expandIcon;
    /**
     * Guards addFooterView, so the task responses that come in on every onResume add the footer
     * only once.
     */
    boolean footerAdded = false;
    /**
     * Copied from finishCreditStartLine. TaskListResponse shows the task list only when this
     * equals "1", and otherwise shows emptyText.
     */
    String finishStartLine = "";
    //当前任务条数
    TextView taskCountText;
    @Override
    protected void setContentView()
    {
        setContentView(R.layout.fragment_layout_creditfile);
    }

    @Override
    public void setNavigationBarView()
    {
        setNavigationBar(R.layout.navagation_layout_defualt);
        setNavigationTitle("信用档案");
        setNavigationBackButtonVisible(false);
    }

    @Override
    public void initContentView()
    {
        screenWidth = DeviceUtil.getScreenWidth(getActivity());
        // The score area is half the screen width tall; for example, 1080 px wide gives 540 px.
        int levelViewHeight = screenWidth / 2;
        context = getActivity();
        unlockCountText = (TextView)commonBaseView.findViewById(R.id.um_lock_count);
        emptyText = (TextView)commonBaseView.findViewById(R.id.credit_file_empty);
        analysisButton = (Button)commonBaseView.findViewById(R.id.analysis_or_facut);
        valueServiceButton = (Button)commonBaseView.findViewById(R.id.jz_button);
        taskListView = (MyListView) commonBaseView.findViewById(R.id.privilege_task_list);
        privilegeGrid = (FlowGridView)commonBaseView.findViewById(R.id.privilege_grid);
        refreshText = (TextView) commonBaseView.findViewById(R.id.refresh_score);
        levelContainer = (LinearLayout) commonBaseView.findViewById(R.id.level_container);
        // Reuses the container's existing LinearLayout params so that only the height changes.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) levelContainer.getLayoutParams();
        params.height = levelViewHeight;
        levelContainer.setLayoutParams(params);
        creditLevelView = new CreditLevelView(getActivity());
        levelContainer.addView(creditLevelView);
        // Column width is a third of the screen minus 60 px; for example, 1080 / 3 - 60 = 300 px.
        privilegeGrid.setColumnWidth(screenWidth / 3 - 60);
        // The touch listeners return false, so the click listeners set next still receive the
        // taps.
        setTouchListeners();
        setClickListeners();
        //特权项点击-跳转到该特权页面
        privilegeGrid.setOnItemClickListener(new PrivilegeItemClickListener(this));
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 65535 with RESULT_OK is handled. Any other code, or a cancelled
        // result, is ignored.
        if (requestCode == 65535 && resultCode == getActivity().RESULT_OK)
        {
            // The authorisation result comes as a JSON string extra and is parsed with Gson into
            // AlrozoTaobaoResult.
            String result = data != null ? data.getStringExtra("net.alrozo.sdk.taobao.EXTRA_RESULT") : null;
            if (data != null && !TextUtils.isEmpty(result))
            {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                AlrozoTaobaoResult taobaoResult = gson.fromJson(result,AlrozoTaobaoResult.class);
                if (taobaoResult != null)
                {
                    String successful = taobaoResult.getSuccessful();
                    // Success needs successful equal to "1" and non-null data. Anything else
                    // toasts the result's error description.
                    if ("1".equals(successful) && taobaoResult.getData() != null)
                    {
                        //授权成功，刷新
                        CreditDataLoader.fetchPrivilegeScore(getActivity(), new ScoreInfoResponse(this));
                        CreditDataLoader.fetchPrivilegeCount(getActivity(), new PrivilegeCountResponse(this));
                        CreditDataLoader.fetchUserTask(getActivity(), new TaskListResponse(this));
                    }
                    else
                    {
                        ToastUtils.showToast(getActivity(), taobaoResult.getErrorDescription());
                    }
                }
            }
        }
    }
    
    private void setClickListeners()
    {
        //优势解读
        analysisButton.setOnClickListener(this);
        //价值服务
        valueServiceButton.setOnClickListener(this);
        //更新信用分
        refreshText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.refresh_score:
                //更新信用信息
                creditLevelView.setRefresh(true);
                refreshText.setText("更新中...");
                CreditDataLoader.refreshCreditScore(getActivity(), new RefreshResponse(this));
                break;
            case R.id.analysis_or_facut:
                //查看信用报告
                Intent intent = new Intent();
                intent.setClass(getActivity(), CreditAnalysisActivity.class);
                // Passes the last raw JSON stored by ScoreInfoResponse, or an empty string if no
                // score response has arrived yet.
                intent.putExtra("score_info", scoreInfo);
                startActivity(intent);
                break;
            case R.id.jz_button:
                //价值服务
                ToastUtils.showToast(getActivity(), "信用报告为您创造更多价值服务，敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on every resume updates the screen after returning from the authorisation,
        // contacts, identity or web pages opened from it.
        loadCreditData();
        
    }
    
    /**
     * Sends the three data requests, and each callback replaces only its own part of the screen.
     * The task click listener is also set again here, on each resume.
     */
    private void loadCreditData()
    {
        //信用分信息
        CreditDataLoader.fetchPrivilegeScore(getActivity(), new ScoreInfoResponse(this));
        //特权列表
        CreditDataLoader.fetchPrivilegeCount(getActivity(), new PrivilegeCountResponse(this));
        //任务鼓励
        CreditDataLoader.fetchUserTask(getActivity(), new TaskListResponse(this));
        //任务项点击
        taskListView.setOnItemClickListener(new TaskItemClickListener(this));
    }
    
    /**
     * 创建底部栏-任务列表 
     */
    void createFooter()
    {
        // Inflated without a parent. TaskListResponse adds footerView to the list only after this
        // has run.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer, null);
        footerView = (LinearLayout) view.findViewById(R.id.list_footer_bg);
        taskCountText = (TextView)view.findViewById(R.id.task_item_count);        
        expandIcon = (ImageView)view.findViewById(R.id.task_expand);
        // A footer tap switches the list between the first three tasks and all of them.
        footerView.setOnClickListener(new ExpandToggleListener(this));
    }
    
    /**
     * 授权特权
     */
    final void grantPrivilege(PrivilegeTaskBean task)
    {
        // Chooses by grantCode. The three known codes open native screens. Any other code,
        // including null, opens the task's redirect URL in a web view.
        if ("taobao".equals(task.getGrantCode()))
        {
            //淘宝授权
            AlrozoManager.startTaobaoAuth(getActivity(), AccountManager.getCustomerId());
        }
        else if ("contact".equals(task.getGrantCode()))
        {
            //上传通讯录
            IntentUtils.showContactsBookActivity(getActivity());
        }
        else if ("identity_auth".equals(task.getGrantCode()))
        {
            //实名认证
            IntentUtils.showIdentityAuthActiivty(getActivity(),"credit_file");
        }
        else
        {
            //跳到h5页面
            String token = AccountManager.getCustomerId();
            // The customer id and query pieces are appended straight onto redirectUrl with no
            // separator. For example, a redirectUrl ending in "token=" and id 42 gives
            // "token=42&device=android&appVersion=" followed by the version name.
            String params = String.format("%s&device=android&appVersion=%s",token,DeviceUtil.getVersionName(context));
            String url = task.getRedirectUrl() + params;
            IntentUtils.showCommonWebViewActivity(context, url);
        }
    }
    
    /**
     * 按钮按下时改变文字颜色
     */
    private void setTouchListeners()
    {
        // Pressed-state colours are handled by touch listeners, while the actions themselves go to
        // onClick.
        analysisButton.setOnTouchListener(new BlueTouchListener(this));
        valueServiceButton.setOnTouchListener(new OrangeTouchListener(this));
    }
}
