/*
 * Plugin entry point that registers three listeners and opens the main menu. The invkit command,
 * for a player with no arguments and the open permission, builds a nine-slot "Menu:" inventory
 * with a wood icon in slot 1 and an iron ingot in slot 7. InventoryMenu handles clicks in that
 * inventory. Signs whose first line reads [INVKIT] are restyled on creation for permitted players,
 * and right-clicking such a styled sign makes the player run /invkit.
 */
package main;

import inventoryitems.InventoryKitsItems;

import inventorymenu.InventoryMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryKits extends JavaPlugin implements Listener 
{

	//Menu
	private Inventory inv = null;
	
	@Override	
	 public void onEnable() 
	 {
	  getServer().getPluginManager().registerEvents(new InventoryKitsItems(), this);
	  // The plugin itself is registered as well, because its sign and interact handlers live in
	  // this class.
	  getServer().getPluginManager().registerEvents(this, this);
	  getServer().getPluginManager().registerEvents(new InventoryMenu(), this);
	  System.out.println("Enable = true : OK");
	 }
	 
	@Override
	 public void onDisable()
	 {
	  System.out.println("Disable = true : OK");
	 }
	 
	@Override
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	 {
		if(cmd.getName().equalsIgnoreCase("invkit"))
		{
			// Console and other non-player senders are refused, because the menu has to be opened
			// for a player.
			if(!(sender instanceof Player))
			{
				sender.sendMessage("You can't open the InventoryKit on the Console!");
			}
			
			else
			{
				Player p = (Player)sender;
								
				// Any argument at all is rejected; the command takes none.
				if(args.length > 0)
				{
					p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
					p.sendMessage("§e[§4!§e] §4Too many arguments! §e[§4!§e]");
				}
				else if(args.length == 0)
				{				
					if(!p.hasPermission("inventoryKits.open"))
					{
						p.playSound(p.getLocation(), Sound.GLASS, 1f, 1f);
						p.sendMessage("§e[§4!§e] §4You doesn't have Permission : §2inventorykits.open §e[§4!§e]");	
					}
						
					else
					{
						p.playSound(p.getLocation(), Sound.CLICK, 1f, 1f);
						
						//Menu §l§nMenu:
						inv = p.getServer().createInventory(null, 9, "§2§l§nMenu:");
						
						//Menu Item1
						ItemStack istack = new ItemStack(Material.WOOD);
						ItemMeta istackMeta = istack.getItemMeta();
						istackMeta.setDisplayName("§a§lBlocks §3| §7In Work!");
						List<String> ls = new ArrayList<String>();
						ls.add("§1A lot of Blocks");
						istackMeta.setLore(ls);
						istack.setItemMeta(istackMeta);
						
						//Menu Item2
						ItemStack istack2 = new ItemStack(Material.IRON_INGOT);
						ItemMeta istackMeta2 = istack2.getItemMeta();
						// Only the label reflects the permission; InventoryMenu checks it again
						// when the ingot is clicked.
						if(p.hasPermission("inventorykits.items"))
						istackMeta2.setDisplayName("§a§lItems §3| §2You have Permission!");
						else
						istackMeta2.setDisplayName("§a§lItems §3| §4You haven't Permission!");
						List<String> ls2 = new ArrayList<String>();
						ls2.add("§1A lot of Items");
						istackMeta2.setLore(ls2);
						istack2.setItemMeta(istackMeta2);
						
						//Menu slots
						inv.setItem(1, istack);
						inv.setItem(7, istack2);
						
						p.openInventory(inv);
					}
				}				
			}
		}
		// Returns true on every path, refusals included, so the server never prints the command's
		// usage text.
		return true;
	 }
	 
	@EventHandler
	public void sign(SignChangeEvent event)
	{
		Player p = event.getPlayer();

		if(event.getLine(0).equalsIgnoreCase("[INVKIT]"))
		{
			if(!p.hasPermission("inventorykits.signcreate"))
			{
				// Without permission, the sign block is removed and a sign item is handed back in
				// its place.
				event.getBlock().setType(Material.AIR);
				p.getInventory().addItem(new ItemStack(Material.SIGN));
				p.sendMessage("§e[§4!§e] §4You doesn't have Permission : §2inventorykits.signcreate §e[§4!§e]");
				p.playSound(p.getLocation(),Sound.GLASS, 1f, 1f);
			}
			else
			{
				// Together, the coloured first line and the fourth-line marker are what
				// onPlayerInteract looks for. A sign typed as "[invkit]" also reaches this branch,
				// because the check ignores case.
				event.setLine(0, ChatColor.AQUA + "" + ChatColor.BOLD + "[INVKIT]");
				event.setLine(3, ChatColor.GREEN + "Ready to use!");
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		Player p = event.getPlayer();
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getState() instanceof Sign)
		{
			Sign s = (Sign) event.getClickedBlock().getState();
			// Both lines must equal the coloured text written by the sign handler, so plain-text
			// signs that never passed through it do nothing. Chatting "/invkit" runs the command
			// as the player, with all of its usual checks.
			if(s.getLine(0).equalsIgnoreCase(ChatColor.AQUA + "" + ChatColor.BOLD + "[INVKIT]") && s.getLine(3).equalsIgnoreCase(ChatColor.GREEN + "Ready to use!"))
				p.chat("/invkit");
		}
	}
	
}
