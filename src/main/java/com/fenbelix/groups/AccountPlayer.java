/*
 * Holds one player's mute flag, prefix and suffix, which start unmuted and empty. getAccounts
 * reaches the plug-in's shared map through its instance, so it needs the plug-in enabled first.
 */
package com.fenbelix.groups;

import com.fenbelix.BasicsPlugin;

import java.util.Collection;

public class AccountPlayer {

	private boolean muted;
	private String prefix = "";
	private String suffix = "";

	public static Collection<AccountPlayer> getAccounts() {
		return BasicsPlugin.getInstance().getAccounts();
	}

	public void mute(boolean muted) {
		this.muted = muted;
	}

	public void reverseMute() {
		muted = !muted;
	}

	public boolean isMuted() {
		return muted;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

}
