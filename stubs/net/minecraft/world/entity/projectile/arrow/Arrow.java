// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(EntityTypes<Arrow> type, Level level) {
        super(level);
    }
}
