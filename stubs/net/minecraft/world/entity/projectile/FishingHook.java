// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The hook a cast fishing rod throws out; the player holds it in its fishing field until reeled in. */
public class FishingHook extends Entity {
    public FishingHook(Level level) {
        super(level);
    }
}
