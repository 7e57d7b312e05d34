package com.lorlebex.sdk.ralvorio;

import ralvorio.model.AppInfo;
import ralvorio.model.BaseResult;

import java.util.List;

/**
 * ScanResult.java
 * This class contains the full scan result of the cloud scan task
 */
public class ScanResult extends BaseResult {

	/**
	 * Set and read as is; results may be null until setResults is called.
	 */
	String hash;
	List<AppInfo> results;
	
	public void setHash(String hash) {
		this.hash = hash;
	}

	public List<AppInfo> getResults() {
		return results;
	}

	public String getHash() {
		return hash;
	}

	public void setResults(List<AppInfo> results) {
		this.results = results;
	}

}
