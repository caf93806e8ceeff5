// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** In chunks around each player. */
    public int getViewDistance() {
        return 10;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
