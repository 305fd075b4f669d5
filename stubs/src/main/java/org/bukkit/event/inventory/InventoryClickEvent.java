/** Stand-in for the Bukkit 1.8 type: a click in the view it was fired for, at a raw slot (-999 is outside it). */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent
{
	private final InventoryView view;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot)
	{
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked()
	{
		return view.getPlayer();
	}

	public InventoryView getView()
	{
		return view;
	}

	public Inventory getInventory()
	{
		return view.getTopInventory();
	}

	public ItemStack getCurrentItem()
	{
		return rawSlot == -999 ? null : view.getTopInventory().getItem(rawSlot);
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
