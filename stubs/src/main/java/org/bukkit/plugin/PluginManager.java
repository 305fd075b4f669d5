/** Stand-in for the Bukkit 1.8 type: calls the registered @EventHandler methods that take an event. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager
{
	private final List<Entry<Listener, Method>> handlers = new ArrayList<Entry<Listener, Method>>();

	public void registerEvents(Listener listener, Plugin plugin)
	{
		for(Method method : listener.getClass().getMethods())
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
	}

	/** Calls each handler whose parameter takes the event, in the order they were registered. */
	public void callEvent(Object event)
	{
		for(Entry<Listener, Method> handler : handlers)
			if(handler.getValue().getParameterTypes()[0].isInstance(event))
				try
				{
					handler.getValue().invoke(handler.getKey(), event);
				}
				catch(ReflectiveOperationException e)
				{
					throw new RuntimeException(e);
				}
	}
}
