package com.solnorex.superlobby.Storage;

import com.solnorex.superlobby.Log;
import com.solnorex.superlobby.SuperLobby;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * MySQL storage on the server sync.yml names: a table of (id, name, yml). Each call opens its own
 * connection. SQL errors are logged, never thrown: a query then answers null or false.
 */
public class DMYSQL implements dataCore {
	private String table;

	public DMYSQL(String table) {
		this.table = table;
	}

	/**
	 * Runs sql with params; a query returns the first column of its first row (null when there is
	 * no row), anything else returns null.
	 */
	private Object run(String sql, Object... params) {
		String s = "sync.mysql-";
		String url = "jdbc:mysql://" + SuperLobby.sync.getString(s + "host") + ":" + SuperLobby.sync.getInt(s + "port") + "/" + SuperLobby.sync.getString(s + "database");
		try (Connection c = DriverManager.getConnection(url, SuperLobby.sync.getString(s + "username"), SuperLobby.sync.getString(s + "password"));
				PreparedStatement st = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				st.setObject(i + 1, params[i]);
			if (!st.execute())
				return null;
			try (ResultSet r = st.getResultSet()) {
				return r.next() ? r.getObject(1) : null;
			}
		} catch (SQLException e) {
			Log.info("&cMySQL error: " + e.getMessage());
			return null;
		}
	}

	public boolean checkStorage() {
		return run("SELECT 1 FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name = ?", table) != null;
	}

	public void build() {
		run("CREATE TABLE IF NOT EXISTS " + table + " (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(64) NOT NULL UNIQUE, yml LONGTEXT NOT NULL) DEFAULT CHARSET = utf8mb4");
	}

	public void update(String name, String yml) {
		run("UPDATE " + table + " SET yml = ? WHERE name = ?", yml, name);
	}

	public String getYML(String name) {
		return (String) run("SELECT yml FROM " + table + " WHERE name = ?", name);
	}

	public boolean checkData(String name) {
		return run("SELECT 1 FROM " + table + " WHERE name = ?", name) != null;
	}

	public void insert(String name, String yml) {
		run("INSERT INTO " + table + " (name, yml) VALUES (?, ?)", name, yml);
	}

	public boolean checkCode(int code) {
		return run("SELECT 1 FROM " + table + " WHERE id = ?", code) != null;
	}
}
