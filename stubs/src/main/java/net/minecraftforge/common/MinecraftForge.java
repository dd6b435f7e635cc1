// Stand-in for Forge's game event bus and the event bus type.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();

	public static final class EventBus {
		private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

		// A class registers its static @SubscribeEvent methods, an object its instance ones.
		public void register(Object target) {
			for (Method method : (target instanceof Class<?> c ? c : target.getClass()).getDeclaredMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class)
						&& Modifier.isStatic(method.getModifiers()) == target instanceof Class) {
					method.setAccessible(true);
					listeners.add(Map.entry(target, method));
				}
			}
		}

		public void post(Object event) throws ReflectiveOperationException {
			for (Map.Entry<Object, Method> listener : listeners) {
				if (listener.getValue().getParameterTypes()[0].isInstance(event)) {
					listener.getValue().invoke(listener.getKey(), event);
				}
			}
		}
	}
}
