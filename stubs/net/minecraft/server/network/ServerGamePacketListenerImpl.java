// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

/** The server's side of a player's connection. */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void teleport(double x, double y, double z, float yRot, float xRot) {
        player.teleportTo(x, y, z);
        player.setRot(yRot, xRot);
    }
}
