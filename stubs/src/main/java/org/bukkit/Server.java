/**
 * Stand-in for the Bukkit 1.8 type, and a plain host in place of a Minecraft server: it loads one
 * plugin from its plugin.yml, passes it one player's commands and events, and disables it.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private Set<String> commands;

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/** The holder is not kept: the plugin's menus have none. */
	public Inventory createInventory(Object holder, int size, String title)
	{
		return new Inventory(size, title);
	}

	/** Stand-in only: creates and enables the main class that the loader's plugin.yml names. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	/** Stand-in only: calls onDisable. */
	public void stop()
	{
		plugin.onDisable();
	}

	/** Hands a command that plugin.yml declares (in any case) to the plugin, with its arguments. */
	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.split(" ");
		for(String name : commands)
			if(name.equalsIgnoreCase(words[0]))
				return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** Stand-in only: the player clicks a raw slot of the view it has open. */
	public InventoryClickEvent click(Player player, int rawSlot)
	{
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot);
		pluginManager.callEvent(event);
		return event;
	}

	/** Stand-in only: the player places a sign and writes the first line; the event's lines go on the block if it is still a sign. */
	public Block writeSign(Player player, String firstLine)
	{
		Block block = new Block(Material.SIGN_POST);
		SignChangeEvent event = new SignChangeEvent(block, player, new String[] {firstLine, "", "", ""});
		pluginManager.callEvent(event);
		if(block.getType() == Material.SIGN_POST)
			block.setLines(event.getLines());
		return block;
	}

	/** Stand-in only. */
	public void rightClick(Player player, Block block)
	{
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
	}

	/** Loads the plugin jar named first, lets one player join and plays the lines read from standard input. */
	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		Player player = new Player(server, "Player");
		CommandSender console = new CommandSender("Console");
		Block sign = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null; )
		{
			String[] words = line.split(" ", 2);
			String rest = words.length > 1 ? words[1] : "";
			try
			{
				if(line.startsWith("/"))
					player.chat(line);
				else if(words[0].equals("perm"))
					player.grant(rest);
				else if(words[0].equals("console"))
					server.dispatchCommand(console, rest);
				else if(words[0].equals("click"))
					server.click(player, Integer.parseInt(rest));
				else if(words[0].equals("sign"))
				{
					sign = server.writeSign(player, rest);
					player.show(sign.getType() == Material.SIGN_POST ? "sign: " + String.join(" | ", ((Sign) sign.getState()).getLines()) : "the sign's block is now " + sign.getType());
				}
				else if(words[0].equals("use"))
					server.rightClick(player, sign);
				else if(words[0].equals("inv"))
					player.showContents(player.getInventory());
				else
					throw new IllegalArgumentException(words[0]);
			}
			catch(RuntimeException e)
			{
				System.out.println("Not done (" + e + "). Type: perm NODE, /COMMAND, console COMMAND, click SLOT, sign TEXT, use or inv.");
			}
		}
		server.stop();
	}
}
