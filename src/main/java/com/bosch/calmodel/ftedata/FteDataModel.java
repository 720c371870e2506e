package com.bosch.calmodel.ftedata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * FTE Data Model - file key and software versions of the variants of one FTE file
 *
 */

public class FteDataModel {

	String fileName = null;
	String fileKey = null;
	boolean fileInfo = false;
	HashMap<String, List<String>> varSwMap = new HashMap<String, List<String>>();
	HashMap<String, HashMap<String, List<String>>> swVarSwMap = new HashMap<String, HashMap<String, List<String>>>();

	public FteDataModel(String file) {
		fileName = file;
	}

	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String key) {
		fileKey = key;
	}

	public boolean isFileInfo() {
		return fileInfo;
	}

	public void setFileInfo(boolean info) {
		fileInfo = info;
	}

	/**
	 * Adds one SOFTWAREVERSION section: each variant gathers all its softwares, and each software
	 * maps the section's variants to their software lists.
	 */
	public void addVariantAndSoftware(List<String> variants, List<String> softwares) {
		for(String variant : variants){
			List<String> swList = varSwMap.get(variant);
			if(swList == null){
				swList = new ArrayList<String>();
				varSwMap.put(variant, swList);
			}
			swList.addAll(softwares);
		}
		for(String software : softwares){
			HashMap<String, List<String>> varMap = swVarSwMap.get(software);
			if(varMap == null){
				varMap = new HashMap<String, List<String>>();
				swVarSwMap.put(software, varMap);
			}
			for(String variant : variants){
				varMap.put(variant, varSwMap.get(variant));
			}
		}
	}

	public HashMap<String, List<String>> getVarSwMap() {
		return varSwMap;
	}

	public HashMap<String, HashMap<String, List<String>>> getSwVarSwMap() {
		return swVarSwMap;
	}
}
