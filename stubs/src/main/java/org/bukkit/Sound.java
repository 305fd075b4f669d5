/** Stand-in for the Bukkit 1.8 type. */
package org.bukkit;

public enum Sound
{
	CLICK, GLASS, LEVEL_UP
}
