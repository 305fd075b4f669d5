/*
 * Handles clicks in the main "Menu:" inventory that the invkit command opens. Clicks there are
 * cancelled. A wood item only answers with an "In Work!" message. An iron ingot, for a player with
 * inventorykits.items, builds and opens the one-row "Kits > Items:" inventory whose clicks
 * InventoryKitsItems handles. The four sword icons are labelled from the player's permissions at
 * the moment of opening, and the built inventory is stored in a field before it is shown.
 */
package inventorymenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryMenu implements Listener
{

	public InventoryMenu() {}

	/**
	 * This field is shared by every player through the single listener instance. It is reassigned
	 * each time a kit menu is built, so it holds only the latest one.
	 */
	private Inventory inv = null;	
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event)
	{	
		Player p = (Player) event.getWhoClicked();
		
		// Must match the title given in InventoryKits.onCommand, ignoring case.
		if(event.getInventory().getName().equalsIgnoreCase("§2§l§nMenu:"))
		{
			// Cancelled before any other check, so nothing can be taken from the menu, even on
			// clicks that hit no icon.
			event.setCancelled(true);
			//Clicks outside the inventory have no item
			if(event.getCurrentItem() == null)
				return;
			//Menu Item1
			if(event.getCurrentItem().getType() == Material.WOOD)
			{
				// The wood icon closes the menu and reports that its section is not ready; it
				// opens nothing.
				event.getView().close();
				p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
				p.sendMessage("§e[§4!§e] §7In Work! §e[§4!§e]");
			}
			//Menu Item2
			if(event.getCurrentItem().getType() == Material.IRON_INGOT)
			{
				//Menu Item2 without permission
				if(!p.hasPermission("inventorykits.items"))
				{	
					event.getView().close();
					p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
					p.sendMessage("§e[§4!§e] §4You doesn't have Permission : §2inventorykits.items §e[§4!§e]");	
				}
				//Menu Item2 with permission
				else
				{	
					// Opening the new inventory replaces the current menu view, so this path needs
					// no explicit close.
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1f, 1f);
									
					//Menu §l§nKits > Items
					inv = p.getServer().createInventory(null, 9, "§2§l§nKits > Items:");
					
					//Menu Item1
					ItemStack istack = new ItemStack(Material.WOOD_SWORD);
					ItemMeta istackMeta = istack.getItemMeta();
					// The label shows the permission state at the moment the menu opens;
					// InventoryKitsItems checks the permission again on the actual click.
					if(p.hasPermission("inventorykits.wooden_sword"))
					istackMeta.setDisplayName("§a§lWooden Sword §3| §2You have Permission!");
					else if(!p.hasPermission("inventorykits.wooden_sword"))
					istackMeta.setDisplayName("§a§lWooden Sword §3| §4You haven't Permission!");
					List<String> ls = new ArrayList<String>();
					ls.add("§1§lby PluginAuthor");
					istackMeta.setLore(ls);
					istack.setItemMeta(istackMeta);
					
					//Menu Item2
					ItemStack istack2 = new ItemStack(Material.STONE_SWORD);
					ItemMeta istackMeta2 = istack2.getItemMeta();
					if(p.hasPermission("inventorykits.stone_sword"))
					istackMeta2.setDisplayName("§a§lStone Sword §3| §2You have Permission!");
					else if(!p.hasPermission("inventorykits.stone_sword"))
					istackMeta2.setDisplayName("§a§lStone Sword §3| §4You haven't Permission!");
					List<String> ls2 = new ArrayList<String>();
					ls2.add("§1§lby PluginAuthor");
					istackMeta2.setLore(ls2);
					istack2.setItemMeta(istackMeta2);
					
					//Menu Item3
					ItemStack istack3 = new ItemStack(Material.IRON_SWORD);
					ItemMeta istackMeta3 = istack3.getItemMeta();
					if(p.hasPermission("inventorykits.iron_sword"))
					istackMeta3.setDisplayName("§a§lIron Sword §3| §2You have Permission!");
					else if(!p.hasPermission("inventorykits.iron_sword"))
					istackMeta3.setDisplayName("§a§lIron Sword §3| §4You haven't Permission!");
					List<String> ls3 = new ArrayList<String>();
					ls3.add("§1§lby PluginAuthor");
					istackMeta3.setLore(ls3);
					istack3.setItemMeta(istackMeta3);
					
					//Menu Item4
					ItemStack istack4 = new ItemStack(Material.DIAMOND_SWORD);
					ItemMeta istackMeta4 = istack4.getItemMeta();
					if(p.hasPermission("inventorykits.diamond_sword"))
					istackMeta4.setDisplayName("§a§lDiamond Sword §3| §2You have Permission!");
					else if(!p.hasPermission("inventorykits.diamond_sword"))
					istackMeta4.setDisplayName("§a§lDiamond Sword §3| §4You haven't Permission!");
					List<String> ls4 = new ArrayList<String>();
					ls4.add("§1§lby PluginAuthor");
					istackMeta4.setLore(ls4);
					istack4.setItemMeta(istackMeta4);
					
					//Menu slots
					inv.setItem(0, istack);
					// Slots 0 to 3 hold the wooden, stone, iron and diamond swords in that order.
					// Slots 4 to 8 stay empty, and clicks on them do nothing.
					inv.setItem(1, istack2);
					inv.setItem(2, istack3);
					inv.setItem(3, istack4);						
													
					p.openInventory(inv);
				}
			}
		}		
	}	
	
}
