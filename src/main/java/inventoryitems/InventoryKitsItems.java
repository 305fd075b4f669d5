/*
 * Handles clicks inside the sword kit menu that InventoryMenu opens, titled "Kits > Items:". Each
 * click builds four named sword stacks. If the clicked inventory carries that title, the click is
 * cancelled and the clicked item's material is mapped to one sword. A player holding the matching
 * inventorykits permission gets that sword added to their own inventory with a level-up sound, and
 * a player without it gets a glass sound and a message. In every matched case the view is closed
 * afterwards.
 */
package inventoryitems;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered as a listener in InventoryKits.onEnable; it keeps no state, so one instance serves
 * every player.
 */
public class InventoryKitsItems implements Listener 
{

	public InventoryKitsItems() {}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event)
	{	
		Player p = (Player) event.getWhoClicked();
			
		// The swords are rebuilt on every click event, before the title check, so each grant hands
		// out a fresh one-item stack with a green bold name and one lore line.
		ItemStack wooden_sword = new ItemStack(Material.WOOD_SWORD, 1);
		ItemMeta istackMeta = wooden_sword.getItemMeta();
		istackMeta.setDisplayName("§a§lWooden Sword");
		List<String> ls = new ArrayList<String>();
		ls.add("§1§lby PluginAuthor");
		istackMeta.setLore(ls);
		wooden_sword.setItemMeta(istackMeta);
		
		ItemStack stone_sword = new ItemStack(Material.STONE_SWORD, 1);
		ItemMeta istackMeta2 = stone_sword.getItemMeta();
		istackMeta2.setDisplayName("§a§lStone Sword");
		List<String> ls2 = new ArrayList<String>();
		ls2.add("§1§lby PluginAuthor");
		istackMeta2.setLore(ls2);
		stone_sword.setItemMeta(istackMeta2);
		
		ItemStack iron_sword = new ItemStack(Material.IRON_SWORD, 1);
		ItemMeta istackMeta3 = iron_sword.getItemMeta();
		istackMeta3.setDisplayName("§a§lIron Sword");
		List<String> ls3 = new ArrayList<String>();
		ls3.add("§1§lby PluginAuthor");
		istackMeta3.setLore(ls3);
		iron_sword.setItemMeta(istackMeta3);
		
		ItemStack diamond_sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta istackMeta4 = diamond_sword.getItemMeta();
		istackMeta4.setDisplayName("§a§lDiamond Sword");
		List<String> ls4 = new ArrayList<String>();
		ls4.add("§1§lby PluginAuthor");
		istackMeta4.setLore(ls4);
		diamond_sword.setItemMeta(istackMeta4);
		
		// The comparison ignores case and must stay in step with the title InventoryMenu gives the
		// kit inventory, or no click here is handled at all.
		if(event.getInventory().getName().equalsIgnoreCase("§2§l§nKits > Items:"))
		{
			// Cancelling first keeps menu items from being taken or moved, even on clicks that
			// match no sword; the branches below compare only the material, not the name or slot,
			// of the clicked item.
			event.setCancelled(true);
			//Clicks outside the inventory have no item
			if(event.getCurrentItem() == null)
				return;
			//Menu Item1
			if(event.getCurrentItem().getType() == Material.WOOD_SWORD)
			{
				//Menu Item1 without permission
				if(!p.hasPermission("inventorykits.wooden_sword"))
				{
					// When permission is missing, the view is closed before the feedback sound and
					// message.
					event.getView().close();
					p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
					p.sendMessage("§e[§4!§e] §4You doesn't have Permission : §2inventorykits.wooden_sword §e[§4!§e]");
				}
				//Menu Item1 with permission
				else
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1f, 1f);
					// The permission is checked again here, so a stale "You have Permission!"
					// label left in an open menu grants nothing on its own.
					p.getInventory().addItem(wooden_sword);
					p.sendMessage("§e[§4!§e] §aYou choose §1Wooden Sword §a! §e[§4!§e]");
					
				}
				// Reached on both paths, so the menu also closes after a successful grant; on the
				// denied path the view was already closed above.
				event.getView().close();
			}
			//Menu Item2
			else if(event.getCurrentItem().getType() == Material.STONE_SWORD)
			{
				//Menu Item2 without permission
				if(!p.hasPermission("inventorykits.stone_sword"))
				{
					event.getView().close();
					p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
					p.sendMessage("§e[§4!§e] §4You doesn't have Permission : §2inventorykits.stone_sword §e[§4!§e]");
				}
				//Menu Item2 with permission
				else
				{
					p.playSound(p.getLocation(),Sound.LEVEL_UP, 1f, 1f);
					p.getInventory().addItem(stone_sword);
					p.sendMessage("§e[§4!§e] §aYou choose §1Stone Sword §a! §e[§4!§e]");
					
				}
				event.getView().close();
			}
			//Menu Item3
			else if(event.getCurrentItem().getType() == Material.IRON_SWORD)
			{
				//Menu Item3 without permission
				if(!p.hasPermission("inventorykits.iron_sword"))
				{
					event.getView().close();
					p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
					p.sendMessage("§e[§4!§e] §4You doesn't have Permission : §2inventorykits.iron_sword §e[§4!§e]");
				}
				else
				//Menu Item3 with permission
				{
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1f, 1f);
					p.getInventory().addItem(iron_sword);
					p.sendMessage("§e[§4!§e] §aYou choose §1Iron Sword §a! §e[§4!§e]");	
					
				}
				event.getView().close();
			}
			//Menu Item4
			else if(event.getCurrentItem().getType() == Material.DIAMOND_SWORD)
			{
				//Menu Item4 without permission
				if(!p.hasPermission("inventorykits.diamond_sword"))
				{
					event.getView().close();
					p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
					p.sendMessage("§e[§4!§e] §4You doesn't have Permission : §2inventorykits.diamond_sword §e[§4!§e]");	
				}
				//Menu Item4 with permission
				else
				{
					p.playSound(p.getLocation(),Sound.LEVEL_UP, 1f, 1f);
					p.getInventory().addItem(diamond_sword);
					p.sendMessage("§e[§4!§e] §aYou choose §1Diamond Sword §a! §e[§4!§e]");
					
				}
				// An empty slot or any other material falls through all four branches, which
				// leaves only the cancelled click.
				event.getView().close();
			}
		}
	}
	
}
