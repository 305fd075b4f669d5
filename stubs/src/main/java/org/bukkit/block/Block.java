/** Stand-in for the Bukkit 1.8 type: a block in the world, with the text it bears as a sign. */
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private Material type;
	private String[] lines = {"", "", "", ""};

	public Block(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	public void setType(Material type)
	{
		this.type = type;
	}

	/** Stand-in only: writes a sign's four lines. */
	public void setLines(String[] lines)
	{
		this.lines = lines.clone();
	}

	/** A snapshot: a Sign while the block is a sign. */
	public BlockState getState()
	{
		return type == Material.SIGN_POST ? new Sign(lines.clone()) : new BlockState();
	}
}
