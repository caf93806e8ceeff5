// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command: the entity (none for the console), where, with which level, and where replies go. */
public class CommandSourceStack {
    /** Whoever typed the command: a player's chat or the console. */
    @FunctionalInterface
    public interface Output {
        void send(Component message, boolean failure);
    }

    private final Output output;
    private final Vec3 position;
    private final ServerLevel level;
    private final PermissionLevel permissions;
    private final Entity entity;

    public CommandSourceStack(Output output, Vec3 position, ServerLevel level, PermissionLevel permissions, Entity entity) {
        this.output = output;
        this.position = position;
        this.level = level;
        this.permissions = permissions;
        this.entity = entity;
    }

    public Vec3 getPosition() {
        return position;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public Entity getEntity() {
        return entity;
    }

    public PermissionLevel permissions() {
        return permissions;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        output.send(message.get(), false);
    }

    public void sendFailure(Component message) {
        output.send(message, true);
    }
}
