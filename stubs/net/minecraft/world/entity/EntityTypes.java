// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull;
import net.minecraft.world.level.Level;

/** The kinds of entity the mod creates. */
public final class EntityTypes<T extends Entity> {
    public static final EntityTypes<Wolf> WOLF = new EntityTypes<>(Wolf::new);
    public static final EntityTypes<IronGolem> IRON_GOLEM = new EntityTypes<>(IronGolem::new);
    public static final EntityTypes<WitherBoss> WITHER = new EntityTypes<>(WitherBoss::new);
    public static final EntityTypes<Arrow> ARROW = new EntityTypes<>(level -> new Arrow(EntityTypes.ARROW, level));
    public static final EntityTypes<WitherSkull> WITHER_SKULL = new EntityTypes<>(level -> new WitherSkull(EntityTypes.WITHER_SKULL, level));

    private final Function<Level, T> factory;

    private EntityTypes(Function<Level, T> factory) {
        this.factory = factory;
    }

    /** A new entity standing on the block, not yet added to the level. */
    public T create(ServerLevel level, Consumer<T> init, BlockPos pos, EntitySpawnReason reason, boolean alignPosition, boolean invertY) {
        T entity = factory.apply(level);
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        init.accept(entity);
        return entity;
    }
}
