// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.level;

/** A world; the stand-in server's only one is its ServerLevel. */
public abstract class Level {
}
