/*
 * Builds the rows of the mine menu list. Each position inflates its own layout, sets an icon, and
 * fills a side text from fragment or static state: balance, repayment count, unread count,
 * customer type or version name. While binding it stores row TextViews back into the fragment
 * (moneyText, messageText, Textcount), and response handlers and observers later update them.
 * Every row's title comes from menuTitles by position after the switch.
 */
package com.rallevel.alrozo.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.mine.widget.ViewCache;
import com.rallevel.alrozo.other.api.home.HomeModel;
import com.rallevel.alrozo.utils.AppUrlUtil;

class MineMenuAdapter extends BaseAdapter {
    final MineNewFragment fragment;
    /**
     * Titles in display order. Their length sets the row count, and the click listener's cases use
     * the same positions.
     */
    private final String[] menuTitles = {
            "邀请赚现金", "免息券", "零钱包", "账单与还款", "交易记录", "个人信息", "个人设置", "消息中心", "常见问题", "关于闪银"
    };

    MineMenuAdapter(MineNewFragment fragment2) {
        fragment = fragment2;
    }

    /**
     * With the ten titles above, positions 0 to 9 are requested.
     */
    public int getCount() {
        return menuTitles.length;
    }

    /**
     * No item objects are kept; rows are identified only by position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Each listed position inflates a fresh view and ignores convertView, because rows use
     * different layouts.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (position) {
            default:
                break;
            case 0:
                // Row 0 hides the identification, remind and detail views, leaving only the icon
                // and title.
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list_social1, parent, false);
                ImageView iconView = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                View mIconIdentification = ViewCache.findCachedView(view, R.id.mine_item_identification);
                View mRemaind = ViewCache.findCachedView(view, R.id.mine_item_remind);
                View mDetail = ViewCache.findCachedView(view, R.id.mine_item_detail);
                mIconIdentification.setVisibility(View.GONE);
                mRemaind.setVisibility(View.GONE);
                mDetail.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.mine_icon_red_bag);
                break;
            case 1:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list_social1, parent, false);
                ImageView icon = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                View iconIdentification = ViewCache.findCachedView(view, R.id.mine_item_identification);
                iconIdentification.setVisibility(View.GONE);
                // moneyText is reassigned by rows 1, 2, 4, 5 and 6, so after a bind pass it points
                // at whichever of these rows was bound last.
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, R.id.mine_item_detail);
                View Remaind = ViewCache.findCachedView(view, R.id.mine_item_remind);
                Remaind.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.mine_icon_identity);
                // The detail text is blank either way. Only while unusedText is still empty is
                // this view also saved as messageText, where CustomerTypeObserver can write the
                // label later.
                if (TextUtils.isEmpty(fragment.unusedText)) {
                    fragment.moneyText.setText("");
                    fragment.messageText = fragment.moneyText;
                    break;
                }
                fragment.moneyText.setText("");
                break;
            case 2:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list2, parent, false);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, R.id.mine_item_money);
                ImageView icon1 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                icon1.setImageResource(R.drawable.mine_icon_tickets);
                // isEmpty also treats null as empty. For example, textMoney "12.5" shows 余额:
                // 12.5元, and no balance shows 余额: 0.0元.
                if (!TextUtils.isEmpty(MineNewFragment.textMoney)) {
                    fragment.moneyText.setText(new StringBuilder().append("余额: ").append(MineNewFragment.textMoney).append("元").toString());
                    break;
                } else
                    fragment.moneyText.setText((new StringBuilder()).append("余额: ").append("0.0").append("元").toString());
                break;
            case 3:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list2, parent, false);
                ImageView icon2 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                TextView remaind = (TextView) ViewCache.findCachedView(view, R.id.mine_item_remind);
                icon2.setImageResource(R.drawable.mine_icon_wallet);
                // A count of zero or less shows "0"; a count of 3 shows "3".
                if (HomeModel.getRepaymentNum() > 0)
                    remaind.setText(String.valueOf(HomeModel.getRepaymentNum()));
                else
                    remaind.setText("0");
                break;
            case 4:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list_social1, parent, false);
                ImageView icon3 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                View iconidentification = ViewCache.findCachedView(view, R.id.mine_item_identification);
                iconidentification.setVisibility(View.GONE);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, R.id.mine_item_detail);
                View Remiand = ViewCache.findCachedView(view, R.id.mine_item_remind);
                Remiand.setVisibility(View.GONE);
                icon3.setImageResource(R.drawable.mine_icon_bill);
                // Same as row 1: the detail is blank, and messageText is captured only while
                // unusedText is empty.
                if (TextUtils.isEmpty(fragment.unusedText)) {
                    fragment.moneyText.setText("");
                    fragment.messageText = fragment.moneyText;
                    break;
                } else {
                    fragment.moneyText.setText("");
                    break;
                }
            case 5:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list_social1, parent, false);
                ImageView iconV = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                View IconFic = ViewCache.findCachedView(view, R.id.mine_item_identification);
                IconFic.setVisibility(View.GONE);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, R.id.mine_item_detail);
                View mRemaind2 = ViewCache.findCachedView(view, R.id.mine_item_remind);
                mRemaind2.setVisibility(View.GONE);
                iconV.setImageResource(R.drawable.mine_icon_transactions);
                // Unlike rows 1 and 4, this row shows unusedText once it is set. While it is empty
                // the row stays blank and becomes messageText, which CustomerTypeObserver fills
                // with the customer type label.
                if (TextUtils.isEmpty(fragment.unusedText)) {
                    fragment.moneyText.setText("");
                    fragment.messageText = fragment.moneyText;
                    break;
                } else {
                    fragment.moneyText.setText(fragment.unusedText);
                    break;
                }
            case 6:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list2, parent, false);
                fragment.moneyText = (TextView) ViewCache.findCachedView(view, R.id.mine_item_money);
                ImageView icon5 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                icon5.setImageResource(R.drawable.mine_icon_info);
                // moneyText is used here for a fixed hint line rather than an amount.
                fragment.moneyText.setText("修改手机号/密码、添加银行卡");
                break;
            case 7:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list2, parent, false);
                ImageView icon6 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                // Textcount is kept on the fragment. The badge shows only for a positive count:
                // count 3 shows "3", and count 0 hides it. MessageCountResponseHandler updates
                // count and rebinds this row.
                fragment.Textcount = (TextView) ViewCache.findCachedView(view, R.id.mine_item_remind);
                icon6.setImageResource(R.drawable.mine_icon_settings);
                if (MineNewFragment.count > 0) {
                    fragment.Textcount.setText(String.valueOf(MineNewFragment.count));
                    fragment.Textcount.setVisibility(View.VISIBLE);
                } else {
                    fragment.Textcount.setVisibility(View.GONE);
                }
                break;
            case 8:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list2, parent, false);
                ImageView icon7 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                icon7.setImageResource(R.drawable.mine_icon_messages);
                break;
            case 9:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list1, parent, false);
                ImageView icon8 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                TextView content4 = (TextView) ViewCache.findCachedView(view, R.id.mine_item_remind);
                ImageView iconIdentification2 = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_identification_icon);
                icon8.setImageResource(R.drawable.mine_icon_help);
                content4.setText("当前版本 " + fragment.versionName);
                // The identification icon is visible when VERSION_CODE_TAG is false. When it is
                // true the icon is INVISIBLE, so it still takes up its space.
                if (!AppUrlUtil.VERSION_CODE_TAG)
                    iconIdentification2.setVisibility(View.VISIBLE);
                else
                    iconIdentification2.setVisibility(View.INVISIBLE);
                break;
            case 10:
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_setting_list_social1, parent, false);
                ImageView extraIcon = (ImageView) ViewCache.findCachedView(view, R.id.mine_item_icon);
                View extraIdentification = ViewCache.findCachedView(view, R.id.mine_item_identification);
                View extraRemaind = ViewCache.findCachedView(view, R.id.mine_item_remind);
                View extraDetail = ViewCache.findCachedView(view, R.id.mine_item_detail);
                extraIdentification.setVisibility(View.GONE);
                extraRemaind.setVisibility(View.GONE);
                extraDetail.setVisibility(View.GONE);
                extraIcon.setImageResource(R.drawable.mine_icon_identity);
                break;
        }
        // The title is looked up after the switch for every position, so each row layout needs a
        // mine_item_title view.
        TextView textView = (TextView) ViewCache.findCachedView(view, R.id.mine_item_title);
        textView.setText(menuTitles[position]);
        return view;


    }
}
