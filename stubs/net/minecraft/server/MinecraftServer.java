// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** The server: one flat level, its players, and a tick. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel level = new ServerLevel(this);
    private final List<Runnable> tasks = new ArrayList<>();
    private int tickCount;

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel overworld() {
        return level;
    }

    public int getTickCount() {
        return tickCount;
    }

    /** Runs the task on the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * One tick: entities move and TNT fuses burn, the queued tasks run, then the END_SERVER_TICK
     * listeners. Returns how many TNT exploded.
     */
    public int tick() {
        tickCount++;
        int exploded = level.tick();
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        return exploded;
    }
}
