/** Stand-in for the Bukkit 1.8 type. */
package org.bukkit.event;

public interface Listener
{
}
