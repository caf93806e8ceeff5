// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.Level;

/** The stand-in's skulls hit nothing, so being dangerous changes nothing here. */
public class WitherSkull extends Entity {
    public double accelerationPower;

    public WitherSkull(EntityTypes<WitherSkull> type, Level level) {
        super(level);
    }

    public void setDangerous(boolean dangerous) {
    }
}
