/**
 * Stand-in for the Bukkit 1.8 type: the console is a plain CommandSender. Each line that it is
 * shown (messages, and for a player sounds and views) is kept in order and printed.
 */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	private final String name;
	public final List<String> shown = new ArrayList<String>();

	public CommandSender(String name)
	{
		this.name = name;
	}

	public void sendMessage(String message)
	{
		show(message);
	}

	/** Stand-in only. */
	public void show(String line)
	{
		shown.add(line);
		System.out.println("[" + name + "] " + line);
	}
}
