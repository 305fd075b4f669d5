/*
 * Declares a class with only an empty no-argument constructor and no other members.
 */
package selvelor;

public class InventoryKitsBlocks 
{
	
	public InventoryKitsBlocks() {}
	
}
