// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.util;

/** A value that carries no data, such as the unbreakable marker on an item. */
public enum Unit {
    INSTANCE
}
