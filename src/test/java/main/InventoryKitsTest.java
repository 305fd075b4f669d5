/*
 * Drives the plugin through the stub Server, as a player or the console would, and checks the
 * results. Each test loads the plugin fresh from plugin.yml, grants a new player permission nodes,
 * then types commands, clicks menu slots, or writes and right-clicks signs. It then checks the
 * lines recorded in player.shown, in order, together with the open view and the player's
 * inventory. The helpers below read only the top inventory of whatever view is open.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/** The command, both menus and the signs, used as a player or the console does, on the plugin as the server loads it from plugin.yml. */
public class InventoryKitsTest
{
	/**
	 * The three arrays are parallel: index i gives the sword in Items-menu slot i, the word in its
	 * display name, and the node needed to receive it.
	 */
	private static final Material[] SWORDS = {Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.DIAMOND_SWORD};
	private static final String[] NAMES = {"Wooden", "Stone", "Iron", "Diamond"};
	private static final String[] NODES = {"inventorykits.wooden_sword", "inventorykits.stone_sword", "inventorykits.iron_sword", "inventorykits.diamond_sword"};

	private Server server;
	private Player player;

	/**
	 * Runs before every test, so no permissions, views or items carry over between tests.
	 */
	@Before
	public void load() throws Exception
	{
		server = new Server();
		server.load(getClass().getClassLoader());
		player = new Player(server, "Steve");
	}

	private Inventory openView()
	{
		// Gives null once a click or refusal has closed the menu, which the tests check with
		// assertNull.
		return player.getOpenInventory() == null ? null : player.getOpenInventory().getTopInventory();
	}

	private String label(int slot)
	{
		// Throws if no view is open or the slot is empty.
		return openView().getItem(slot).getItemMeta().getDisplayName();
	}

	private boolean shownLast(String text)
	{
		// Looks only at the newest line and throws if nothing has been shown yet.
		return player.shown.get(player.shown.size() - 1).contains(text);
	}

	@Test
	public void invkitOpensTheMenuWithItemsLabelledByTheNode()
	{
		player.grant("inventorykits.open");
		player.chat("/invkit");
		assertEquals("§2§l§nMenu:", openView().getName());
		assertEquals(9, openView().getSize());
		assertEquals(Material.WOOD, openView().getItem(1).getType());
		assertEquals(Material.IRON_INGOT, openView().getItem(7).getType());
		assertTrue(label(7).endsWith("You haven't Permission!"));
		player.grant("inventorykits.items");
		// The label reflects the nodes held when the menu is built, so the menu is reopened after
		// the grant.
		player.chat("/invkit");
		assertTrue(label(7).endsWith("You have Permission!"));
	}

	@Test
	public void invkitIsRefusedForTheConsoleWithArgumentsAndWithoutTheNode()
	{
		CommandSender console = new CommandSender("Console");
		server.dispatchCommand(console, "invkit");
		assertEquals(Arrays.asList("You can't open the InventoryKit on the Console!"), console.shown);
		player.chat("/invkit");
		// Without the node, the player gets exactly two lines: the GLASS sound, then the refusal
		// message.
		assertEquals(Arrays.asList("sound GLASS", "§e[§4!§e] §4You doesn't have Permission : §2inventorykits.open §e[§4!§e]"), player.shown);
		player.grant("inventorykits.open");
		player.chat("/invkit kit");
		assertTrue(shownLast("Too many arguments!"));
		// The extra argument is refused before any menu opens.
		assertNull(openView());
	}

