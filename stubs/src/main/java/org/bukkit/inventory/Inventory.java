/** Stand-in for the Bukkit 1.8 type: a fixed number of slots, each empty (null) or holding a stack. */
package org.bukkit.inventory;

public class Inventory
{
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name)
	{
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public int getSize()
	{
		return items.length;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}

	/** Puts each stack in the first empty slot; a stack that finds none is dropped. */
	public void addItem(ItemStack... stacks)
	{
		for(ItemStack stack : stacks)
			for(int slot = 0; slot < items.length; slot++)
				if(items[slot] == null)
				{
					items[slot] = stack;
					break;
				}
	}
}
