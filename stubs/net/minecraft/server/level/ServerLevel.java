// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** One flat world from y -64, 384 blocks tall: solid ground at y 63 and below, air above. */
public class ServerLevel extends Level {
    /** The top of the ground, where entities stand. */
    public static final int GROUND_Y = 64;

    private final MinecraftServer server;
    private final List<Entity> entities = new ArrayList<>();
    private final List<Entity> added = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public int getMinY() {
        return -64;
    }

    public int getHeight() {
        return 384;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        added.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** The entities added since the last call, for the host to report. */
    public List<Entity> takeAdded() {
        List<Entity> taken = new ArrayList<>(added);
        added.clear();
        return taken;
    }

    /** A chunk is loaded while it lies within the view distance of a player's chunk. */
    public boolean isLoaded(BlockPos pos) {
        int range = server.getPlayerList().getViewDistance();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            BlockPos at = BlockPos.containing(player.position().x, 0, player.position().z);
            if (Math.abs((pos.getX() >> 4) - (at.getX() >> 4)) <= range && Math.abs((pos.getZ() >> 4) - (at.getZ() >> 4)) <= range) {
                return true;
            }
        }
        return false;
    }

    /** The first solid block on the ray from the context's start to its end, else a miss at the end's block. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from();
        Vec3 to = context.to();
        if (from.y < GROUND_Y) {
            return new BlockHitResult(HitResult.Type.BLOCK, BlockPos.containing(from.x, from.y, from.z));
        }
        if (to.y < GROUND_Y) {
            double along = (from.y - GROUND_Y) / (from.y - to.y);
            return new BlockHitResult(HitResult.Type.BLOCK, BlockPos.containing(
                from.x + (to.x - from.x) * along, GROUND_Y - 1, from.z + (to.z - from.z) * along));
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(to.x, to.y, to.z));
    }

    /** Nobody listens on the stand-in server. */
    public void playSound(Entity source, double x, double y, double z, SoundEvents sound, SoundSource category, float volume, float pitch) {
    }

    /** Nobody watches on the stand-in server. */
    public void sendParticles(ParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    /** Moves every entity and removes the TNT whose fuse ran out; returns how many exploded. */
    public int tick() {
        entities.forEach(Entity::tick);
        int exploded = (int) entities.stream().filter(entity -> !entity.isAlive() && entity instanceof PrimedTnt).count();
        entities.removeIf(entity -> !entity.isAlive());
        return exploded;
    }
}
