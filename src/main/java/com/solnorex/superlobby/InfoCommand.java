/*
 * Holds one info entry: its command word, set at construction, plus an optional permission and the
 * lines to show, both set afterwards.
 */
package com.solnorex.superlobby;

import java.util.List;

/**
 * One entry of info.yml: typing /<command> shows the info lines.
 */
public class InfoCommand {

	private String command;
	private String permission;
	private List<String> info;

	public InfoCommand(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public List<String> getInfo() {
		return info;
	}

	public void setInfo(List<String> info) {
		this.info = info;
	}
}
