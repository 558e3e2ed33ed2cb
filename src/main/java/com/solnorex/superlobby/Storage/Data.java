/*
 * Passes storage calls through to a dataCore backed by DMYSQL on table sl_yml. The constructor
 * builds the storage whenever checkStorage reports it missing, so each new Data prepares storage
 * before use.
 */
package com.solnorex.superlobby.Storage;

public class Data {
	private String table = "sl_yml";
	private dataCore core = new DMYSQL(table);

	public Data() {
		if (!core.checkStorage()) {
			core.build();
		}
	}
	public void update(String key, String value) {
		core.update(key,value);
	}
	
	public String getYML(String name) {
		return core.getYML(name);
	}
	public boolean checkData(String name) {
		return core.checkData(name);
	}
	public void insert(String name, String yml) {
		 core.insert(name, yml);
	}
	public boolean checkCode(int code) {
		return  core.checkCode(code);
	}
	

}
