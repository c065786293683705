package com.rallevel.alrozo.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.mine.widget.ViewCache;
import com.rallevel.alrozo.other.api.home.HomeModel;
import com.rallevel.alrozo.utils.AppUrlUtil;

/**
 * Builds the mine menu. The row count comes from menuTitles, and each position has its own layout
 * and content.
 */
class MineMenuAdapter extends BaseAdapter {
    final MineNewFragment fragment;
    /**
     * The order must match the position switch below and the one in MineItemClickListener.
     */
    private final String[] menuTitles = {
            "邀请赚现金", "免息券", "零钱包", "账单与还款", "交易记录", "个人信息", "个人设置", "消息中心", "常见问题", "关于闪银"
    };

    MineMenuAdapter(MineNewFragment fragment2) {
        fragment = fragment2;
    }

    public int getCount() {
        return menuTitles.length;
    }

    /**
     * Callers work from the position; no item object is exposed.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * getViewTypeCount is not overridden, so convertView may come from a row with a different
     * layout. Each handled position therefore inflates a fresh view instead.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (position) {
            default:
                break;
            case 0:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903133, parent, false);
                ImageView iconView = (ImageView) ViewCache.findCachedView(view, 2131493295);
                View mIconIdentification = ViewCache.findCachedView(view, 2131493301);
                View mRemaind = ViewCache.findCachedView(view, 2131493298);
                View mDetail = ViewCache.findCachedView(view, 2131493302);
                mIconIdentification.setVisibility(View.GONE);
                mRemaind.setVisibility(View.GONE);
                mDetail.setVisibility(View.GONE);
                iconView.setImageResource(2130837815);
                break;
            case 1:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903133, parent, false);
                ImageView icon = (ImageView) ViewCache.findCachedView(view, 2131493295);
                View iconIdentification = ViewCache.findCachedView(view, 2131493301);
                iconIdentification.setVisibility(View.GONE);
                // moneyText is reassigned by several rows, so it ends up pointing at whichever of
                // them was drawn last.
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, 2131493302);
                View Remaind = ViewCache.findCachedView(view, 2131493298);
                Remaind.setVisibility(View.GONE);
                icon.setImageResource(2130837590);
                // With no label yet, this row's text view is handed to messageText so
                // CustomerTypeObserver can write into it later.
                if (TextUtils.isEmpty(fragment.unusedText)) {
                    fragment.moneyText.setText("");
                    fragment.messageText = fragment.moneyText;
                    break;
                }
                fragment.moneyText.setText("");
                break;
            case 2:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903130, parent, false);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, 2131493300);
                ImageView icon1 = (ImageView) ViewCache.findCachedView(view, 2131493295);
                icon1.setImageResource(2130837807);
                // For example, textMoney "12.5" shows 余额: 12.5元, and an empty value shows 0.0
                // instead.
                if (!TextUtils.isEmpty(MineNewFragment.textMoney)) {
                    fragment.moneyText.setText(new StringBuilder().append("余额: ").append(MineNewFragment.textMoney).append("元").toString());
                    break;
                } else
                    fragment.moneyText.setText((new StringBuilder()).append("余额: ").append("0.0").append("元").toString());
                break;
            case 3:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903130, parent, false);
                ImageView icon2 = (ImageView) ViewCache.findCachedView(view, 2131493295);
                TextView remaind = (TextView) ViewCache.findCachedView(view, 2131493298);
                icon2.setImageResource(2130837811);
                // A count of zero or below is shown as "0".
                if (HomeModel.getRepaymentNum() > 0)
                    remaind.setText(String.valueOf(HomeModel.getRepaymentNum()));
                else
                    remaind.setText("0");
                break;
            case 4:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903133, parent, false);
                ImageView icon3 = (ImageView) ViewCache.findCachedView(view, 2131493295);
                View iconidentification = ViewCache.findCachedView(view, 2131493301);
                iconidentification.setVisibility(View.GONE);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, 2131493302);
                View Remiand = ViewCache.findCachedView(view, 2131493298);
                Remiand.setVisibility(View.GONE);
                icon3.setImageResource(2130837533);
                // Same handover to messageText as row 1 while unusedText is empty.
                if (TextUtils.isEmpty(fragment.unusedText)) {
                    fragment.moneyText.setText("");
                    fragment.messageText = fragment.moneyText;
                    break;
                } else {
                    fragment.moneyText.setText("");
                    break;
                }
            case 5:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903133, parent, false);
                ImageView iconV = (ImageView) ViewCache.findCachedView(view, 2131493295);
                View IconFic = ViewCache.findCachedView(view, 2131493301);
                IconFic.setVisibility(View.GONE);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, 2131493302);
                View mRemaind2 = ViewCache.findCachedView(view, 2131493298);
                mRemaind2.setVisibility(View.GONE);
                iconV.setImageResource(2130837813);
                // Once the customer type is known, its label is shown directly. Before that, this
                // row's view becomes messageText so the label can be filled in when it arrives.
                if (TextUtils.isEmpty(fragment.unusedText)) {
                    fragment.moneyText.setText("");
                    fragment.messageText = fragment.moneyText;
                    break;
                } else {
                    fragment.moneyText.setText(fragment.unusedText);
                    break;
                }
            case 6:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903130, parent, false);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, 2131493300);
                ImageView icon5 = (ImageView) ViewCache.findCachedView(view, 2131493295);
                icon5.setImageResource(2130837812);
                fragment.moneyText.setText("修改手机号/密码、添加银行卡");
                break;
            case 7:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903130, parent, false);
                ImageView icon6 = (ImageView) ViewCache.findCachedView(view, 2131493295);
                // Textcount keeps the badge view so its visibility can follow the count. Counts of
                // 0 or less hide it.
                fragment.Textcount = (TextView) ViewCache.findCachedView(view, 2131493298);
                icon6.setImageResource(2130837806);
                if (MineNewFragment.count > 0) {
                    fragment.Textcount.setText(String.valueOf(MineNewFragment.count));
                    fragment.Textcount.setVisibility(View.VISIBLE);
                } else {
                    fragment.Textcount.setVisibility(View.GONE);
                }
                break;
            case 8:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903130, parent, false);
                ImageView icon7 = (ImageView) ViewCache.findCachedView(view, 2131493295);
                icon7.setImageResource(2130837814);
                break;
            case 9:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903129, parent, false);
                ImageView icon8 = (ImageView) ViewCache.findCachedView(view, 2131493295);
                TextView content4 = (TextView) ViewCache.findCachedView(view, 2131493298);
                ImageView iconIdentification2 = (ImageView) ViewCache.findCachedView(view, 2131493299);
                icon8.setImageResource(2130837805);
                content4.setText("当前版本 " + fragment.versionName);
                // The marker shows only when VERSION_CODE_TAG is false. INVISIBLE keeps its space
                // in the row.
                if (!AppUrlUtil.VERSION_CODE_TAG)
                    iconIdentification2.setVisibility(View.VISIBLE);
                else
                    iconIdentification2.setVisibility(View.INVISIBLE);
                break;
            case 10:
                view = LayoutInflater.from(fragment.getActivity()).inflate(2130903133, parent, false);
                ImageView extraIcon = (ImageView) ViewCache.findCachedView(view, 2131493295);
                View extraIdentification = ViewCache.findCachedView(view, 2131493301);
                View extraRemaind = ViewCache.findCachedView(view, 2131493298);
                View extraDetail = ViewCache.findCachedView(view, 2131493302);
                extraIdentification.setVisibility(View.GONE);
                extraRemaind.setVisibility(View.GONE);
                extraDetail.setVisibility(View.GONE);
                extraIcon.setImageResource(2130837590);
                break;
        }
        // Every layout inflated above must contain this title view, since it is looked up for all
        // positions.
        TextView textView = (TextView) ViewCache.findCachedView(view, 2131493296);
        // The position is bounded by getCount, which returns menuTitles.length.
        textView.setText(menuTitles[position]);
        return view;


    }
}
