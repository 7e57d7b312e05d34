package com.lorlebex.sdk.ralvorio;

import ralvorio.model.AppInfo;

import java.util.List;

/**
 * ScanCallback.java
 */

public abstract class ScanCallback {

	/**
	 * Calls when starting cloud scan
	 */
	public abstract void onStart();

	/**
	 *  Calls when each item is scanned
	 *  
	 * @param current    Current position
	 * @param total      Total size for the scan task
	 * @param appInfo    The scanned result
	 */
	public abstract void onItemScanned(int current, int total, AppInfo appInfo);

	/**
	 *  Calls when error occurs
	 *  
	 * @param errorCode       error code
	 * @param errorMessage    error message
	 */
	public abstract void onError(int errorCode, String errorMessage);

	/**
	 *  Calls when cloud scan is finished
	 *  
	 * @param results   Scan results (list of AppInfo)
	 */
	public abstract void onFinish(List<AppInfo> results);

	/**
	 *  Calls when cloud scan is cancelled
	 */
	public abstract void onCancel();

	/**
	 *  Calls when cloud scan is completed
	 */
	public abstract void onComplete();
}
