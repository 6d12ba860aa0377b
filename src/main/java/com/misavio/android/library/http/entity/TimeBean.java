/*
 * Plain holder for a time string with a before count and a fresh flag.
 */
package com.misavio.android.library.http.entity;

public class TimeBean {
	public int before;
	public boolean fresh;
	public String time;
}
