// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.server.level;

/** A column of blocks, by x and z. */
public record ColumnPos(int x, int z) {
}
