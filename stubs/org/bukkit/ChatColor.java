// Stand-in for Bukkit's ChatColor: the colours used here, and '&' codes turned into '§' codes.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), RED('c'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Lowercase codes only here; Bukkit also takes uppercase ones.
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "§");
	}
}
