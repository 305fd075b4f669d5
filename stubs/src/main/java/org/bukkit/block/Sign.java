/** Stand-in for the Bukkit 1.8 type: the state of a sign block. */
package org.bukkit.block;

public class Sign extends BlockState
{
	private final String[] lines;

	public Sign(String[] lines)
	{
		this.lines = lines;
	}

	public String getLine(int index)
	{
		return lines[index];
	}

	public String[] getLines()
	{
		return lines;
	}
}
