/*
 * List-page response whose items carry an amount, status, timestamps and bank and identity
 * details, with paging counts in DataEntity; getData hands the item list to BaseXlvResp.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import java.util.List;

/** ClassName: WithdrawListEntity */
public class WithdrawListEntity extends BaseXlvResp {

	public DataEntity data;

	/**
	 * Reads data.viceQAList directly, so data must be set before this is called; an absent list
	 * comes back as null.
	 */
	@Override
	public List<?> getData() {
		return data.viceQAList;
	}

	public static class DataEntity {

		public int pageNum;
		public int pageSize;
		public int total;
		public int pages;
		public List<ViceQAListEntity> viceQAList;

		public static class ViceQAListEntity {

			public int id;
			public String status;
			public long ctime;
			public Object handleTime;
			public double amount;
			public String phoneNumber;
			public String userId;
			public String bankName;
			public String branchName;
			public String identityID;
			public String realName;
			public String bankNumber;
			public Object nayReason;
			public String cashRequestId;
		}
	}
}
