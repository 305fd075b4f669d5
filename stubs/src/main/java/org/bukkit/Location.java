/** Stand-in for the Bukkit 1.8 type: the plugin only hands a player's location back to playSound. */
package org.bukkit;

public class Location
{
}