	@Test
	public void menuClicksAreCancelledAndChooseBlocksOrItems()
	{
		player.grant("inventorykits.open");
		player.chat("/invkit");
		// The count is taken so the test can show that a click outside the view (-999) adds no
		// line.
		int shown = player.shown.size();
		assertTrue(server.click(player, -999).isCancelled());
		assertEquals(shown, player.shown.size());
		assertTrue(server.click(player, 1).isCancelled());
		// Slot 1, the WOOD entry, reports that it is not ready and closes the menu.
		assertTrue(shownLast("In Work!"));
		assertNull(openView());

		player.chat("/invkit");
		assertTrue(server.click(player, 7).isCancelled());
		// Without the items node, slot 7 names the missing node and closes the menu.
		assertTrue(shownLast("§2inventorykits.items"));
		assertNull(openView());

		for(int held = 0; held < 4; held++)
		{
			// A fresh player holds only one sword node per pass. For example, with held = 2, only
			// slot 2 (Iron) reads "You have".
			player = new Player(server, "Steve");
			player.grant("inventorykits.open");
			player.grant("inventorykits.items");
			player.grant(NODES[held]);
			player.chat("/invkit");
			server.click(player, 7);
			assertEquals("§2§l§nKits > Items:", openView().getName());
			for(int slot = 0; slot < 4; slot++)
			{
				assertEquals(SWORDS[slot], openView().getItem(slot).getType());
				assertEquals("§a§l" + NAMES[slot] + " Sword §3| " + (slot == held ? "§2You have" : "§4You haven't") + " Permission!", label(slot));
			}
		}
	}

	@Test
	public void eachSwordIsGivenOnlyWithItsNodeAndTheMenuCloses()
	{
		player.grant("inventorykits.open");
		player.grant("inventorykits.items");
		for(int slot = 0; slot < 4; slot++)
		{
			player.chat("/invkit");
			server.click(player, 7);
			// First attempt, without the node: the message names the node and nothing is given.
			assertTrue(server.click(player, slot).isCancelled());
			assertTrue(shownLast("§2" + NODES[slot]));
			assertNull(openView());
			assertNull(player.getInventory().getItem(slot));

			player.grant(NODES[slot]);
			player.chat("/invkit");
			server.click(player, 7);
			server.click(player, slot);
			assertTrue(player.shown.contains("sound LEVEL_UP"));
			assertNull(openView());
			// Sword i is expected in slot i, because earlier passes left their swords in the slots
			// below it.
			ItemStack sword = player.getInventory().getItem(slot);
			assertEquals(SWORDS[slot], sword.getType());
			assertEquals(1, sword.getAmount());
			assertEquals("§a§l" + NAMES[slot] + " Sword", sword.getItemMeta().getDisplayName());
			assertEquals(Arrays.asList("§1§lby PluginAuthor"), sword.getItemMeta().getLore());
			// Only one stack is given per click.
			assertNull(player.getInventory().getItem(slot + 1));
		}
	}

	@Test
	public void invkitSignsAreMadeReadyOnlyWithTheNode()
	{
		Block refused = server.writeSign(player, "[invkit]");
		// Without signcreate, the placed sign is removed and a sign item lands in the player's
		// inventory.
		assertEquals(Material.AIR, refused.getType());
		assertEquals(Material.SIGN, player.getInventory().getItem(0).getType());

		player.grant("inventorykits.signcreate");
		Sign ready = (Sign) server.writeSign(player, "[invkit]").getState();
		assertEquals("§b§l[INVKIT]", ready.getLine(0));
		assertEquals("§aReady to use!", ready.getLine(3));
		// Other first lines stay exactly as written, even for a player holding the node.
		Sign other = (Sign) server.writeSign(player, "[kit]").getState();
		assertEquals(Arrays.asList("[kit]", "", "", ""), Arrays.asList(other.getLines()));
	}

	@Test
	public void rightClickingAReadySignRunsInvkit()
	{
		player.grant("inventorykits.open");
		player.grant("inventorykits.signcreate");
		// An unready [kit] sign does nothing when right-clicked.
		server.rightClick(player, server.writeSign(player, "[kit]"));
		assertNull(openView());
		// The upper-case first line is also made ready, and right-clicking it opens the same menu
		// as /invkit.
		server.rightClick(player, server.writeSign(player, "[INVKIT]"));
		assertEquals("§2§l§nMenu:", openView().getName());
	}
}
