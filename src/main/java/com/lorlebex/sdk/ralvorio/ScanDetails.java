package com.lorlebex.sdk.ralvorio;

import ralvorio.model.BaseResult;
import ralvorio.model.ScanTarget;

import java.util.List;

/**
 * ScanDetails.java
 * This class contains the scan details of the cloud scan task
 */
public class ScanDetails extends BaseResult {

	/**
	 * Null until setItems is called.
	 */
	List<ScanTarget> items;
	
	public void setItems(List<ScanTarget> items) {
		this.items = items;
	}
	public List<ScanTarget> getItems() {
		return items;
	}
	
}
