// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.commands;

/** The registries that commands may look things up in; the stand-in server has none. */
public interface CommandBuildContext {
}
