package com.solnorex.superlobby.Storage;

/**
 * Where synced YAML texts are kept, one per name.
 */
public interface dataCore {
	boolean checkStorage();

	void build();

	void update(String name, String yml);

	String getYML(String name);

	boolean checkData(String name);

	void insert(String name, String yml);

	boolean checkCode(int code);
}
