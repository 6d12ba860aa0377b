/*
 * Response bean for a file upload: BaseResp supplies code, msg and time, and data adds a result
 * string plus an entity describing the stored file by type, path, original and altered titles,
 * size and upload time. The public fields are named after the keys in the sample JSON below, so
 * renaming one means it no longer matches its key.
 */
package com.misavio.android.library.bean;

import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.http.entity.TimeBean;

/** Desc: 上传文件返回 数据 */

public class MulFileUploadBean extends BaseResp{
	/**
	 * data : {"result":"success","entity":{"type":"image/jpeg","path":"/group1/M00/00/06/wKgBPll2GVOAKrnFAAIyRbX6bFQ267.jpg","titleOrig":"6.jpg","titleAlter":"ir67dvQLbNXmb4lne+XhzQ==","size":"131237","uploadTime":{"before":30720,"fresh":false,"time":"1509521310691"}}}
	 */

	public DataBean data;

	public static class DataBean {
		/**
		 * result : success
		 * entity : {"type":"image/jpeg","path":"/group1/M00/00/06/wKgBPll2GVOAKrnFAAIyRbX6bFQ267.jpg","titleOrig":"6.jpg","titleAlter":"ir67dvQLbNXmb4lne+XhzQ==","size":"131237","uploadTime":{"before":30720,"fresh":false,"time":"1509521310691"}}
		 */

		public String result;
		public EntityBean entity;

		public static class EntityBean {
			/**
			 * type : image/jpeg
			 * path : /group1/M00/00/06/wKgBPll2GVOAKrnFAAIyRbX6bFQ267.jpg
			 * titleOrig : 6.jpg
			 * titleAlter : ir67dvQLbNXmb4lne+XhzQ==
			 * size : 131237
			 * uploadTime : {"before":30720,"fresh":false,"time":"1509521310691"}
			 */

			public String type;
			public String path;
			public String titleOrig;
			public String titleAlter;
			/**
			 * Size is a String, matching the quoted number in the sample, so it must be parsed
			 * before any arithmetic.
			 */
			public String size;
			public TimeBean uploadTime;
		}
	}
}
