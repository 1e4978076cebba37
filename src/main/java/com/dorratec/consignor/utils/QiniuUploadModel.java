/*
 * Pairs a local file path with an opaque tag; both are fixed at construction, since the class has
 * no setters.
 */
package com.dorratec.consignor.utils;

/**
 * QiniuUploader 的一个上传项：本地文件路径，以及上传成功后原样交回的 tag。
 */
public class QiniuUploadModel {

	/**
	 * 本地文件路径
	 */
	private String url;

	/**
	 * 回调时交回的对象
	 */
	private Object tag;

	public QiniuUploadModel(String url, Object tag) {
		this.url = url;
		this.tag = tag;
	}

	public String getUrl() {
		return url;
	}

	public Object getTag() {
		return tag;
	}
}
