// Stand-in for Forge's event bus; the only event the game posts here is ScreenOpenEvent.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.client.event.ScreenOpenEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Consumer<ScreenOpenEvent>> listeners = new ArrayList<>();

        public void addListener(Consumer<ScreenOpenEvent> listener) {
            listeners.add(listener);
        }

        public void post(ScreenOpenEvent event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
