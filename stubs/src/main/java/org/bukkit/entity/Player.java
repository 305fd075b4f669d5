/** Stand-in for the Bukkit 1.8 type: a player on the stand-in server. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Player extends CommandSender
{
	private final Server server;
	private final Set<String> permissions = new HashSet<String>();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private InventoryView view;

	public Player(Server server, String name)
	{
		super(name);
		this.server = server;
	}

	/** Stand-in only: nodes are case-insensitive, as on a Bukkit server. */
	public void grant(String node)
	{
		permissions.add(node.toLowerCase());
	}

	public boolean hasPermission(String node)
	{
		return permissions.contains(node.toLowerCase());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		// Only the sound is recorded here; location, volume and pitch are ignored and nothing
		// plays.
		show("sound " + sound);
	}

	public Location getLocation()
	{
		return new Location();
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	public Server getServer()
	{
		return server;
	}

	/** Null while no inventory is open. */
	public InventoryView getOpenInventory()
	{
		return view;
	}

	public InventoryView openInventory(Inventory inventory)
	{
		view = new InventoryView(this, inventory);
		show("open " + inventory.getName());
		showContents(inventory);
		return view;
	}

	public void closeInventory()
	{
		if(view != null)
			show("close " + view.getTopInventory().getName());
		view = null;
	}

	/** A line that starts with "/" runs that command as this player. */
	public void chat(String message)
	{
		// Here a line without "/" is dropped; Bukkit's chat sends it as a chat message.
		if(message.startsWith("/"))
			server.dispatchCommand(this, message.substring(1));
	}

	/** Stand-in only. */
	public void showContents(Inventory inventory)
	{
		for(int slot = 0; slot < inventory.getSize(); slot++)
		{
			ItemStack item = inventory.getItem(slot);
			if(item == null)
				continue;
			ItemMeta meta = item.getItemMeta();
			show("  " + slot + ": " + item.getType() + " x" + item.getAmount() + " " + meta.getDisplayName() + " " + meta.getLore());
		}
	}
}
