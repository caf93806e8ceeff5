// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class WitherBoss extends Entity {
    public WitherBoss(Level level) {
        super(level);
    }
}
