// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.core.component;

/** The kind of a data component on an item, with the type of its value. */
public record DataComponentType<T>(String name) {
}
