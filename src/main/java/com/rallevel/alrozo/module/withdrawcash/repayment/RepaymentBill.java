package com.rallevel.alrozo.module.withdrawcash.repayment;

/**
 * 还款账单提醒：/messageInfo/getMessage 返回的两条提示文字（RepaymentBillManager 用 Gson 解析，
 * BillAndRepaymentActivity 显示在账单下方）。
 */
public class RepaymentBill {

	private String repaymentbill_One;

	private String repaymentbill_Two;

	public String getRepaymentbill_One() {
		return repaymentbill_One;
	}

	public String getRepaymentbill_Two() {
		return repaymentbill_Two;
	}

}
