// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The stand-in's arrows hit nothing, so crit and damage change nothing here. */
public abstract class AbstractArrow extends Entity {
    public enum Pickup {
        DISALLOWED, ALLOWED
    }

    public Pickup pickup = Pickup.ALLOWED;

    protected AbstractArrow(Level level) {
        super(level);
    }

    public void setCritArrow(boolean crit) {
    }

    public void setBaseDamage(double damage) {
    }
}
