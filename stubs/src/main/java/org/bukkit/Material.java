/** Stand-in for the Bukkit 1.8 type: SIGN is the item, SIGN_POST the sign standing as a block. */
package org.bukkit;

public enum Material
{
	AIR, WOOD, IRON_INGOT, SIGN, SIGN_POST, WOOD_SWORD, STONE_SWORD, IRON_SWORD, DIAMOND_SWORD
}
