/** Stand-in for the Bukkit 1.8 type: a snapshot of a block. */
package org.bukkit.block;

public class BlockState
{
}
