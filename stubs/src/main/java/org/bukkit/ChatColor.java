/** Stand-in for the Bukkit 1.8 type: a chat colour or format, which reads as its § code. */
package org.bukkit;

public enum ChatColor
{
	AQUA('b'), BOLD('l'), GREEN('a');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "§" + code;
	}
}
